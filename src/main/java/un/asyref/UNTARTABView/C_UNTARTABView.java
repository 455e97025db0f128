/*
 * Names the fields of the UN_TAR_TAB view as string constants, each equal to its own name: KEY for
 * the business key, then HS6_COD, DAT, BEG, END, the four TAR_PR columns, TAR_DSC, three unit
 * codes and TAR_ALL.
 */
package un.asyref.UNTARTABView;

public interface C_UNTARTABView {

    //Business KEY
    final public static String KEY = "KEY";

    // View UN_TAR_TAB Column names within the file declaration for UN_TAR_TAB Data tables
    final public static String HS6_COD = "HS6_COD";

    final public static String DAT = "DAT";

    final public static String BEG = "BEG";

    final public static String END = "END";

    final public static String TAR_PR1 = "TAR_PR1";

    final public static String TAR_PR2 = "TAR_PR2";

    final public static String TAR_PR3 = "TAR_PR3";

    final public static String TAR_PR4 = "TAR_PR4";

    final public static String TAR_DSC = "TAR_DSC";

    final public static String UOM_COD1 = "UOM_COD1";

    final public static String UOM_COD2 = "UOM_COD2";

    final public static String UOM_COD3 = "UOM_COD3";

    final public static String TAR_ALL = "TAR_ALL";

}
