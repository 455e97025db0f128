package un.asyref.UNCOLTAB;

/**
 * This interface defines all constants for the event data page of the
 * UNCOLTAB document.
 * 
 * @see D_UNCOLTAB
 * @see C_UNCOLTAB#COL_DSC
 * @see C_UNCOLTAB#COL_NUM
 * @see C_UNCOLTAB#VALID_FROM
 * @see C_UNCOLTAB#VALID_TO 
 * @see C_UNCOLTAB#DO_PRINT
 */
public interface C_UNCOLTAB
{
  /**
   * Column keys. Each value equals its constant name and is what D_UNCOLTAB passes to addKey and
   * addColumn.
   */
  public static final String COL_NUM  = "COL_NUM";
  public static final String COL_DSC  = "COL_DSC";
  public static final String VALID_FROM   = "VALID_FROM";
  public static final String VALID_TO = "VALID_TO";
  
  /**
   * Constant for button print.
   */
  public static final int DO_PRINT    = 1034;
}
