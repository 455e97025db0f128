/*
 * Constant names used by D_UNTIRCTY, which implements this interface: country code and name
 * elements, the country history table and event, descriptions, and action IDs.
 */
package un.asyref.UNTIRCTY;

public interface C_UNTIRCTY {

	// Element names
	String CTY_COD = "CTY_COD";
	String CTY_DSC = "CTY_DSC";
	String CTY_TAB = "UN_CTY_TAB";
	String CTY_TAB_EVENT = "CTY_TAB_EVENT";
	String WDE = "WDE";

	// Element descriptions
	String CTY_COD_DESCRIPTION = "TIR member country code";
	String CTY_DSC_DESCRIPTION = "TIR member country name";

	String VALID_FROM = "VALID_FROM";
	String VALID_TO = "VALID_TO";

	// Elements actions IDs
	int DO_PRINT = 1034;
	int CTY_LOAD = 1261;

}
