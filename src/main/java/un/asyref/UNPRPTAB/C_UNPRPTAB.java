/*
 * Holds the string keys and event numbers for the UN_PRP_TAB editor: column names, their display
 * labels, the company table name, and the field names used when a company is checked on the
 * server.
 */
package un.asyref.UNPRPTAB;

public interface C_UNPRPTAB {
	public final static String CMP_COD = "CMP_COD";// Company code
	public final static String CMP_NAM = "CMP_NAM";// Company name
	public final static String PRP_NAM = "PRP_NAM";// Company comment
	
	public final static String CMP_TAB = "UN_CMP_TAB";
    public final static String CMP_TAB_EVENT="CMP_TAB_EVENT";
	    
	
	public final static String WDE = "WDE";

	public final static String CMP_COD_DESCRIPTION = "Company code";// Company
																		// code
	public final static String CMP_NAM_DESCRIPTION = "Company name";// Company
																		// name
	public final static String PRP_NAM_DESCRIPTION = "Comments";// Company
																// comment

	public final static String VALID_FROM = "VALID_FROM";
	public final static String VALID_TO = "VALID_TO";

	
	public final static String UN_CMP_COD = "UN_CMP_COD";

	// Events
	public final static int DO_PRINT = 1034;
    public final static int CMP_LOAD = 1232;

	/**
	 * Field names for the company check: D_UNPRPTAB sends COD and DAT and reads NAM and STA from
	 * the result, writing literals with the same text.
	 */
	public final static String BEG = "BEG";
	public final static String END = "END";
	public final static String NAM = "NAM";
	public final static String STA = "STA";
	public final static String COD = "COD";
	public final static String DAT = "DAT";

	/**
	 * The event number D_UNPRPTAB passes to applyMiddleEvent for that company check.
	 */
	public final static int CMP_CHK = 1161;

}
