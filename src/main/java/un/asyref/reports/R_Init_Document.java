package un.asyref.reports;

import java.util.Calendar;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Sets the report's DAT/BEG and DAT/END to today's date without time, as their original content.
 */
public class R_Init_Document extends Rule implements C_RefTab_Report {

	public void apply(KernelEvent e) {
		D_RefTab_Report doc = (D_RefTab_Report) e.getSource();
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		for (String name : new String[] { BEG, END }) {
			DataField date = doc.ds(DAT).de(name);
			date.tryToSetContent(today.getTime());
			date.changeOriginalContent();
		}
	}
}
