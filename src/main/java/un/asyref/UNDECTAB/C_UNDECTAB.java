/*
 * Constant names used by D_UNDECTAB: its column keys and labels, reference table and event names,
 * the validity fields, integer event codes, and short field names for the dataset exchanged in the
 * company check.
 */
package un.asyref.UNDECTAB;

public interface C_UNDECTAB {

    /**
     * COD and DAT name the request fields of the CMP_CHK call; NAM and STA name the result fields
     * read back.
     */
    public final static String CMP="CMP";
    public final static String COD="COD";
    public final static String AD1="AD1";
    public final static String AD2="AD2";
    public final static String AD3="AD3";
    public final static String AD4="AD4";
    public final static String FAX="FAX";
    public final static String NAM="NAM";
    public final static String TEL="TEL";
    public final static String TEX="TEX";
    public final static String FLG="FLG";
    public final static String STA="STA";
    public final static String KEY="KEY";
    public final static String DAT="DAT";
    public final static String BEG="BEG";
    public final static String END="END";
    
    /**
     * Column keys of UN_DEC_TAB; each value equals its own name.
     */
    public final static String DEC_COD="DEC_COD";
    public final static String DEC_NAM="DEC_NAM";
    public final static String DEC_ADR="DEC_ADR";
    public final static String DEC_AD2="DEC_AD2";
    public final static String DEC_AD3="DEC_AD3";
    public final static String DEC_AD4="DEC_AD4";
    public final static String DEC_TEL="DEC_TEL";
    public final static String DEC_FAX="DEC_FAX";
    public final static String DEC_TLX="DEC_TLX";
    public final static String DEC_BRK="DEC_BRK";
    public final static String CMP_COD="CMP_COD";   
    public final static String DEC_STA="DEC_STA"; 
    /**
     * D_UNDECTAB registers SHD_DEC with its event through define_Ht; table names carry the UN_
     * prefix, while event names do not.
     */
    public final static String CMP_TAB="UN_CMP_TAB";
    public final static String CMP_TAB_EVENT="CMP_TAB_EVENT";
    public final static String SHD_DEC="UN_SHD_DEC";
    public final static String SHD_DEC_EVENT="SHD_DEC_EVENT";
    public final static String WDE="WDE";

    /**
     * One label for each editor column, twelve in all.
     */
    public final static String DEC_COD_DESCRIPTION="Code";
    public final static String DEC_NAM_DESCRIPTION="Name";
    public final static String DEC_ADR_DESCRIPTION="Address line 1";
    public final static String DEC_AD2_DESCRIPTION="Address line 2";
    public final static String DEC_AD3_DESCRIPTION="Address line 3";
    public final static String DEC_AD4_DESCRIPTION="Address line 4";
    public final static String DEC_TEL_DESCRIPTION="Telephone";
    public final static String DEC_FAX_DESCRIPTION="Fax";
    public final static String DEC_TLX_DESCRIPTION="Telex";
    public final static String DEC_BRK_DESCRIPTION="Broker flag";
    public final static String CMP_COD_DESCRIPTION="Company";
    public final static String DEC_STA_DESCRIPTION="Active";

    public final static String VALID_FROM="VALID_FROM";
    public final static String VALID_TO="VALID_TO";

    /**
     * CMP_CHK is the event code D_UNDECTAB passes to applyMiddleEvent to look up a company.
     */
    public final static int CMP_CHK=1161;
    public final static int DO_PRINT=1034;
    public final static int CMP_LOAD=1229;
    public final static int SHE_LOAD=1329;
    

}
