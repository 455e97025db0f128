package un.asyref.UNRULTAB;

/**
 *Cette interface contient la description des donnees: <br>
 *<br>
 *- Nom des colonnes<br>
 *- ...<br>
 *<br>
 */
public interface C_UNRULTAB {


     
    /**
     * RUL_COD is the key; description, priority and text are plain columns.
     */
    public static final String RUL_COD = "RUL_COD";
    public static final String RUL_DSC = "RUL_DSC";
    public static final String RUL_PTY = "RUL_PTY";
    public static final String RUL_DEF = "RUL_DEF";
    
        
	/**
	 * Display descriptions for the matching columns.
	 */
	public static final String RUL_COD_DESCRIPTION = "Rule code";
	public static final String RUL_DSC_DESCRIPTION = "Rule description";
	public static final String RUL_PTY_DESCRIPTION = "Priority";
	public static final String RUL_DEF_DESCRIPTION = "Text";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";

	/**
	 * Definition des Id pour les SELECT
	 */
	public static final int DO_PRINT = 1034;
}
