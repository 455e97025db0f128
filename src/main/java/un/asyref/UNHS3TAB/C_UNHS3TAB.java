/*
 * Holds the sub-chapter table's field keys and display descriptions, the names of the sub-chapter
 * and chapter tables with their event names, the WDE and TEMP fields, validity column names and
 * program codes.
 */
package un.asyref.UNHS3TAB;

public interface C_UNHS3TAB 
{
	/*
	* Document identifiers used by the document
	* elements and rules.
	*/
	public static final String HS3_COD = "HS3_COD";
	public static final String HS3_DSC = "HS3_DSC";
	public static final String HS2_COD = "HS2_COD";
	public static final String HS2_TAB = "UN_HS2_TAB";
	public static final String HS2_TAB_EVENT = "HS2_TAB_EVENT";
	public static final String HS3_TAB = "UN_HS3_TAB";
	public static final String HS3_TAB_EVENT = "HS3_TAB_EVENT";
	public static final String WDE = "WDE";
	/**
	 * TEMP holds a suffix that R_GetTemp appends to the form's chapter code to build HS3_COD.
	 */
	public static final String TEMP = "TEMP";
	
	/*
	 * Clients Translated Description
	 */
	 public static final String HS3_COD_DESCRIPTION = "Sub-chapter code";
	 public static final String HS3_DSC_DESCRIPTION = "Sub-chapter description";
	 public static final String HS2_COD_DESCRIPTION = "Chapter code";

	public static final String	VALID_FROM = "VALID_FROM";
	public static final String	VALID_TO = "VALID_TO";
	
	/* # 1000 ## Prep Program # */
	public static final int DO_PRINT = 1034;
	
	/* # 1100 ## Historize Program # */
	public static final int HS2_LOAD = 1184;
	
	/* # 1500 ## Post verify Program # */
	public static final int HS3_LOAD = 1584;
	
}
