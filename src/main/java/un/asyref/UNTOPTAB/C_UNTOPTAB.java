/*
 * Constants for the terms-of-payment table: column names used by D_UNTOPTAB, a readable label for
 * each code or description column, validity column names and one integer action code.
 */
package un.asyref.UNTOPTAB;

public interface C_UNTOPTAB {

	public static final String
		TOP_COD="TOP_COD",
		TOP_DSC="TOP_DSC",
		TOP_DSC2="TOP_DSC2",
		TOP_DSC3="TOP_DSC3",
		TOP_COD_DESCRIPTION="Terms of payment code",
		TOP_DSC_DESCRIPTION="Terms of payment description",
		TOP_DSC_DESCRIPTION2="Terms of payment description 2",
		TOP_DSC_DESCRIPTION3="Terms of payment description 3",
		VALID_FROM="VALID_FROM",
		VALID_TO="VALID_TO"
	;

	public static final int
		DO_PRINT=1034
	;

}
