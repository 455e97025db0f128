/*
 * Builds a heading code on the "Form" data set by joining its chapter code and the document's TEMP
 * suffix. D_UNHS4TAB runs this rule on TEMP's data-verify event.
 */
package un.asyref.UNHS4TAB;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GetTemp extends Rule implements C_UNHS4TAB {
//

	D_UNHS4TAB doc;
	public static final String FORM_ID = "Form";
	//
	public R_GetTemp(D_UNHS4TAB doc) {
		this.doc = doc;
	}
	//
	public void apply(KernelEvent e) {
		// Null or empty content in either editor skips the update and leaves HS4_COD as it is; for
		// example, chapter "01" with suffix "X" gives "01X".
		if( 
			( doc.ds(FORM_ID).de(HS2_COD).getContent() != null ) && 
			( !"".equals(doc.ds(FORM_ID).de(HS2_COD).getContent())) && 
			( doc.de(TEMP).getContent() != null ) && 
			( !"".equals(doc.de(TEMP).getContent()))
			) {
				// heading code = chapter code + temporary suffix
				String Chapter = (String)doc.ds(FORM_ID).de(HS2_COD).getContent();
				String Temp = (String)doc.de(TEMP).getContent();
				//
				doc.ds(FORM_ID).de(HS4_COD).tryToSetContent(Chapter.concat(Temp));
		}
	}

}
