/*
 * Constants for the shed-to-company link editor. They hold the key column names and descriptions,
 * validity columns, and the shed reference table with its event name. The company table names, the
 * WDE field name and integer action codes are also here, along with field names for the
 * company-check request and reply.
 */
package un.asyref.UNSHDCMP;

public interface C_UNSHDCMP {
	public static final String SHD_COD = "SHD_COD";
	public static final String CMP_COD = "CMP_COD";
	public static final String SHD_COD_DESCRIPTION = "Transit shed code";
	public static final String CMP_COD_DESCRIPTION = "Company code";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	public static final String SHD_TAB = "UN_SHD_TAB";
	public static final String SHD_TAB_EVENT = "SHD_TAB_EVENT";
	public static final String CMP_TAB = "UN_CMP_TAB";
	public static final String CMP_TAB_EVENT = "CMP_TAB_EVENT";
	public static final String WDE                = "WDE";
	public static final int    DO_PRINT           = 1034;
	public static final int    SHD_LOAD           = 1233;
	public static final int    CMP_LOAD           = 1234;
	public static final String BEG ="BEG";
	public static final String END ="END";
	public static final String NAM ="NAM";
	public static final String STA ="STA";
	/**
	 * COD and DAT name the request fields D_UNSHDCMP sends with CMP_CHK; NAM and STA are read from
	 * the reply.
	 */
	public static final String COD ="COD";
	public static final String DAT ="DAT";
	/**
	 * Event code passed to applyMiddleEvent for the company check.
	 */
	public static final int    CMP_CHK             = 1161;
	
}
