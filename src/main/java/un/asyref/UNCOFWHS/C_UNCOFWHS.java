package un.asyref.UNCOFWHS;

/**
 * Names for the COF/WHS editor. COF_TAB and its event must match the values in the COF/SHD editor.
 * WHS_LOAD has the same value as SHD_LOAD there.
 */
public interface C_UNCOFWHS {
	/** Field name of COF_COD */
	public static final String COF_COD = "COF_COD";

	/** Field name of WHS_COD */
	public static final String WHS_COD = "WHS_COD";

	/** Field name of VALID_FROM */
	public static final String VALID_FROM = "VALID_FROM";

	/** Field name of VALID_TO */
	public static final String VALID_TO = "VALID_TO";

	/** Name of the COF table */
	public static final String COF_TAB = "UN_COF_TAB";
	
	/** Event id for COF table persistency : change */
	public static final String COF_TAB_EVENT = "COF_TAB_EVENT";

	/** Name of the WHS table */
	public static final String WHS_TAB = "UN_WHS_TAB";

	/** Event id for WHS table persistency : change */
	public static final String WHS_TAB_EVENT = "WHS_TAB_EVENT";
	/** Field name of WDE (date used to check the reference tables) */
	public static final String WDE = "WDE";
	/** Service id : doPrint */
	int DO_PRINT = 1034;

	/** Service id : COF load */
	int COF_LOAD = 1218;

	/** Service id : WHS load */
	int WHS_LOAD = 1217;
}
