/*
 * Names the fields of the UNVAMTAB table, its date and code fields, and its DO_PRINT code.
 */
package un.asyref.UNVAMTAB;

public interface C_UNVAMTAB {
	String VAM_COD="VAM_COD";
	String VAM_DSC="VAM_DSC";
	String VALID_FROM="VALID_FROM";
	String VALID_TO="VALID_TO";
	String BEG="BEG";
	String DAT="DAT";
	String END="END";
	String COD="COD";
	String DSC="DSC";
	int DO_PRINT=0x00000412;
}
