package un.asyref.UNREGTAB;

/**
 *Cette interface contient la description des donnees: <br>
 *<br>
 *- Nom des colonnes<br>
 *- ...<br>
 *<br>
 */
public interface C_UNREGTAB {

	/**
	 * CTY_COD and REG_COD together form the region key; CTY_COD must also exist in CTY_TAB at the
	 * working date.
	 */
	public static final String CTY_COD = "CTY_COD";
	public static final String CTY_TAB = "UN_CTY_TAB";
	public static final String CTY_TAB_EVENT = "CTY_TAB_EVENT";
	
	public static final String REG_COD = "REG_COD";
	public static final String REG_DSC = "REG_DSC";
    public static final String WDE = "WDE";

	public static final String CTY_COD_DESCRIPTION = "Country code";
	public static final String REG_COD_DESCRIPTION = "Region code";
	public static final String REG_DSC_DESCRIPTION = "Region description";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO   = "VALID_TO";

	/**
	 * Definition des Id pour les SELECT
	 */
	public static final int DO_PRINT = 1034;
	/**
	 * Select id for loading countries.
	 */
	public static final int CTY_LOAD = 1197; //load <cty> as Select
}
