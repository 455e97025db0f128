package un.asyref.UNENTTAB;

/**
 * Interface con i valori delle costanti di riferimento interno
 */
public interface C_UNENTTAB {
  /**
   * VALID_FROM and VALID_TO are not added as columns by D_UNENTTAB.
   */
  public final static String ENT_COD   = "ENT_COD";
  public final static String ENT_DSC   = "ENT_DSC";
  public final static String WDE   = "WDE";
  public final static String VALID_FROM   = "VALID_FROM";
  public final static String VALID_TO   = "VALID_TO";

  public final static int DO_PRINT = 1034;
}
