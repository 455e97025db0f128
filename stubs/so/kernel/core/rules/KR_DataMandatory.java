// Stand-in of the client framework (stubs/): a field that must not stay empty.
package so.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_DataMandatory extends Rule {
	private static final KR_DataMandatory SHARED = new KR_DataMandatory();

	public static KR_DataMandatory sharedInstance() {
		return SHARED;
	}

	public void apply(KernelEvent event) {
		DataField field = event.getDataField();
		if (field.getContent() == null || "".equals(field.getContent()))
			field.setError("value required !");
	}
}
