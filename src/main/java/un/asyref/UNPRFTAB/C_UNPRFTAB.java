/*
 * Holds the names used by D_UNPRFTAB: its key and five other column names with their display
 * descriptions, and the table and event names of the rule table and of UN_PRF_CTY. It also holds
 * the WDE field name, the validity-column names and three integer constants. VALID_TO is the
 * column D_UNPRFTAB reads from the rule table to clip a row's end time.
 */
package un.asyref.UNPRFTAB;

/**
 * Constants definitions for class C_UNPRFTAB
 */
public interface C_UNPRFTAB {
    public static final String PRF_COD = "PRF_COD";
    public static final String PRF_DSC = "PRF_DSC";
    public static final String PRF_DSC2 = "PRF_DSC2";
    public static final String PRF_DSC3 = "PRF_DSC3";
    public static final String RUL_COD = "RUL_COD";
    public static final String PRF_QUO = "PRF_QUO";
    public static final String RUL_TAB = "UN_RUL_TAB";
    public static final String RUL_TAB_EVENT = "RUL_TAB_EVENT";
    public static final String WDE = "WDE";
    /**
     * PRF_CTY names the table whose own editor looks up preference codes in UN_PRF_TAB.
     */
    public static final String PRF_CTY = "UN_PRF_CTY";
    public static final String PRF_CTY_EVENT = "PRF_CTY_EVENT";
    public static final String PRF_COD_DESCRIPTION = "Preference code";
    public static final String PRF_DSC_DESCRIPTION = "Preference description";
    public static final String PRF_DSC_DESCRIPTION2 = "Preference description 2";
    public static final String PRF_DSC_DESCRIPTION3 = "Preference description 3";
    public static final String RUL_COD_DESCRIPTION = "Rule code";
    public static final String PRF_QUO_DESCRIPTION = "Use of quota required";
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO = "VALID_TO";

    public static final int DO_PRINT = 1034;
    public static final int RUL_LOAD = 1252;
    public static final int PRC_LOAD = 1225;
}
