/*
 * Constants for the sealing party table: column names for the code, description and validity
 * dates, their human-readable descriptions, and an integer action constant DO_PRINT.
 */
package un.asyref.UNSEATAB;

public interface C_UNSEATAB {
	public static final String SEA_COD			= "SEA_COD";
	public static final String SEA_DSC			= "SEA_DSC";
	public static final String SEA_COD_DESCRIPTION	      = "Sealing party code";
	public static final String SEA_DSC_DESCRIPTION        = "Sealing party description";
	public static final String VALID_FROM		= "VALID_FROM";
	public static final String VALID_TO			= "VALID_TO";
	public static final int    DO_PRINT         = 1034;
	
}
