package un.asyref.UNCP3TAB;

/**
 * This interface defines all constants for the event data page of the UNCP3TAB document.
 * 
 * @see D_UNCP3TAB
 * @see C_UNCP3TAB#CP3_COD
 * @see C_UNCP3TAB#CP3_DSC
 * @see C_UNCP3TAB#RUL_COD
 * @see C_UNCP3TAB#CP3_AGR
 * @see C_UNCP3TAB#CPR_VE2
 * @see C_UNCP3TAB#CPR_DS2
 * @see C_UNCP3TAB#VALID_FROM
 * @see C_UNCP3TAB#VALID_TO
 * @see C_UNCP3TAB#RUL_TAB
 * @see C_UNCP3TAB#RUL_TAB_EVENT
 * @see C_UNCP3TAB#CP4_CP3
 * @see C_UNCP3TAB#CP4_CP3_EVENT
 * @see C_UNCP3TAB#WDE
 * @see C_UNCP3TAB#DO_PRINT
 * @see C_UNCP3TAB#RUL_LOAD
 * @see C_UNCP3TAB#C43_LOAD
 */
public interface C_UNCP3TAB
{
  public static final String CP3_COD    = "CP3_COD";
  public static final String CP3_DSC    = "CP3_DSC";
  public static final String RUL_COD    = "RUL_COD";
  public static final String CP3_AGR    = "CP3_AGR";
  public static final String CPR_VE2    = "CPR_VE2";
  public static final String CPR_DS2    = "CPR_DS2";
  public static final String VALID_FROM = "VALID_FROM";
  public static final String VALID_TO   = "VALID_TO";
  /**
   * Historized table names carry the UN_ prefix. Each is paired with its *_EVENT name in define_Ht
   * and is also named in a KR_HTSetDate rule.
   */
  public static final String RUL_TAB   = "UN_RUL_TAB";
  public static final String RUL_TAB_EVENT = "RUL_TAB_EVENT";
  public static final String CP4_CP3   = "UN_CP4_CP3";
  public static final String CP4_CP3_EVENT = "CP4_CP3_EVENT";
  public static final String WDE        = "WDE";
  /**
   * Constant for button print.
   */
  public static final int    DO_PRINT   = 1034;
  /**
   * Load identifiers. Their values differ from each other and from DO_PRINT.
   */
  public static final int    RUL_LOAD = 1164;
  public static final int    C43_LOAD = 1264;
  
}
