package un.asyref.UNCP4CP3;

/**
 * This interface defines all constants for the event data page of the UNCP4CP3 document.
 * 
 * @see D_UNCP4CP3
 */

public interface C_UNCP4CP3
{
  public static final String CP4_COD    = "CP4_COD";
  public static final String CP3_COD		  = "CP3_COD";
  public static final String CP3_DSC     = "CP3_DSC";
  public static final String VALID_FROM = "VALID_FROM";
  public static final String VALID_TO   = "VALID_TO";
  /**
   * FORM_ID's value is "Form", not its constant name.
   */
  public static final String FORM_ID = "Form";
  public static final String WDE = "WDE";
  /**
   * Historized table names, passed with their *_EVENT names in pairs to define_Ht.
   */
  public static final String CP3_TAB = "UN_CP3_TAB";
  public static final String CP4_TAB = "UN_CP4_TAB";
  public static final String CP3_TAB_EVENT = "CP3_TAB_EVENT";
  public static final String CP4_TAB_EVENT = "CP4_TAB_EVENT";
  /**
   * Constant for button print.
   */
  public static final int    DO_PRINT   = 1034;
  /**
   * Load identifiers. CP4_LOAD and CP3_LOAD differ by one, and DO_PRINT has the same value as in
   * the other documents.
   */
  public static final int    CP4_LOAD = 1155;
  public static final int    CP3_LOAD = 1156;
}
