/*
 * Holds the column names and titles for a view of the treatments list. It repeats every constant
 * of C_UNTRTTAB and adds DAT_BEG and DAT_END, which have no title constants.
 */
package un.asyref.UNTRTTABView;

/**
 * UN treatments list view
 */
public interface C_UNTRTTABView  {

  public static final String TRT_NAM           		= "TRT_NAM";
  public static final String CHM_NAM           		= "CHM_NAM";
  public static final String TRT_DURATION      		= "TRT_DURATION";
  public static final String UNIT_DURATION     		= "UNIT_DURATION";
  public static final String TRT_TEMP          		= "TRT_TEMP";
  public static final String UNIT_TEMP         		= "UNIT_TEMP";
  public static final String TRT_CCT           		= "TRT_CCT";
  /**
   * Start and end date columns found only in the view interface, which keeps VALID_FROM and
   * VALID_TO as well.
   */
  public static final String DAT_BEG           		= "DAT_BEG";
  public static final String DAT_END           		= "DAT_END";

  public static final String TRT_NAM_TITLE  		= "Treatment name" ;
  public static final String CHM_NAM_TITLE  		= "Chemical description" ;
  public static final String TRT_DURATION_TITLE  	= "Duration" ;
  public static final String UNIT_DURATION_TITLE  	= "Duration unit" ;
  public static final String TRT_TEMP_TITLE  		= "Temperature" ;
  public static final String UNIT_TEMP_TITLE  		= "Temperature unit qualifier" ;
  public static final String TRT_CCT_TITLE  		= "Description of concentartion" ;


	public final static String VALID_FROM             = "VALID_FROM" ;
	public final static String VALID_TO               = "VALID_TO" ;

  /**
   * Equals 1034, the same print value as C_UNTRTTAB.
   */
  public static final int DO_PRINT 					= (1<<10) + (1<<3) + (1<<1);
}
