package un.asyref.UNHS5TAB;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Builds the sub-heading code as heading code followed by the TEMP suffix.
 */
public class R_GetTemp extends Rule implements C_UNHS5TAB {
//

	D_UNHS5TAB doc;
	/**
	 * Name of the sub-document whose editors hold the heading and sub-heading codes.
	 */
	public static final String FORM_ID = "Form";
	//
	public R_GetTemp(D_UNHS5TAB doc) {
		this.doc = doc;
	}
	//
	public void apply(KernelEvent e) {
		// If either value is null or empty, the sub-heading code is left unchanged. Example:
		// heading "0101" with suffix "1" gives "01011".
		String heading = (String)doc.ds(FORM_ID).de(HS4_COD).getContent();
		String temp = (String)doc.de(TEMP).getContent();
		if( heading != null && !"".equals(heading) && temp != null && !"".equals(temp) )
			doc.ds(FORM_ID).de(HS5_COD).tryToSetContent(heading.concat(temp));
	}

}
