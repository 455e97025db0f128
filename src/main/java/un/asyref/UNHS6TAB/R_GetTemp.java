/*
 * When TEMP is verified and both TEMP and the form's HS4_COD have content, the form's HS6_COD
 * becomes the heading followed by TEMP, so 0101 and 21 give 010121; otherwise nothing changes.
 */
package un.asyref.UNHS6TAB;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GetTemp extends Rule  implements C_UNHS6TAB
{
	D_UNHS6TAB doc;
	public static final String FORM_ID="Form";
	public R_GetTemp(D_UNHS6TAB doc){this.doc=doc;}

	public void apply(KernelEvent e){
		if(doc.de(TEMP).getContent() ==null || doc.ds(FORM_ID)
	     .de(HS4_COD).getContent() == null)
			return;
		else { 
				String heading = (String)doc.ds(FORM_ID).de(HS4_COD).getContent();
				String Temp = (String)doc.de(TEMP).getContent();
				doc.ds(FORM_ID).de(HS6_COD).tryToSetContent(heading.concat(Temp));
		}	
	}
}
