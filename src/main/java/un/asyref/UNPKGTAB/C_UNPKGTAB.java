/*
 * Holds the five column names of table UN_PKG_TAB, a display description for each, two
 * validity-period column names and DO_PRINT. D_UNPKGTAB implements this interface and registers
 * every column name here as the key or a column.
 */
package un.asyref.UNPKGTAB;

/**
 * Constants definitions for class C_UNPKGTAB
 */
public interface C_UNPKGTAB {
    public static final String PKG_COD = "PKG_COD";
    public static final String PKG_DSC = "PKG_DSC";
    public static final String PKG_DSC2 = "PKG_DSC2";
    public static final String PKG_DSC3 = "PKG_DSC3";
    public static final String PKG_BLK = "PKG_BLK";
    public static final String PKG_COD_DESCRIPTION = "Packaging code";
    public static final String PKG_DSC_DESCRIPTION = "Packaging description";
    public static final String PKG_DSC_DESCRIPTION2 = "Packaging description 2";
    public static final String PKG_DSC_DESCRIPTION3 = "Packaging description 3";
    public static final String PKG_BLK_DESCRIPTION = "Bulk flag";
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO = "VALID_TO";
    public static final int DO_PRINT = 1034;
}
