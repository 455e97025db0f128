/*
 * Constants used by D_UNSHDCAR. They cover the two key column names and their descriptions,
 * validity date columns, the reference table names with the event names passed to define_Ht, the
 * WDE field name, and integer action codes.
 */
package un.asyref.UNSHDCAR;

public interface C_UNSHDCAR {
	public static final String SHD_COD          = "SHD_COD";
	public static final String CAR_COD          = "CAR_COD";
	public static final String SHD_COD_DESCRIPTION          = "Transit shed code";
	public static final String CAR_COD_DESCRIPTION          = "Carrier code";
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";
	public static final String SHD_TAB = "UN_SHD_TAB";
	public static final String SHD_TAB_EVENT = "SHD_TAB_EVENT";
	public static final String CAR_TAB = "UN_CAR_TAB";
	public static final String CAR_TAB_EVENT = "CAR_TAB_EVENT";
	/**
	 * Name of the date field that D_UNSHDCAR fills with the date used to check codes against the
	 * reference tables.
	 */
	public static final String WDE                = "WDE";
	public static final int    DO_PRINT           = 1034;
	public static final int    SHD_LOAD             = 1218;
	public static final int    CAR_LOAD             = 1217;
	
}
