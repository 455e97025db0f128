/*
 * Holds the two column names of table UN_OFF_TAB, their display titles, two validity-period column
 * names and DO_PRINT. D_UNOFFTAB implements this interface, so it can name them without a prefix.
 */
package un.asyref.UNOFFTAB;

/**
 * Constants definitions for class C_UNOFFTAB
 */
public interface C_UNOFFTAB {
    public static final String OFF_COD = "OFF_COD";
    public static final String OFF_NAM = "OFF_NAM";
    public static final String OFF_COD_TITLE = "Office  unit code";
    public static final String OFF_NAM_TITLE = "Statistical unit description";
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO = "VALID_TO";
    public static final int DO_PRINT = 1034;
}
