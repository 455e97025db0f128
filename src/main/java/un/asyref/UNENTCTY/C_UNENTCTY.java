/*
 * Holds the country and entity field names, the reference table names, their event names and
 * numeric codes that D_UNENTCTY uses to build and check its model.
 */
package un.asyref.UNENTCTY;

/**
 * Interface con i valori delle costanti di riferimento interno
 */
public interface C_UNENTCTY {

  public final static String CTY_COD = "CTY_COD";
  public final static String ENT_COD = "ENT_COD";
  public final static String VALID_FROM = "VALID_FROM";
  public final static String VALID_TO = "VALID_TO";
  public final static String WDE = "WDE";
  /**
   * Unlike the field names, the table values differ from their constant names; each table is
   * registered for historization with its matching event constant.
   */
  public final static String CTY_TAB = "UN_CTY_TAB";
  public final static String CTY_TAB_EVENT = "CTY_TAB_EVENT";
  public final static String ENT_TAB = "UN_ENT_TAB";
  public final static String ENT_TAB_EVENT = "ENT_TAB_EVENT";

  public final static int DO_PRINT = 1034;

  public final static int CTY_LOAD = 1255;
  public final static int ENT_LOAD = 1256;

}
