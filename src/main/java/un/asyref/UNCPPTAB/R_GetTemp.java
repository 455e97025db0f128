/*
 * Rule that fills CPP_COD by joining CP1_COD and TEMP when both hold a non-empty value; D_UNCPPTAB
 * attaches it to the verify event of TEMP.
 */
package un.asyref.UNCPPTAB;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GetTemp extends Rule implements C_UNCPPTAB {

	/**
	 * Data set through which CP1_COD and CPP_COD are read and written; TEMP is read on the
	 * document itself.
	 */
	public static final String FORM_ID = "Form";
	D_UNCPPTAB doc;

	public R_GetTemp(D_UNCPPTAB doc) {
		this.doc = doc;
	}

	// builds CPP_COD from CP1_COD followed by TEMP once both are filled
	public void apply(KernelEvent e) {
		if (doc.ds(FORM_ID).de(CP1_COD).getContent() == null || "".equals(doc.ds(FORM_ID).de(CP1_COD).getContent())
				|| doc.de(TEMP).getContent() == null || "".equals(doc.de(TEMP).getContent())) {
		} else {
			String GenPro = (String) doc.ds(FORM_ID).de(CP1_COD).getContent();
			String Temp = (String) doc.de(TEMP).getContent();
			// Example: CP1_COD "AB" and TEMP "12" set CPP_COD to "AB12".
			doc.ds(FORM_ID).de(CPP_COD).tryToSetContent(GenPro.concat(Temp));
		}
	}
}
