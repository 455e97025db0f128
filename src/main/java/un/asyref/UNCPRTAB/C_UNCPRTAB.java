/*
 * Shared names for the UNCPRTAB editor: field and column names, two linked tables each paired with
 * an event name, and integer codes. D_UNCPRTAB and R_GetTemp implement this interface so they can
 * use the names unqualified.
 */
package un.asyref.UNCPRTAB;

public interface C_UNCPRTAB 
{
	public static final String CPR_COD = "CPR_COD";
	public static final String CPR_DSC = "CPR_DSC";
	public static final String ACT_COD = "ACT_COD";
	public static final String CPR_DEL = "CPR_DEL";
	public static final String CP1_COD = "CP1_COD";
	public static final String TEMP = "TEMP";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	public static final String WDE = "WDE";
	/**
	 * Table names passed to define_Ht and KR_HTSetDate, and used in the verifier lookups.
	 */
	public static final String ACT_TAB = "UN_ACT_TAB";
	public static final String ACT_TAB_EVENT = "ACT_TAB_EVENT";
	public static final String CP1_TAB = "UN_CP1_TAB";
	public static final String CP1_TAB_EVENT = "CP1_TAB_EVENT";
	public static final String CPR_TAB = "UN_CPR_TAB";
	public static final String CPR_TAB_EVENT = "CPR_TAB_EVENT";
	public static final int DO_PRINT = 1034;
	public static final int ACT_LOAD = 1171;
	public static final int CP1_LOAD = 1172;
	public static final int CPR_LOAD = 1572;
}
