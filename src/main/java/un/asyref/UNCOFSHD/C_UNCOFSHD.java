package un.asyref.UNCOFSHD;

/**
 * Names for the COF/SHD editor. The table names and events must match those used by the tables'
 * own editors. The int fields are implicitly public static final, like the others.
 */
public interface C_UNCOFSHD {
	/** Field name of COF_COD */
	public static final String COF_COD = "COF_COD";

	/** Field name of SHD_COD */
	public static final String SHD_COD = "SHD_COD";

	/** Field name of VALID_FROM */
	public static final String VALID_FROM = "VALID_FROM";

	/** Field name of VALID_TO */
	public static final String VALID_TO = "VALID_TO";

	/** Name of the COF table */
	public static final String COF_TAB = "UN_COF_TAB";
	
	/** Event id for COF table persistency : change */
	public static final String COF_TAB_EVENT = "COF_TAB_EVENT";

	/** Name of the SHD table */
	public static final String SHD_TAB = "UN_SHD_TAB";

	/** Event id for SHD table persistency : change */
	public static final String SHD_TAB_EVENT = "SHD_TAB_EVENT";
	/** Field name of WDE (date used to check the reference tables) */
	public static final String WDE = "WDE";
	/** Service id : doPrint */
	int DO_PRINT = 1034;

	/** Service id : COF load */
	int COF_LOAD = 1218;

	/** Service id : SHD load */
	int SHD_LOAD = 1217;
}
