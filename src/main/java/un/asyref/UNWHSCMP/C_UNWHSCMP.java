/*
 * Names the fields, titles, linked tables and event codes used by D_UNWHSCMP. CMP_CHK is the
 * server event it sends to check a company, and WHS_TAB is the warehouse table whose history it
 * follows.
 */
package un.asyref.UNWHSCMP;

public interface C_UNWHSCMP {
	String WHS_COD="WHS_COD";
	String CMP_COD="CMP_COD";	
	String WHS_COD_TITLE="Warehouse code";
	String CMP_COD_TITLE="Company code";	
	
	String VALID_FROM="VALID_FROM";
	String VALID_TO="VALID_TO";
	
	String WHS_TAB="UN_WHS_TAB";
	String WHS_TAB_EVENT="WHS_TAB_EVENT";	
	String CMP_TAB="UN_CMP_TAB";
	String CMP_TAB_EVENT="CMP_TAB_EVENT";	
	
	int DO_PRINT=1034;
	String WDE="WDE";
	
	int CMP_CHK=1161;	
	int CMP_LOAD=1239;
	int WHS_LOAD=1238;
	
	String BEG="BEG";
	String DAT="DAT";
	String NAM="NAM";
	String STA="STA";
	String COD="COD";
	
	String END="END";
	
}
