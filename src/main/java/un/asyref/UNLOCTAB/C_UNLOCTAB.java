/*
 * Constants for the location table: the key column, three description columns with their labels,
 * the short names COD, DSC, KEY, DAT, BEG and END, validity-period column names and the DO_PRINT
 * integer.
 */
package un.asyref.UNLOCTAB;

public interface C_UNLOCTAB
{
    public static final String LOC_COD = "LOC_COD";
    public static final String LOC_DSC = "LOC_DSC";
    /**
     * LOC_DSC2 and LOC_DSC3 are the two columns that D_UNLOCTAB exempts from non-empty rules.
     */
    public static final String LOC_DSC2 = "LOC_DSC2";
    public static final String LOC_DSC3 = "LOC_DSC3";

    public static final String LOC_COD_DESCRIPTION = "Location code";
    public static final String LOC_DSC_DESCRIPTION = "Location description";
    public static final String LOC_DSC_DESCRIPTION2 = "Location description 2";
    public static final String LOC_DSC_DESCRIPTION3 = "Location description 3";
    
    public static final String COD = "COD";
    public static final String DSC = "DSC";
    public static final String KEY = "KEY";
    public static final String DAT = "DAT";
    public static final String BEG = "BEG";
    public static final String END = "END";
    
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO   = "VALID_TO";

    public static final int  DO_PRINT = 1034;
}
