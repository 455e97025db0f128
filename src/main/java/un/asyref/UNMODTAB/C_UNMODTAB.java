/*
 * Constant names for a model-of-declaration reference table: its column identifiers, the
 * UN_MOD_TAB and UN_CP1_TAB table names with their event names, a display description for each
 * column, the validity-date columns and three integer codes. D_UNMODTAB implements the interface
 * so it can use these names unqualified when it builds its columns and verification rules.
 */
package un.asyref.UNMODTAB;

public interface C_UNMODTAB {

    public static final String MOD_COD       = "MOD_COD";
    public static final String CP1_COD       = "CP1_COD";
    public static final String CP1_DSC       = "CP1_DSC";
    public static final String MOD_DSC       = "MOD_DSC";
    public static final String MOD_DSC2      = "MOD_DSC2";
    public static final String MOD_DSC3      = "MOD_DSC3";
    public static final String MOD_FLW       = "MOD_FLW";
    public static final String CUS_SER       = "CUS_SER";
    public static final String ASS_SER       = "ASS_SER";
    public static final String MOD_CON       = "MOD_CON";
    /**
     * D_UNMODTAB registers CP1_TAB with CP1_TAB_EVENT through define_Ht, and looks up CP1_COD and
     * its VALID_TO in it when it verifies rows.
     */
    public static final String CP1_TAB       = "UN_CP1_TAB";
    public static final String CP1_TAB_EVENT = "CP1_TAB_EVENT";
    public static final String MOD_TAB       = "UN_MOD_TAB";
    public static final String MOD_TAB_EVENT = "MOD_TAB_EVENT";
    
    public static final String         WDE              = "WDE";

    public static final String MOD_COD_DESCRIPTION = "Model of declaration code";
    public static final String CP1_COD_DESCRIPTION = "General procedure code";
    public static final String MOD_DSC_DESCRIPTION = "Model description";
    public static final String MOD_DSC_DESCRIPTION2 = "Model description 2";
    public static final String MOD_DSC_DESCRIPTION3 = "Model description 3";
    public static final String MOD_FLW_DESCRIPTION = "Model flow";
    public static final String CUS_SER_DESCRIPTION = "Customs ref. serial letter/number";
    public static final String ASS_SER_DESCRIPTION = "Assessment ref. serial letter/number";
    public static final String MOD_CON_DESCRIPTION = "Configuration rule for model";

    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO   = "VALID_TO";
    
    /**
     * DO_PRINT holds the same value, 1034, in every table interface shown here.
     */
    public static final int    DO_PRINT       = 1034;
    public static final int CP1_LOAD        = 1168;
    public static final int MOD_LOAD        = 1568;

}
