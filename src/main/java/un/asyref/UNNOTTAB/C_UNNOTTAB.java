/*
 * Holds the column names that D_UNNOTTAB registers, a human-readable description for each, two
 * validity-period column names and the integer DO_PRINT. D_UNNOTTAB implements this interface, so
 * it can use the names without a prefix.
 */
package un.asyref.UNNOTTAB;

/**
 * Constants definitions for class C_UNNOTTAB
 */
public interface C_UNNOTTAB {
    public static final String NOT_COD = "NOT_COD";
    public static final String NOT_DSC = "NOT_DSC";
    public static final String NOT_TXT = "NOT_TXT";
    public static final String NOT_COD_DESCRIPTION = "National note code";
    public static final String NOT_DSC_DESCRIPTION = "National note description";
    public static final String NOT_TXT_DESCRIPTION = "Free text";
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO = "VALID_TO";
    public static final int DO_PRINT = 1034;
}
