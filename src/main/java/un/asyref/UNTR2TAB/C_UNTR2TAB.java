/*
 * Constants for the nature-of-transaction table, whose rows are keyed by a basic-nature code plus
 * their own code. It holds column names, labels, the WDE date field name, the UN_TR1_TAB reference
 * table with its event name, and integer action codes.
 */
package un.asyref.UNTR2TAB;

public interface C_UNTR2TAB {
	
	public static final String
	TR1_COD="TR1_COD",
	TR2_COD="TR2_COD",
	TR2_DSC="TR2_DSC",
	TR2_DSC2="TR2_DSC2",
	TR2_DSC3="TR2_DSC3",
	TR1_COD_DESCRIPTION="Basic nature of transaction code",
	TR2_COD_DESCRIPTION="Nature of transaction code",
	TR2_DSC_DESCRIPTION="Nature of transaction description",
	TR2_DSC_DESCRIPTION2="Nature of transaction description 2",
	TR2_DSC_DESCRIPTION3="Nature of transaction description 3",
	VALID_FROM="VALID_FROM",
	VALID_TO="VALID_TO",
	WDE="WDE",
	TR1_TAB="UN_TR1_TAB",
	TR1_TAB_EVENT="TR1_TAB_EVENT"
;
	public static final int
	DO_PRINT=1034,
	TR1_LOAD=1239
;	
}
