/*
 * Holds the names D_UNCPPTAB and R_GetTemp use unqualified by implementing this interface: field
 * and column names, the referenced tables with their event names, and some integer codes.
 */
package un.asyref.UNCPPTAB;

public interface C_UNCPPTAB {

	public static final String CPP_COD = "CPP_COD";
	public static final String CPP_DSC = "CPP_DSC";
	public static final String ACT_COD = "ACT_COD";
	public static final String CP1_COD = "CP1_COD";
	public static final String TEMP = "TEMP";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	public static final String WDE = "WDE";
	/**
	 * Table names carry the prefix used for lookups, and each is paired with the event name of the
	 * same stem when passed to define_Ht.
	 */
	public static final String ACT_TAB = "UN_ACT_TAB";
	public static final String ACT_TAB_EVENT = "ACT_TAB_EVENT";
	public static final String CP1_TAB = "UN_CP1_TAB";
	public static final String CP1_TAB_EVENT = "CP1_TAB_EVENT";
	public static final String CPP_TAB = "UN_CPP_TAB";
	public static final String CPP_TAB_EVENT = "CPP_TAB_EVENT";
	public static final int DO_PRINT = 1034;
	public static final int ACT_LOAD = 1169;
	public static final int CP1_LOAD = 1170;
	public static final int CPP_LOAD=1570;
}
