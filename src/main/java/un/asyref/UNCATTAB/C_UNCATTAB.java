/*
 * Names for UN_CAT_TAB: the CAT_NAM key, its title text, the validity columns and DO_PRINT.
 */
package un.asyref.UNCATTAB;

public interface C_UNCATTAB {
    public static final String CAT_NAM = "CAT_NAM";
    public static final String CAT_NAM_TITLE = "Commodity Category";
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO = "VALID_TO";
    public static final int DO_PRINT = 1034;
}
