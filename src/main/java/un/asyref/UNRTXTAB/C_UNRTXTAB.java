package un.asyref.UNRTXTAB;

/**
 *Cette interface contient la description des donnees: <br>
 *<br>
 *- Nom des colonnes<br>
 *- ...<br>
 *<br>
 */
public interface C_UNRTXTAB {


    /**
     * RTX_COD is the only key of the general-note table; RTX_DSC and RTX_RAT are plain columns.
     */
    public static final String RTX_COD = "RTX_COD";
    public static final String RTX_DSC = "RTX_DSC";
    public static final String RTX_RAT = "RTX_RAT";    
        
	public static final String RTX_COD_DESCRIPTION = "General note code";
	public static final String RTX_DSC_DESCRIPTION = "General note description";
	public static final String RTX_RAT_DESCRIPTION = "Rate";
	/**
	 * Validity period columns of each record.
	 */
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO   = "VALID_TO";

	/**
	 * Definition des Id pour les SELECT
	 */
	public static final int DO_PRINT = 1034;
}
