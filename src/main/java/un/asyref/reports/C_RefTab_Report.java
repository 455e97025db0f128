/*
 * Gives the field and segment names of the report document D_RefTab_Report, plus its operation and
 * event codes. In that document SOR, DEL, PAR and DAT name segments, and TAB, besides being a TYP
 * value, is also a top-level field.
 */
package un.asyref.reports;

public interface C_RefTab_Report {
	
	String OP_REPORT="Report";
	int OI_REPORT=0x00000101;
	int DO_REPORT=0x00000401;
	int TASK_REPORT=0x00000402;
	int DO_PARAMS=0x00000BD0;
	int DO_VIEWER=0x00000BD1;

	String TLE="TLE";
	
	String SOR="SOR";
	String COD="COD";
	String DSC="DSC";
	String TYP="TYP";
	
	//TYP
	String TAB="TAB";						
	String TIT="TIT";
	String NBC="NBC";
	String NMC="NMC";
	String NBF="NBF";
	String NMF="NMF";
	String JRF="JRF";
	
	//CTY (nazioni)
	String CTY_COD="CTY_COD";
	String CTY_DSC="CTY_DSC";
	String CTY_DSC3="CTY_DSC3";
	String CTY_DSC2="CTY_DSC2";
	
	String RUL_COD="RUL_COD";
	String RNK="RNK";
	
	
	/**
	 * 0x00000412 equals 1034, the same DO_PRINT value as in C_UNWHSCMP and C_UNWHSTAB.
	 */
	int DO_PRINT=0x00000412;
	
	
	String DAT="DAT";
	String BEG="BEG";
	String END="END";
	
	String VALID_FROM="VALID_FROM";
	String VALID_TO="VALID_TO";
	

	String LNG="LNG"; // language
	String PAR="PAR";
	String PA1="PA1";
	String PA2="PA2";
	String PA3="PA3";
	
	String DEL="DEL";
	String MAL="MAL";
	String VWR="VWR";

	String TLE2="TLE2";
	String SRC="SRC";
	String DST="DST";
	
	String PDF="COL";
	String XLS="XLS";
	String COL="COL";


}
