/*
 * Constants for D_UNHS1TAB: column identifiers, the UN_NOT_TAB and UN_HS1_TAB tables with their
 * event names, display labels, validity column names, and action codes for printing and remote
 * loading.
 */
package un.asyref.UNHS1TAB;

public interface C_UNHS1TAB {
	
	/**Define fields IDs in D_UNHS1TAB*/
	public final static String HS1_COD = "HS1_COD";
	public final static String HS1_DSC = "HS1_DSC";
	public final static String HS1_TXT = "HS1_TXT";	
	public final static String NOT_COD = "NOT_COD";	
	
	/**
	 * D_UNHS1TAB historizes against this table and uses it to validate NOT_COD.
	 */
	public final static String NOT_TAB = "UN_NOT_TAB";
	public final static String NOT_TAB_EVENT = "NOT_TAB_EVENT";
	
	/**
	 * Has the same text as the table name that D_UNHS1TAB passes to its superclass.
	 */
	public final static String HS1_TAB = "UN_HS1_TAB";
	public final static String HS1_TAB_EVENT = "HS1_TAB_EVENT";
	
	public final static String WDE = "WDE";
	
	public final static String HS1_COD_DESCRIPTION = "Section code";
	public final static String HS1_DSC_DESCRIPTION = "Section description";
	public final static String HS1_TXT_DESCRIPTION = "Harmonized system note";
	public final static String NOT_COD_DESCRIPTION = "National note";
	public final static String VALID_FROM = "VALID_FROM";
	public final static String VALID_TO = "VALID_TO";
	
	//ACTION EVENT  
	public final static int DO_PRINT = 1034; 
	/* remote data loading */
	public final static int NOT_LOAD = 1182;
	public final static int HS1_LOAD = 1582;
}
