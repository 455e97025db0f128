/*
 * Names used by the UNATOTAB editor: the column and field names, the two reference tables that tax
 * and budget codes are checked against with their event names, and integer codes.
 */
package un.asyref.UNATOTAB;

public interface C_UNATOTAB {

    public static final String ATO_COD = "ATO_COD";

    public static final String ATO_SDC = "ATO_SDC";

    public static final String ATO_LDC = "ATO_LDC";

    public static final String TAX_COD = "TAX_COD";

    public static final String BUD_COD = "BUD_COD";

    public static final String BUD_LIN = "BUD_LIN";

    public static final String ATO_FRM = "ATO_FRM";

    public static final String VALID_FROM = "VALID_FROM";

    public static final String VALID_TO = "VALID_TO";

    public static final String WDE = "WDE";

    /**
     * The table names carry a UN_ prefix that the constant names lack. D_UNATOTAB passes them to
     * define_Ht, to KR_HTSetDate and to the verifier lookups.
     */
    public static final String BUD_TAB = "UN_BUD_TAB";

    public static final String BUD_TAB_EVENT = "BUD_TAB_EVENT";

    public static final String TAX_TAB_EVENT = "TAX_TAB_EVENT";

    public static final String TAX_TAB = "UN_TAX_TAB";

    public static final int DO_PRINT = 1034;
    
    public static final int BUD_LOAD = 1216;
    
    public static final int TAX_LOAD = 1217;
}
