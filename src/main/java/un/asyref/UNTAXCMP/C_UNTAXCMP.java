/*
 * Shared names for the taxation-list-per-company document D_UNTAXCMP. They cover its key columns
 * LST_COD and CMP_COD with their display labels, the WDE and validity columns, and the UN_TAX_LST
 * and UN_CMP_TAB tables with their event tables. They also hold integer event codes: CMP_CHK is
 * the server event the company check sends, with COD and DAT as request fields and NAM and STA
 * read from the reply.
 */
package un.asyref.UNTAXCMP;

public interface C_UNTAXCMP {

    // HTE Column names within the file declaration for List of Taxation per company
    final public static String LST_COD = "LST_COD";

    final public static String CMP_COD = "CMP_COD";

    final public static String LST_COD_DESCRIPTION = "Taxation list code";

    final public static String CMP_COD_DESCRIPTION = "Company code";

    final public static String LST_TAB = "UN_TAX_LST";

    final public static String CMP_TAB = "UN_CMP_TAB";

    final public static String WDE = "WDE";

    final public static String VALID_FROM = "VALID_FROM";

    final public static String VALID_TO = "VALID_TO";

    final public static String LST_TAB_EVENT = "TAX_LST_EVENT";

    final public static String CMP_TAB_EVENT = "CMP_TAB_EVENT";

    final public static int LST_LOAD = 2579;

    final public static int CMP_LOAD = 2779;

    final public static int DO_PRINT = 1034;

    final public static String BEG = "BEG";

    final public static String END = "END";


    final public static String NAM = "NAM";

    final public static String STA = "STA";

    final public static String COD = "COD";

    final public static String DAT = "DAT";


    final public static int CMP_CHK = 1161;

}
