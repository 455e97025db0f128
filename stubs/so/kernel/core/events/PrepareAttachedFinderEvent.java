// Stand-in of the client framework (stubs/): sent to a field's rules before its lookup opens.
package so.kernel.core.events;

import so.kernel.core.DataField;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;

public class PrepareAttachedFinderEvent extends KernelEvent {
	private final FinderInfo finderInfo;

	public PrepareAttachedFinderEvent(Object source, DataField field, FinderInfo finderInfo) {
		super(source, field);
		this.finderInfo = finderInfo;
	}

	public FinderInfo getFinderInfo() {
		return finderInfo;
	}
}
