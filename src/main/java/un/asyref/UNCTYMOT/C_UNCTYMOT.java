/*
 * Names used by D_UNCTYMOT: the two key columns, the WDE date field, the UN_CTY_TAB and UN_MOT_TAB
 * tables each paired with an event name, and integer codes.
 */
package un.asyref.UNCTYMOT;

public interface C_UNCTYMOT 
{
	public static final String CTY_COD = "CTY_COD";
	public static final String MOT_COD = "MOT_COD";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	public static final String WDE = "WDE";
	public static final String CTY_TAB = "UN_CTY_TAB";
	public static final String CTY_TAB_EVENT = "CTY_TAB_EVENT";
	public static final String MOT_TAB = "UN_MOT_TAB";
	public static final String MOT_TAB_EVENT = "MOT_TAB_EVENT";
	public static final int DO_PRINT = 1034;
	public static final int CTY_LOAD = 1255;
	public static final int MOT_LOAD = 1256;

}
