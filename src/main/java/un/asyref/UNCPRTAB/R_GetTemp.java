/*
 * A rule that sets CPR_COD in the "Form" data set to CP1_COD followed by TEMP, so "AB" and "12"
 * give "AB12". It does nothing when either value is null or empty, and both contents must be
 * Strings.
 */
package un.asyref.UNCPRTAB;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GetTemp extends Rule implements C_UNCPRTAB 
{	

	public static final String FORM_ID = "Form";

	D_UNCPRTAB doc;

	public R_GetTemp(D_UNCPRTAB doc)
	{
		this.doc = doc;
	}

	public void apply(KernelEvent e)
	{

		if (doc.ds(FORM_ID).de(CP1_COD).getContent() == null || "".equals(doc.ds(FORM_ID).de(CP1_COD).getContent()))
			return;
		if (doc.de(TEMP).getContent()==null ||"".equals(doc.de(TEMP).getContent()))
			return;

		String GenPro = (String)doc.ds(FORM_ID).de(CP1_COD).getContent();
		String Temp = (String)doc.de(TEMP).getContent();

		doc.ds(FORM_ID).de(CPR_COD).tryToSetContent(GenPro.concat(Temp));
	}

}
