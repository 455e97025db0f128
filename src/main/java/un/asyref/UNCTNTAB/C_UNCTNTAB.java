/*
 * Field names and an integer code shared with D_UNCTNTAB, which implements this interface.
 */
package un.asyref.UNCTNTAB;

public interface C_UNCTNTAB
{
	public static final String CTN_TYP = "CTN_TYP";
	public static final String CTN_DSC = "CTN_DSC";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";	
	public static final int DO_PRINT = 1034;
}
