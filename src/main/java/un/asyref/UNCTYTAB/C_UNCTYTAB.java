/*
 * Constants naming the columns, the historized reference tables with their event names and the
 * numeric action codes that D_UNCTYTAB uses.
 */
package un.asyref.UNCTYTAB;

/**
* C_UNCTYTAB.java
*   
*/
public interface C_UNCTYTAB {

	static final String CTY_COD        = "CTY_COD";
	static final String CTY_DSC   = "CTY_DSC";
	static final String CTY_DSC3   = "CTY_DSC3";
	static final String CTY_DSC2   = "CTY_DSC2";
	static final String RUL_COD      = "RUL_COD";
	static final String RUL_DSC      = "RUL_DSC";
	static final String WDE      = "WDE";
	/**
	 * Each UN_ table name is paired with its _EVENT name in define_Ht; RUL_TAB is also the table
	 * the row verifier searches.
	 */
	static final String CTY_MOT   = "UN_CTY_MOT";
	static final String CTY_MOT_EVENT   = "CTY_MOT_EVENT";
	static final String PRF_CTY   = "UN_PRF_CTY";
	static final String PRF_CTY_EVENT   = "PRF_CTY_EVENT";
	static final String RUL_TAB   = "UN_RUL_TAB";
	static final String RUL_TAB_EVENT   = "RUL_TAB_EVENT";
	static final String VALID_FROM      = "VALID_FROM";
	static final String VALID_TO      = "VALID_TO";
	
	
	static final int DO_PRINT=1034;
	static final int RUL_LOAD=1195;
	static final int CTM_LOAD=1125;
	static final int PRC_LOAD=1225;
}
