/*
 * Holds the names D_UNCP4TAB uses unqualified by implementing this interface: its field and column
 * names, the referenced tables with their event names, and some integer codes.
 */
package un.asyref.UNCP4TAB;

public interface C_UNCP4TAB {

	public static final String CP4_COD = "CP4_COD";
	public static final String CP4_DSC = "CP4_DSC";
	public static final String CP4_DSC2 = "CP4_DSC2";
	public static final String CP4_DSC3 = "CP4_DSC3";
	public static final String CPR_COD = "CPR_COD";
	public static final String CPP_COD = "CPP_COD";
	public static final String SPE_TRA = "SPE_TRA";
	public static final String GEN_TRA = "GEN_TRA";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	public static final String WDE = "WDE";

	/**
	 * Each table name is paired with the event name of the same prefix in define_Ht, and CPP_TAB
	 * and CPR_TAB are also the tables the row check looks codes up in.
	 */
	public static final String CPR_TAB = "UN_CPR_TAB";
	public static final String CPP_TAB = "UN_CPP_TAB";
	public static final String CPP_TAB_EVENT = "CPP_TAB_EVENT";
	public static final String CPR_TAB_EVENT = "CPR_TAB_EVENT";
	public static final String CP4_CP3 = "UN_CP4_CP3";
	public static final String CP4_CP3_EVENT = "CP4_CP3_EVENT";
	public static final int DO_PRINT = 1034;
	public static final int CPR_LOAD = 1166;
	public static final int CPP_LOAD = 1167;
	public static final int C43_LOAD = 1168;
}
