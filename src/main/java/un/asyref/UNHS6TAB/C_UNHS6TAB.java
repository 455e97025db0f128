/*
 * Constants shared by the HS6 editor and its TEMP rule. They hold the field names of the HS6 table
 * with their display texts, the names of the referenced tables and of their events, and the
 * validity column names. The integer codes are declared here and are not read by the code shown.
 */
package un.asyref.UNHS6TAB;

public interface C_UNHS6TAB {
	static final String HS6_COD="HS6_COD";
	static final String HS6_DSC="HS6_DSC";
	static final String HS4_COD="HS4_COD";
	static final String HS5_COD="HS5_COD";
	static final String HS6_COD_DESCRIPTION="Harmonized system code";
	static final String HS6_DSC_DESCRIPTION="Harmonized description";
	static final String HS4_COD_DESCRIPTION="Heading code";
	static final String HS5_COD_DESCRIPTION="Sub-heading code";

	/**
	 * Table names passed to define_Ht, KR_HTSetDate and the verifier lookups. Each table is paired
	 * with the event name below it.
	 */
	static final String HS4_TAB="UN_HS4_TAB";
	static final String HS5_TAB="UN_HS5_TAB";
	static final String HS6_TAB="UN_HS6_TAB";
	static final String HS4_TAB_EVENT="HS4_TAB_EVENT";
	static final String HS5_TAB_EVENT="HS5_TAB_EVENT";
	static final String HS6_TAB_EVENT="HS6_TAB_EVENT";
	static final String WDE="WDE";
	static final String TEMP="TEMP";
	static final String KWD_HS6="UN_KWD_HS6";
	static final String KWD_HS6_EVENT="KWD_HS6_EVENT";

	/**
	 * VALID_TO is the column the row verifier reads as a referenced code's end date.
	 */
	static final String VALID_FROM="VALID_FROM";
	static final String VALID_TO="VALID_TO";

	static final int DO_PRINT=1034;

	static final int HS4_LOAD=1179;
	static final int HS5_LOAD=1180;
	static final int HS6_LOAD=1580;
	static final int KW6_LOAD=1780;
}
