/*
 * Constants for D_UNCUOMOT: its two key columns, the validity bound columns, the two historized
 * reference tables with their event names, the WDE field and numeric action codes.
 */
package un.asyref.UNCUOMOT;

/**
* C_UNCUOMOT.java
*   Cuo Mot Table
*/
public interface C_UNCUOMOT {
	
    static final String CUO_COD        = "CUO_COD";
    static final String MOT_COD        = "MOT_COD";
    static final String VALID_FROM      = "VALID_FROM";
	static final String VALID_TO      = "VALID_TO";
	
    static final String CUO_TAB   = "UN_CUO_TAB";
    static final String CUO_TAB_EVENT   = "CUO_TAB_EVENT";
    static final String MOT_TAB   = "UN_MOT_TAB";
    static final String MOT_TAB_EVENT   = "MOT_TAB_EVENT";
    static final String WDE      = "WDE";

    
    static final int DO_PRINT=1034;
	static final int CUO_LOAD=1226;
	static final int MOT_LOAD=1227;
}
