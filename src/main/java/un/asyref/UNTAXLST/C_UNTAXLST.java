/*
 * Column names, display labels, validity column names and a print event code for the taxation list
 * table UN_TAX_LST that D_UNTAXLST edits.
 */
package un.asyref.UNTAXLST;

public interface C_UNTAXLST {

    // Column names within a table
    final public static String LST_COD = "LST_COD";

    final public static String LST_DSC = "LST_DSC";

    final public static String LST_COD_DESCRIPTION = "Taxation list code";

    final public static String LST_DSC_DESCRIPTION = "Taxation list description";

    final public static String VALID_FROM = "VALID_FROM";

    final public static String VALID_TO = "VALID_TO";

    final public static int DO_PRINT = 1034;

}
