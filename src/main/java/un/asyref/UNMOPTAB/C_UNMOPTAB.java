/*
 * Names the columns of the means-of-payment table, gives one display description per column, and
 * holds the VALID_FROM and VALID_TO column names and a DO_PRINT code; D_UNMOPTAB implements it so
 * it can use these names unqualified.
 */
package un.asyref.UNMOPTAB;

public interface C_UNMOPTAB {

    public static final String MOP_COD       = "MOP_COD";
    public static final String MOP_DSC       = "MOP_DSC";
    public static final String MOP_NUM       = "MOP_NUM";
    public static final String MOP_BNK       = "MOP_BNK";
    public static final String MOP_VAL       = "MOP_VAL";

    public static final String MOP_COD_DESCRIPTION = "Means of payment code";
    public static final String MOP_DSC_DESCRIPTION = "Means of payment description";
    public static final String MOP_NUM_DESCRIPTION = "Means of payment - reference";
    public static final String MOP_BNK_DESCRIPTION = "Means of payment - bank";
    public static final String MOP_VAL_DESCRIPTION = "Maximum amount";

    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO   = "VALID_TO";
        
    public static final int    DO_PRINT       = 1034;

}
