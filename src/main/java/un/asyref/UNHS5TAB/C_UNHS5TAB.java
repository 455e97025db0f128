/*
 * Holds the shared names and codes for the sub-heading table's document: its columns, the heading
 * table it refers to, the WDE and TEMP editor names, display descriptions, validity columns and
 * interaction codes. D_UNHS5TAB implements this interface.
 */
package un.asyref.UNHS5TAB;

public interface C_UNHS5TAB {
  /**
   * Columns
   */
  public final static String HS5_COD = "HS5_COD";
  public final static String HS5_DSC = "HS5_DSC";
  /**
   * Uses the same name as the heading table's key column, so a row's value can be matched in
   * UN_HS4_TAB.
   */
  public final static String HS4_COD = "HS4_COD";
  /**
   * Referenced tables and their events
   */
  public static final String HS4_TAB = "UN_HS4_TAB";
  public static final String HS4_TAB_EVENT = "HS4_TAB_EVENT";
  public static final String HS5_TAB = "UN_HS5_TAB";
  public static final String HS5_TAB_EVENT = "HS5_TAB_EVENT";
  /**
   * Work Date Editor
   */
  public final static String WDE = "WDE";
  /**
   * Temporary sub-heading suffix
   */
  public final static String TEMP = "TEMP";

  /**
   * Fields Descriptions
   */
  public final static String HS5_COD_DESCRIPTION = "Sub-heading code";
  public final static String HS5_DSC_DESCRIPTION = "Sub-heading description";
  public final static String HS4_COD_DESCRIPTION = "Heading code";
  //
  /**
   * Validity columns
   */
  public final static String VALID_FROM = "VALID_FROM";
  public final static String VALID_TO = "VALID_TO";
  //
  public final static int DO_PRINT = 1034;
  /**
   * This value differs from HS4_LOAD in C_UNHS4TAB.
   */
  public final static int HS4_LOAD = 1189;
  public final static int HS5_LOAD = 1589;
}
