/*
 * Names the national-note table's code and description columns with their display descriptions,
 * the validity-date column names and a DO_PRINT code, for D_UNNATTAB to use unqualified.
 */
package un.asyref.UNNATTAB;

public interface C_UNNATTAB {


    public static final String NAT_COD_DESCRIPTION = "National note code";
    public static final String NAT_DSC_DESCRIPTION = "National note description";

    public static final String NAT_COD             = "NAT_COD";
    public static final String NAT_DSC             = "NAT_DSC";

    public static final String VALID_FROM          = "VALID_FROM";
    public static final String VALID_TO            = "VALID_TO";
        
    public static final int    DO_PRINT            = 1034;

}
