/*
 * On document init, sets WDE to today at midnight and records that value as the original content.
 */
package un.asyref.UNSCNTAB;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * <p>Description: initialise WDE a la date du jour (sans heure)</p>
 */

public class R_Init_Document extends Rule implements C_UNSCNTAB {
 	
	public void apply(KernelEvent e) {
		
		D_UNSCNTAB doc = (D_UNSCNTAB) e.getSource();
		
		try {
			DateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy");
			Calendar s_date = Calendar.getInstance();			
			
			// Formatting and then parsing with dd/MM/yyyy drops the time of day. Any exception is
			// ignored, which leaves WDE as it was.
			doc.de(WDE).tryToSetContent(formatter.parse(formatter.format(s_date.getTime())));
			doc.de(WDE).changeOriginalContent();
							
			
		}catch (Exception exc){}
		
		
	}
}
