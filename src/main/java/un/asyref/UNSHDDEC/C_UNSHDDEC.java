/*
 * Shared string keys and integer codes for the shed–declarant editor: field and column names,
 * historized table and event names, display labels, and numeric event codes, of which DEC_CHK is
 * the one the row check sends through applyMiddleEvent.
 */
package un.asyref.UNSHDDEC;

public interface C_UNSHDDEC {
	
	String SHD_COD = "SHD_COD";
	String DEC_COD = "DEC_COD";
	String SHD_COD_DESCRIPTION = "Transit shed code";
	String DEC_COD_DESCRIPTION = "Declarant code";
	String VALID_FROM = "VALID_FROM";
	String VALID_TO = "VALID_TO";
	String SHD_TAB = "UN_SHD_TAB";
	String SHD_TAB_EVENT = "SHD_TAB_EVENT";
	String DEC_TAB = "UN_DEC_TAB";
	String DEC_TAB_EVENT = "DEC_TAB_EVENT";
	String WDE = "WDE";
	int DO_PRINT = 1034;
	int SHD_LOAD = 1235;
	int DEC_LOAD = 1236;
	String BEG = "BEG";
	String END = "END";
	String NAM = "NAM";
	String STA = "STA";
	String COD = "COD";
	String DAT = "DAT";
	int DEC_CHK = 1161;

}
