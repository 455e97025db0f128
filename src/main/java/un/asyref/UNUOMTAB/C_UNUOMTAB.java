/*
 * Holds the unit of measure column names, their display titles, the validity column names and a
 * print value, 1034, used with D_UNUOMTAB.
 */
package un.asyref.UNUOMTAB;

/**
 * UN unit of measure list
 */
public interface C_UNUOMTAB  {

  public static final String UOM_COD               		= "UOM_COD";
  public static final String UOM_DSC               		= "UOM_DSC";
  /**
   * UOM_DSC2 and UOM_DSC3 are the columns that D_UNUOMTAB leaves without non-empty checks.
   */
  public static final String UOM_DSC2               	= "UOM_DSC2";
  public static final String UOM_DSC3               	= "UOM_DSC3";

  public static final String UOM_COD_TITLE  		= "Statistical unit code" ;
  public static final String UOM_DSC_TITLE  		= "Statistical unit description" ;
  /**
   * The title names end in 2 and 3 after TITLE, unlike the column names.
   */
  public static final String UOM_DSC_TITLE2  		= "Statistical unit description 2" ;
  public static final String UOM_DSC_TITLE3  		= "Statistical unit description 3" ;


	public final static String VALID_FROM             = "VALID_FROM" ;
	public final static String VALID_TO               = "VALID_TO" ;

  public static final int DO_PRINT 					= (1<<10) + (1<<3) + (1<<1);
}
