package un.asyref.UNSAFTAB;

/**
 *Cette interface contient la description des donnees: <br>
 *<br>
 *- Nom des colonnes<br>
 *- ...<br>
 *<br>
 */
public interface C_UNSAFTAB {


    /**
     * REQ_ACT is the key column; ACT_NBR holds the action number.
     */
    public static final String REQ_ACT = "REQ_ACT";
    public static final String ACT_NBR = "ACT_NBR";
    
	/**
	 * Display titles for the two columns.
	 */
	public static final String REQ_ACT_TITLE = "Requested action";
	public static final String ACT_NBR_TITLE = "Action number";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";

	/**
	 * Definition des Id pour les SELECT
	 */
	public static final int DO_PRINT = 1034;
}
