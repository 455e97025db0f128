/*
 * Constants for the market value table and its lookups. They cover import and export rate columns
 * per gross weight, net weight and three statistical units, each paired with a currency column,
 * and the flag, rule and text columns. They also name the currency, rule and unit-of-measure
 * tables with their event-log names and integer codes, and give display labels for the columns.
 */
package un.asyref.UNMKTTAB;

public interface C_UNMKTTAB
{
    public static final String MKT_COD = "MKT_COD";
    public static final String MKT_DSC = "MKT_DSC";
    
    public static final String IGW_VAL = "IGW_VAL";
    public static final String IGW_CUR = "IGW_CUR";
    public static final String EGW_VAL = "EGW_VAL";
    public static final String EGW_CUR = "EGW_CUR";
    public static final String INW_VAL = "INW_VAL";
    public static final String INW_CUR = "INW_CUR";
    public static final String ENW_VAL = "ENW_VAL";
    public static final String ENW_CUR = "ENW_CUR";
    
    /**
     * For unit n, STn_UNT names the unit, IUn_VAL and IUn_CUR hold the import rate and currency,
     * and EUn_VAL and EUn_CUR hold the export rate and currency.
     */
    public final static String ST1_UNT ="ST1_UNT";              // Statistical Unit 1
    public final static String IU1_VAL ="IU1_VAL";
    public final static String IU1_CUR ="IU1_CUR";
    public final static String EU1_VAL ="EU1_VAL";
    public final static String EU1_CUR ="EU1_CUR";
    
    public final static String ST2_UNT ="ST2_UNT";              // Statistical Unit 2
    public final static String IU2_VAL ="IU2_VAL";
    public final static String IU2_CUR ="IU2_CUR";
    public final static String EU2_VAL ="EU2_VAL";
    public final static String EU2_CUR ="EU2_CUR";
    
    public final static String ST3_UNT ="ST3_UNT";              // Statistical Unit 3
    public final static String IU3_VAL ="IU3_VAL";
    public final static String IU3_CUR ="IU3_CUR";
    public final static String EU3_VAL ="EU3_VAL";
    public final static String EU3_CUR ="EU3_CUR";
    
    /**
     * Per their labels, MKT_MOD and STA_MOD are flags for highest value and for replacing the
     * statistical value.
     */
    public final static String MKT_MOD ="MKT_MOD";                // Highest value flag
    public final static String STA_MOD ="STA_MOD";                   
    public final static String RUL_COD ="RUL_COD";       
    public final static String RUL_TXT ="RUL_TXT";
    public final static String MKT_TXT ="MKT_TXT";
    public static final String RUL_DSC = "RUL_DSC";
    public static final String TMZ     = "TMZ";
    
    /**
     * Each lookup table follows one pattern: a table name, an event-log name and an integer code,
     * with codes 1190, 1191 and 1192 going to currency, rule and unit of measure in that order.
     */
    public static final String CUR_COD = "CUR_COD";
    public final static String CUR_TAB  ="UN_CUR_TAB";
    public static final String CUR_TAB_EVENT  ="CUR_TAB_EVENT";   
    public final static int CUR_LOAD=1190;
        
    public final static String RUL_TAB ="UN_RUL_TAB";
    public static final String RUL_TAB_EVENT  ="RUL_TAB_EVENT";
    public final static int RUL_LOAD=1191;
    
    public final static String UOM_TAB ="UN_UOM_TAB";
    public static final String UOM_TAB_EVENT  ="UOM_TAB_EVENT";   
    public final static int UOM_LOAD=1192;
    
    
    public final static String WDE       = "WDE";
            
    /**
     * These are the same validity-period strings as in the keyword, language and location
     * interfaces, so code using any of them sees identical column names.
     */
    public static final String VALID_FROM = "VALID_FROM";
    public static final String VALID_TO = "VALID_TO";    

    
    /**
     * A label is found by the column constant name plus _DESCRIPTION; for example, IGW_VAL pairs
     * with IGW_VAL_DESCRIPTION, "Rate per gross weight (IMPORT)".
     */
    public final static String MKT_COD_DESCRIPTION = "Market value";
    public final static String MKT_DSC_DESCRIPTION = "Market value description";
    
    public final static String IGW_VAL_DESCRIPTION = "Rate per gross weight (IMPORT)";
    public final static String IGW_CUR_DESCRIPTION = "Currency - Rate per gross weight (IMPORT)";
    public final static String INW_VAL_DESCRIPTION = "Rate per net weight (IMPORT)";
    public final static String INW_CUR_DESCRIPTION = "Currency - Rate per net weight (IMPORT)";
    
    public final static String IU1_VAL_DESCRIPTION = "Rate per statistical unit (IMPORT)";
    public final static String IU1_CUR_DESCRIPTION = "Currency - Rate per statistical unit (IMPORT)";
    
    /**
     * Supplementary values count from 1 while units count from 1 too, so unit 2 is labelled
     * supplementary value 1 and unit 3 supplementary value 2.
     */
    public final static String IU2_VAL_DESCRIPTION = "Rate per supplementary value 1 (IMPORT)";
    public final static String IU2_CUR_DESCRIPTION = "Currency - Rate per supp. value 1 (IMPORT)";
    
    public final static String IU3_VAL_DESCRIPTION = "Rate per supplementary value 2 (IMPORT)";
    public final static String IU3_CUR_DESCRIPTION = "Currency - Rate per supp. value 2 (IMPORT)";
    
    public final static String EGW_VAL_DESCRIPTION = "Rate per gross weight (EXPORT)";
    public final static String EGW_CUR_DESCRIPTION = "Currency - Rate per gross weight (EXPORT)";
    public final static String ENW_VAL_DESCRIPTION = "Rate per net weight (EXPORT)";
    public final static String ENW_CUR_DESCRIPTION = "Currency - Rate per net weight (EXPORT)";
    
    public final static String EU1_VAL_DESCRIPTION = "Rate per statistical unit (EXPORT)";
    public final static String EU1_CUR_DESCRIPTION = "Currency - Rate per statistical unit (EXPORT)";
    
    public final static String EU2_VAL_DESCRIPTION = "Rate per supplementary value 1 (EXPORT)";
    public final static String EU2_CUR_DESCRIPTION = "Currency - Rate per supp. value 1 (EXPORT)";
    
    public final static String EU3_VAL_DESCRIPTION = "Rate per supplementary value 2 (EXPORT)";
    public final static String EU3_CUR_DESCRIPTION = "Currency - Rate per supp. value 2 (EXPORT)";
    
    public final static String MKT_MOD_DESCRIPTION = "Highest value flag";
    public final static String STA_MOD_DESCRIPTION = "Replace statistical value flag";
    public final static String RUL_COD_DESCRIPTION = "Rule code";
    public final static String MKT_TXT_DESCRIPTION = "Free text";
    
    public final static String ST1_UNT_DESCRIPTION = "Statistical Unit 1";
    public final static String ST2_UNT_DESCRIPTION = "Statistical Unit 2";
    public final static String ST3_UNT_DESCRIPTION = "Statistical Unit 3";
    
    /**
     * Same DO_PRINT value, 1034, as in the keyword, language and location interfaces.
     */
    public static final int  DO_PRINT = 1034;
}
