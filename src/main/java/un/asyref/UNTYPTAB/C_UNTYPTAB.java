/*
 * Holds the commodity type column names, titles, validity column names and print value. It also
 * holds the constants D_UNTYPTAB uses to tie rows to the category table: the working-date field,
 * the table name and its event name.
 */
package un.asyref.UNTYPTAB;

/**
 * UN commodity type list
 */
public interface C_UNTYPTAB {

	public static final String COM_TYP = "COM_TYP";
	public static final String CAT_NAM = "CAT_NAM";
	public static final String BOT_NAM = "BOT_NAM";
	public static final String TAR_COD = "TAR_COD";

	public static final String COM_TYP_TITLE = "Commodity type";
	public static final String CAT_NAM_TITLE = "Commodity category";
	public static final String BOT_NAM_TITLE = "Botanical name";
	public static final String TAR_COD_TITLE = "Commodity code";

	public final static String VALID_FROM      = "VALID_FROM";
	public final static String VALID_TO        = "VALID_TO";

	public static final int DO_PRINT = (1 << 10) + (1 << 3) + (1 << 1);

	
	// DirectLink to cat table
	public final static String WDE                       = "WDE";
	public final static String CAT_TAB                   = "UN_CAT_TAB";
	public final static String CAT_TAB_EVENT             = "CAT_TAB_EVENT";
	/**
	 * DO_PRINT plus bit 0, so 1035 against 1034.
	 */
	public final static int	   CAT_LOAD						 = (1 << 10) + (1 << 3) + (1 << 1) + (1 << 0);
}
