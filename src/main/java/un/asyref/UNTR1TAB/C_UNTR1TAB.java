/*
 * Constants for the basic-nature-of-transaction table: column names used by D_UNTR1TAB, a readable
 * label for each code or description column, validity column names and one integer action code.
 */
package un.asyref.UNTR1TAB;

public interface C_UNTR1TAB {
	public static final String
	TR1_COD="TR1_COD",
	TR1_DSC="TR1_DSC",
	TR1_DSC2="TR1_DSC2",
	TR1_DSC3="TR1_DSC3",
	TR1_COD_DESCRIPTION="Basic nature of transaction code",
	TR1_DSC_DESCRIPTION="Basic nature of transaction description",
	TR1_DSC_DESCRIPTION2="Basic nature of transaction description 2",
	TR1_DSC_DESCRIPTION3="Basic nature of transaction description 3",
	VALID_FROM="VALID_FROM",
	VALID_TO="VALID_TO"
;
	public static final int
	DO_PRINT=1034
;	
}
