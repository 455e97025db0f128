/*
 * Constants for the language table: the code, description and indicator column names, their
 * display labels, validity-period column names and the DO_PRINT integer, used by D_UNLNGTAB
 * through implementation.
 */
package un.asyref.UNLNGTAB;

public interface C_UNLNGTAB
{
    public static final String LNG_COD = "LNG_COD";
    public static final String LNG_DSC = "LNG_DSC";
    public static final String LNG_IND = "LNG_IND";

    
    public static final String LNG_COD_DESCRIPTION = "Language code";
    public static final String LNG_DSC_DESCRIPTION = "Language description";
    public static final String LNG_IND_DESCRIPTION = "Multiple language indicator";
    
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO   = "VALID_TO";

    public static final int  DO_PRINT = 1034;
    
}
