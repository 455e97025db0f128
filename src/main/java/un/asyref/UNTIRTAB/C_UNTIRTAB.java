/*
 * Constant names used by D_UNTIRTAB, which implements this interface: association keys and address
 * columns, the country name column, the country history table and event, descriptions, and action
 * IDs.
 */
package un.asyref.UNTIRTAB;

public interface C_UNTIRTAB {

	// Element names
	String TIR_CTY = "TIR_CTY";
	/**
	 * Field name inside UN_CTY_TAB; D_UNTIRTAB looks up its own TIR_CTY column value under this
	 * name.
	 */
	String CTY_COD = "CTY_COD";
	String TIR_RNK = "TIR_RNK";
	String TIR_NAM = "TIR_NAM";
	String TIR_AD1 = "TIR_AD1";
	String TIR_AD2 = "TIR_AD2";
	String TIR_AD3 = "TIR_AD3";
	String CTY_DSC = "CTY_DSC";
	String CTY_TAB = "UN_CTY_TAB";
	String CTY_TAB_EVENT = "CTY_TAB_EVENT";
	String WDE = "WDE";

	// Element descriptions

	String TIR_CTY_DESCRIPTION = "Association country code";
	String TIR_RNK_DESCRIPTION = "Association rank";
	String TIR_NAM_DESCRIPTION = "Association name";
	String TIR_AD1_DESCRIPTION = "Association address - line 1";
	String TIR_AD2_DESCRIPTION = "Association address - line 2";
	String TIR_AD3_DESCRIPTION = "Association address - line 3";
	String CTY_DSC_DESCRIPTION  = "Country code description";	
	

	String VALID_FROM = "VALID_FROM";
	String VALID_TO = "VALID_TO";

	// Elements actions IDs

	int DO_PRINT = 1034;
	int CTY_LOAD = 1254;

}
