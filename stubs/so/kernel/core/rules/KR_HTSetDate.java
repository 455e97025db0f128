// Stand-in of the client framework (stubs/): when the work date is verified, the document reads
// the table at that date.
package so.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_HTSetDate extends Rule {
	private final KDocument document;
	private final String table;
	private final DataField date;

	public KR_HTSetDate(KDocument document, String table, DataField date) {
		this.document = document;
		this.table = table;
		this.date = date;
	}

	public void apply(KernelEvent event) {
		date.tryToSetContent(event.getDataField().getContent());
		document.getHtDates().put(table, date.getContent());
	}
}
