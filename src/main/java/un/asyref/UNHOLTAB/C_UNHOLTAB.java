/*
 * Constants for D_UNHOLTAB: column identifiers, the referenced UN_CUO_TAB table and its event
 * name, display labels, validity column names, and action codes for printing and remote loading.
 */
package un.asyref.UNHOLTAB;

public interface C_UNHOLTAB {

	/**Define fields IDs in D_UNHOLTAB*/
	public final static String CUO_COD = "CUO_COD";
	public final static String HOLIDAY = "HOLIDAY";
	public final static String HOL_FLA = "HOL_FLA";
	public final static String WDE = "WDE";
	
	/**
	 * D_UNHOLTAB passes this table to define_Ht and checks each row's CUO_COD against it.
	 */
	public final static String CUO_TAB = "UN_CUO_TAB";
	public final static String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	
	public final static String CUO_COD_DESCRIPTION = "Office code";
	public final static String HOL_DAY_DESCRIPTION = "Date of non-working day";
	public final static String HOL_FLA_DESCRIPTION = "Indicator flag";
	public final static String VALID_FROM = "VALID_FROM";
	public final static String VALID_TO = "VALID_TO";
	
	//ACTION EVENT  
	public final static int DO_PRINT = 1034; 
	/* remote data loading */
	public final static int CUO_LOAD = 1259;
}
