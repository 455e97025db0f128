package un.asyref.UNSCNTAB;

/**
 * <p>
 * Description: UNSCNTAB (Scenario table)
 * </p>
 */
public interface C_UNSCNTAB {
	public static final String SCN_COD = "SCN_COD";
	public static final String SCN_DSC = "SCN_DSC";
	/**
	 * SCN_DSC2 and SCN_DSC3 are optional: D_UNSCNTAB skips the non-empty rule for them.
	 */
	public static final String SCN_DSC2 = "SCN_DSC2";
	public static final String SCN_DSC3 = "SCN_DSC3";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	/**
	 * WDE and TMZ are data-model fields rather than table columns.
	 */
	public static final String WDE = "WDE";
	public static final String TMZ = "TMZ";

	/**
	 * Historized table that the working-date rule is bound to.
	 */
	public static final String UN_ATD_TAB = "UN_ATD_TAB";

	// DO_PRINT correspond au print de type <DO>
	public static final int DO_PRINT = 2381;
	// ATD_LOAD correspond au select type <ATD>
	public static final int ATD_LOAD = 2382;
    public static final int ATD_LOAD_ar = 2383;
	// HISTORIZATION DATA MODEL
    public static final String ATD_TAB_EVENT = "ATD_TAB_EVENT";
	

}
