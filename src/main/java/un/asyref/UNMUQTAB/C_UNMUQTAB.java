/*
 * Names the measurement-unit-qualifier table's code and description columns with their display
 * descriptions, the validity-date column names and a DO_PRINT code, for D_UNMUQTAB to use
 * unqualified.
 */
package un.asyref.UNMUQTAB;

public interface C_UNMUQTAB {

    public static final String MUQ_COD       = "MUQ_COD";
    public static final String MUQ_DSC       = "MUQ_DSC";

    public static final String MUQ_COD_DESCRIPTION = "Measurement unit qualifier code";
    public static final String MUQ_DSC_DESCRIPTION = "Measurement unit qualifier description";

    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO   = "VALID_TO";
        
    public static final int    DO_PRINT       = 1034;

}
