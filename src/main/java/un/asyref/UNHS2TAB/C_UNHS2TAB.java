/*
 * Holds the string keys for the chapter table's fields and their display descriptions. It also
 * holds the names of the chapter, section and national-note tables with their event names, the WDE
 * date field, the validity column names, and integer program codes grouped under program headers.
 */
package un.asyref.UNHS2TAB;

public interface C_UNHS2TAB 
{
	public static final String HS2_COD = "HS2_COD";
	public static final String HS2_DSC = "HS2_DSC";
	public static final String HS1_COD = "HS1_COD";
	public static final String HS2_TXT = "HS2_TXT";
	public static final String NOT_COD = "NOT_COD";
	public static final String HS2_COD_DESCRIPTION = "Chapter code";
	public static final String HS2_DSC_DESCRIPTION = "Chapter description";
	public static final String HS1_COD_DESCRIPTION = "Section code";
	public static final String HS2_TXT_DESCRIPTION = "Harmonized system note";
	public static final String NOT_COD_DESCRIPTION = "National note";
	public static final String HS1_TAB = "UN_HS1_TAB";
	public static final String HS1_TAB_EVENT = "HS1_TAB_EVENT";
	public static final String WDE = "WDE";
	public static final String NOT_TAB = "UN_NOT_TAB";
	public static final String NOT_TAB_EVENT = "NOT_TAB_EVENT";
	public static final String HS2_TAB = "UN_HS2_TAB";
	public static final String HS2_TAB_EVENT = "HS2_TAB_EVENT";

	/**
	 * D_UNHS2TAB reads VALID_TO from the section and national-note tables to cap a chapter row's
	 * end time.
	 */
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	
	/* # 1000 ## Prep Program # */
	public static final int DO_PRINT = 1034;
	
	/* # 1100 ## Historize Program # */
	public static final int HS1_LOAD = 1174;
	
	/* # 1100 ## Historize Program # */
	public static final int NOT_LOAD = 1175;
	
	/* # 1500 ## Post verify Program # */
	public static final int HS2_LOAD = 1575;
}
