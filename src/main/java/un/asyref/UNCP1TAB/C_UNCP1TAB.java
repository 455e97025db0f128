package un.asyref.UNCP1TAB;

/**
 * This interface defines all constants for the event data page of the
 * UNCP1TAB document.
 * 
 * @see D_UNCP1TAB
 */
public interface C_UNCP1TAB {
	public static final String CP1_COD = "CP1_COD";
	public static final String WDE = "WDE";
	public static final String CP1_DSC = "CP1_DSC";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	/**
	 * The table name carries the UN_ prefix. CP1_TAB_EVENT is its matching event name.
	 */
	public static final String CP1_TAB = "UN_CP1_TAB";
	public static final String CP1_TAB_EVENT = "CP1_TAB_EVENT";  

	/**
	 * Constant for button print.
	 */
	public static final int DO_PRINT = 1034;

	/**
	 * Load identifier, distinct from DO_PRINT.
	 */
	public static final int CP1_LOAD = 1584;

}
