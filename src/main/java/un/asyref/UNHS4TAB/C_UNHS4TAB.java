/*
 * Holds the shared names and codes for the heading table's document: column names, referenced
 * table names with their event names, the WDE and TEMP editor names, display descriptions,
 * validity column names and interaction codes. D_UNHS4TAB and R_GetTemp implement this interface
 * so they can use these names unqualified.
 */
package un.asyref.UNHS4TAB;

public interface C_UNHS4TAB {
    /**
     * Columns
     */
    public static final String HS4_COD = "HS4_COD";
    public static final String HS4_DSC = "HS4_DSC";
    public static final String HS2_COD = "HS2_COD";
    /**
     * This column may stay empty: addNonEmptyRule skips it, and the row check validates it only
     * when it is non-empty.
     */
    public static final String HS3_COD = "HS3_COD";
    /**
     * Referenced tables and their events
     */
    public static final String HS2_TAB = "UN_HS2_TAB";
    public static final String HS2_TAB_EVENT = "HS2_TAB_EVENT";
    public static final String HS4_TAB = "UN_HS4_TAB";
    public static final String HS4_TAB_EVENT = "HS4_TAB_EVENT";
    public static final String HS3_TAB = "UN_HS3_TAB";
    public static final String HS3_TAB_EVENT = "HS3_TAB_EVENT";
    /**
     * Work Date Editor
     */
    public static final String WDE = "WDE";
    /**
     * Temporary heading suffix, appended to the chapter code
     */
    public static final String TEMP = "TEMP";

    /**
     * Fields Descriptions
     */
    public static final String HS4_COD_DESCRIPTION = "Heading code";
    public static final String HS4_DSC_DESCRIPTION = "Heading description";
    public static final String HS2_COD_DESCRIPTION = "Chapter code";
    public static final String HS3_COD_DESCRIPTION = "Sub-chapter code";
    /**
     * Validity columns
     */
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO = "VALID_TO";

    /**
     * Interactions with HS's table
     */
    public static final int DO_PRINT = 1034;
    public static final int HS2_LOAD = 1177;
    public static final int HS3_LOAD = 1178;
    /**
     * C_UNHS5TAB gives HS4_LOAD a different value, so use the constant from the interface the
     * class implements.
     */
    public static final int HS4_LOAD = 1578;
}
