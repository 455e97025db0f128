/*
 * Constants for the keyword-to-HS6 editor. They hold the two key field names with their display
 * texts, the keyword and HS6 table names with their event names, WDE, and the validity column
 * names. The integer codes are declared here and are not read by the code shown.
 */
package un.asyref.UNKWDHS6;

public interface C_UNKWDHS6 {
	static final String KWD_COD="KWD_COD";
	static final String HS6_COD="HS6_COD";

	static final String KWD_TAB="UN_KWD_TAB";
	static final String KWD_TAB_EVENT="KWD_TAB_EVENT";
	static final String KWD_HS6="UN_KWD_HS6";
	static final String KWD_HS6_EVENT="KWD_HS6_EVENT";
    static final String WDE="WDE";
	static final String HS6_TAB="UN_HS6_TAB";
	static final String HS6_TAB_EVENT="HS6_TAB_EVENT";
	
	static final String KWD_COD_DESCRIPTION="Keyword code";
	static final String HS6_COD_DESCRIPTION="HS Code";

	static final String VALID_FROM="VALID_FROM";
	static final String VALID_TO="VALID_TO";

	static final int DO_PRINT=1034;

	/**
	 * KWD_LOAD has the same value, 1180, as HS5_LOAD in C_UNHS6TAB.
	 */
	static final int KWD_LOAD=1180;
	static final int KH6_LOAD=1181;
	static final int HS6_LOAD=1182;

}
