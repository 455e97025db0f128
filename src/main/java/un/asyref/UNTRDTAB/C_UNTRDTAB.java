/*
 * Holds the string constants for the transport document code list: display descriptions, the
 * column names that D_UNTRDTAB registers, the validity column names and a print value.
 */
package un.asyref.UNTRDTAB;

/**
 * UN Transport document code list
 */
public interface C_UNTRDTAB  {

  public static final String TRD_COD_DESCRIPTION  		= "Transport document code" ;
  public static final String TRD_DSC_DESCRIPTION  		= "Transport document description" ;
  public static final String TRD_GRP_DESCRIPTION  		= "Transport groupage" ;
  public static final String TRD_CTL_DESCRIPTION  		= "Control of TIR carnet" ;

  /**
   * Column names passed to addKey and addColumn.
   */
  public static final String TRD_COD               		= "TRD_COD";
  public static final String TRD_DSC               		= "TRD_DSC";
  public static final String TRD_GRP               		= "TRD_GRP";
  public static final String TRD_CTL               		= "TRD_CTL";


	public final static String VALID_FROM             = "VALID_FROM" ;
	public final static String VALID_TO               = "VALID_TO" ;

  /**
   * Sums bits 10, 3 and 1, giving 1034.
   */
  public static final int DO_PRINT 											= (1<<10) + (1<<3) + (1<<1);
}
