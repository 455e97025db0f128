/*
 * Constants shared by the keyword table classes: table and column names, event-log names,
 * validity-period column names and integer codes. D_UNKWDTAB implements this interface so it can
 * use them unqualified.
 */
package un.asyref.UNKWDTAB;

public interface C_UNKWDTAB
{
    public static final String KWD_COD = "KWD_COD";
    public static final String KWD_COD_DESCRIPTION = "Keyword";
    
    public static final String KWD_TAB = "UN_KWD_TAB";
    public static final String KWD_TAB_EVENT = "KWD_TAB_EVENT";      // Event log TAB
    
    /**
     * D_UNKWDTAB passes this table name, together with KWD_HS6_EVENT, to define_Ht.
     */
    public static final String KWD_HS6 = "UN_KWD_HS6";               // HS6 Table
    public static final String KWD_HS6_EVENT = "KWD_HS6_EVENT";      // Event log HS6
    
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO   = "VALID_TO";

    public static final int  DO_PRINT = 1034;
    
    public static final int KWD_LOAD = 1601;
    public static final int KW6_LOAD = 1701;
}
