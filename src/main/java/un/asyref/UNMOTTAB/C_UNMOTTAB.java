/*
 * Names the mode-of-transport table's key and description columns, the UN_CUO_MOT and UN_CTY_MOT
 * table names with their event names, a display description per column, the validity-date columns
 * and integer codes.
 */
package un.asyref.UNMOTTAB;

public interface C_UNMOTTAB {

    public static final String MOT_COD       = "MOT_COD";
    public static final String MOT_DSC       = "MOT_DSC";
    public static final String MOT_DSC2      = "MOT_DSC2";
    public static final String MOT_DSC3      = "MOT_DSC3";

    /**
     * D_UNMOTTAB passes each of these tables, with its event name, to define_Ht.
     */
    public static final String CUO_MOT       = "UN_CUO_MOT";
    public static final String CUO_MOT_EVENT = "CUO_MOT_EVENT";
    public static final String CTY_MOT       = "UN_CTY_MOT";
    public static final String CTY_MOT_EVENT = "CTY_MOT_EVENT";


    public static final String MOT_COD_DESCRIPTION = "Mode of transport code";
    public static final String MOT_DSC_DESCRIPTION = "Mode of transport description";
    public static final String MOT_DSC_DESCRIPTION2 = "Mode of transport description 2";
    public static final String MOT_DSC_DESCRIPTION3 = "Mode of transport description 3";

    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO   = "VALID_TO";
    
    public static final int    DO_PRINT    = 1034;
    /**
     * CUM_LOAD and CTM_LOAD hold the same value, 1125.
     */
    public static final int CUM_LOAD   = 1125;
    public static final int CTM_LOAD   = 1125;

}
