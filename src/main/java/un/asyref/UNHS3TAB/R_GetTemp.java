/*
 * Rule that fills the form's sub-chapter code from the form's chapter code and the document's TEMP
 * value, doing nothing unless both are non-null and non-empty.
 */
package un.asyref.UNHS3TAB;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GetTemp extends Rule implements C_UNHS3TAB
{
	
	public static final String FORM_ID = "Form";
	
	D_UNHS3TAB doc;
	public R_GetTemp(D_UNHS3TAB doc)
	{
		this.doc = doc;
	}
	
	public void apply(KernelEvent e)
	{
		// HS3 code is built as chapter code followed by the TEMP suffix
		if (doc.ds(FORM_ID).de(HS2_COD).getContent() != null 
				&& !"".equals(doc.ds(FORM_ID).de(HS2_COD).getContent())
				&& doc.de(TEMP).getContent()!= null && !"".equals(doc.de(TEMP).getContent()))
		{
			String Chapter = (String) doc.ds(FORM_ID).de(HS2_COD).getContent();
			String Temp = (String) doc.de(TEMP).getContent();
			// Example: chapter "12" with TEMP "3" gives "123".
			doc.ds(FORM_ID).de(HS3_COD).tryToSetContent(Chapter.concat(Temp));
		}
	}

}
