/*
 * Holds the names used by D_UNPRFCTY: its two key columns with their display descriptions, and the
 * names of this table and of the country and preference reference tables, each paired with an
 * event name. It also holds the WDE field name, the validity-column names and four integer
 * constants. VALID_TO is the column read from the reference tables to clip end dates.
 */
package un.asyref.UNPRFCTY;

/**
 * Constants definitions for class C_UNPRFCTY
 */
public interface C_UNPRFCTY {
    public static final String PRF_COD = "PRF_COD";
    public static final String CTY_COD = "CTY_COD";
    public static final String PRF_COD_DESCRIPTION = "Preference code";
    public static final String CTY_COD_DESCRIPTION = "Country code";
    public static final String CTY_TAB = "UN_CTY_TAB";
    public static final String CTY_TAB_EVENT = "CTY_TAB_EVENT";
    public static final String PRF_CTY = "UN_PRF_CTY";
    public static final String PRF_CTY_EVENT = "PRF_CTY_EVENT";
    public static final String WDE = "WDE";
    public static final String PRF_TAB = "UN_PRF_TAB";
    public static final String PRF_TAB_EVENT = "PRF_TAB_EVENT";
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO = "VALID_TO";
    public static final int DO_PRINT = 1034;
    public static final int CTY_LOAD = 1181;
    public static final int PRY_LOAD = 1581;
    public static final int PRF_LOAD = 1881;
}
