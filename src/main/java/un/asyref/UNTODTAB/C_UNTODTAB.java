/*
 * Constants for the terms-of-delivery table: column names used by D_UNTODTAB, a readable label for
 * each code or description column, validity column names and one integer action code.
 */
package un.asyref.UNTODTAB;

public interface C_UNTODTAB {

	public static final String
		TOD_COD="TOD_COD",
		TOD_DSC="TOD_DSC",
		TOD_DSC2="TOD_DSC2",
		TOD_DSC3="TOD_DSC3",
		TOD_COD_DESCRIPTION="Terms of delivery code",
		TOD_DSC_DESCRIPTION="Terms of delivery description",
		TOD_DSC_DESCRIPTION2="Terms of delivery description 2",
		TOD_DSC_DESCRIPTION3="Terms of delivery description 3",
		VALID_FROM="VALID_FROM",
		VALID_TO="VALID_TO"
	;

	public static final int
		DO_PRINT=1034
	;

}
