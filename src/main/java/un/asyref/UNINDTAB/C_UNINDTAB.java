/*
 * Constants for the indicator editor: key and description field names with their display texts,
 * validity column names and a print code.
 */
package un.asyref.UNINDTAB;

public interface C_UNINDTAB {
	static final String IND_COD="IND_COD";
	static final String IND_DSC="IND_DSC";

	
	static final String IND_COD_DESCRIPTION="Indicator code";
	static final String IND_DSC_DESCRIPTION="Indicator description";


	static final String VALID_FROM="VALID_FROM";
	static final String VALID_TO="VALID_TO";


	static final int DO_PRINT=1034;

}
