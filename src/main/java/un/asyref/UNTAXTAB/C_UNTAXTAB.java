/*
 * Shared names for the tax table document D_UNTAXTAB: the TAX_COD key, the description, budget and
 * budgetary line columns with their display labels, and the WDE date field. It also names the
 * related budget, tax-company and tax-tariff tables, each paired with its event table, plus
 * validity columns and integer event codes. TAX_CMP names the same UN_TAX_CMP table that
 * D_UNTAXCMP edits.
 */
package un.asyref.UNTAXTAB;

public interface C_UNTAXTAB {

    //Business KEY
    final public static String TAX_COD = "TAX_COD";

    //Columns names within a table
    final public static String TAX_DSC = "TAX_DSC";

    final public static String TAX_DSC2 = "TAX_DSC2";

    final public static String TAX_DSC3 = "TAX_DSC3";

    final public static String BUD_COD = "BUD_COD";

    final public static String TAX_LIN = "TAX_LIN";

    final public static String WDE = "WDE";

    final public static String BUD_TAB = "UN_BUD_TAB";

    final public static String BUD_TAB_EVENT = "BUD_TAB_EVENT";

    final public static String TAX_CMP = "UN_TAX_CMP";

    final public static String TAX_CMP_EVENT = "TAX_CMP_EVENT";

    final public static String TAX_TAR = "UN_TAX_TAR";

    final public static String TAX_TAR_EVENT = "TAX_TAR_EVENT";

    // Messages & Descriptions
    final public static String TAX_COD_DESCRIPTION = "Tax code";

    final public static String TAX_DSC_DESCRIPTION = "Tax description";

    final public static String TAX_DSC_DESCRIPTION2 = "Tax description 2";

    final public static String TAX_DSC_DESCRIPTION3 = "Tax description 3";

    final public static String BUD_COD_DESCRIPTION = "Budget code";

    final public static String TAX_LIN_DESCRIPTION = "Budgetary line";

    final public static String VALID_FROM = "VALID_FROM";

    final public static String VALID_TO = "VALID_TO";

    final public static int DO_PRINT = 1034;


    // Events
    final public static int BUD_LOAD = 1208;

    final public static int TAC_LOAD = 1209;

    final public static int TXT_LOAD = 1210;


}
