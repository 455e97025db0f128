/*
 * Constant names shared with the D_UNCUOTAB editor: the UN_CUO_TAB column keys, the reference
 * table and event names, display labels, integer codes and the validity fields read from reference
 * rows. Each column constant's value equals its own name, so the same string is the Java
 * identifier and the key passed to addKey, addColumn and getColumnIndex.
 */
package un.asyref.UNCUOTAB;

public interface C_UNCUOTAB {

    public final static String CUO_COD="CUO_COD";
    public final static String CUO_NAM="CUO_NAM";
    public final static String CUO_NAM2="CUO_NAM2";
    public final static String CUO_NAM3="CUO_NAM3";
    public final static String CUO_ADR="CUO_ADR";
    public final static String CUO_AD2="CUO_AD2";
    public final static String CUO_AD3="CUO_AD3";
    public final static String CUO_AD4="CUO_AD4";
    public final static String CUO_TEL="CUO_TEL";
    public final static String CUO_FAX="CUO_FAX";
    public final static String CUO_TLX="CUO_TLX";
    public final static String CUO_CLR="CUO_CLR";
    public final static String CUO_BRD="CUO_BRD";
    public final static String CUO_ACC="CUO_ACC";
    /**
     * BNK_COD and BRA_COD hold the codes that the row rule in D_UNCUOTAB looks up in BNK_TAB and
     * BRA_TAB.
     */
    public final static String BNK_COD="BNK_COD";
    public final static String BNK_NAM="BNK_NAM";
    public final static String BRA_COD="BRA_COD";
    public final static String BRA_NAM="BRA_NAM";
    public final static String CUO_CAP="CUO_CAP";
    
    /**
     * Table names carry the UN_ prefix while their event names do not; D_UNCUOTAB passes each
     * table with its matching event to define_Ht.
     */
    public final static String BNK_TAB="UN_BNK_TAB";
    public final static String BNK_TAB_EVENT="BNK_TAB_EVENT";
    public final static String CUO_MOT="UN_CUO_MOT";
    public final static String CUO_MOT_EVENT="CUO_MOT_EVENT";
    public final static String PRG_CUO="UN_PRG_CUO";
    public final static String PRG_CUO_EVENT="PRG_CUO_EVENT";
    public final static String BRA_TAB_EVENT="BRA_TAB_EVENT";
    public final static String BRA_TAB="UN_BRA_TAB";
    /**
     * WDE names the date-typed field that the editor sets to now, or to a future row start, when a
     * key cell is verified.
     */
    public final static String WDE="WDE";

    /**
     * Display labels, one for each of the 17 editor columns; the two extra name labels put their
     * number after DESCRIPTION.
     */
    public final static String CUO_COD_DESCRIPTION="CUO code";
    public final static String CUO_NAM_DESCRIPTION="CUO name";
    public final static String CUO_NAM_DESCRIPTION2="CUO name 2";
    public final static String CUO_NAM_DESCRIPTION3="CUO name 3";
    public final static String CUO_ADR_DESCRIPTION="CUO address line 1";
    public final static String CUO_AD2_DESCRIPTION="CUO address line 2";
    public final static String CUO_AD3_DESCRIPTION="CUO address line 3";
    public final static String CUO_AD4_DESCRIPTION="CUO address line 4";
    public final static String CUO_TEL_DESCRIPTION="CUO telephone number";
    public final static String CUO_FAX_DESCRIPTION="CUO fax number";
    public final static String CUO_TLX_DESCRIPTION="CUO telex number";
    public final static String CUO_CLR_DESCRIPTION="CUO flag";
    public final static String CUO_BRD_DESCRIPTION="Border office flag";
    public final static String CUO_ACC_DESCRIPTION="Account number";
    public final static String BNK_COD_DESCRIPTION="Bank code";
    public final static String BRA_COD_DESCRIPTION="Bank branch code";
    public final static String CUO_CAP_DESCRIPTION="CAP flag";
    
    public final static int DO_PRINT=1034;
    public final static int BNK_LOAD=1224;
    public final static int BRA_LOAD=1225;
    public final static int CUM_LOAD=1325;
    public final static int PGC_LOAD=1425;
    
    /**
     * VALID_TO is the field D_UNCUOTAB reads from a matching bank or branch row to cap a row's end
     * time.
     */
    public final static String VALID_FROM="VALID_FROM";
    public final static String VALID_TO="VALID_TO";
    
}
