/*
 * Names used by the program editor: key and data columns with their descriptions, reference table
 * names with their event names, validity columns, the COD and DAT fields of the company check
 * request, and the NAM and STA fields of its result.
 */
package un.asyref.UNPRGTAB;

public interface C_UNPRGTAB {

    public static final String PRG_COD = "PRG_COD";
    public static final String PRG_DSC = "PRG_DSC";
    public static final String ACT_COD = "ACT_COD";
    public static final String CMP_COD = "CMP_COD";
    public static final String PRG_DEL = "PRG_DEL";
    public static final String ACT_TAB = "UN_ACT_TAB";
    public static final String CMP_TAB = "UN_CMP_TAB";
    public static final String CMP_TAB_EVENT = "CMP_TAB_EVENT";
    public static final String ACT_TAB_EVENT = "ACT_TAB_EVENT";
    public static final String WDE = "WDE";
    public static final String PRG_CUO = "UN_PRG_CUO";
    public static final String PRG_CUO_EVENT = "PRG_CUO_EVENT";
    public static final String PRG_COD_DESCRIPTION = "Processing program code";
    public static final String PRG_DSC_DESCRIPTION = "Program description";
    public static final String ACT_COD_DESCRIPTION = "Action code";
    public static final String CMP_COD_DESCRIPTION = "Company code";
    public static final String PRG_DEL_DESCRIPTION = "Processing program delay";
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO = "VALID_TO";
    public static final String BEG = "BEG";
    public static final String END = "END";
    public static final String NAM = "NAM";
    public static final String STA = "STA";
    public static final String COD = "COD";
    public static final String DAT = "DAT";

    /**
     * D_UNPRGTAB sends CMP_CHK as the middle-event code for the company check, with COD and DAT
     * filled in.
     */
    public static final int CMP_CHK = 1161;
    public static final int DO_PRINT = 1034;
    public static final int ACT_LOAD = 1203;
    public static final int CMP_LOAD = 1204;
    public static final int PGC_LOAD = 1205;
}
