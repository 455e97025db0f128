/*
 * Field-name constants for UNBUDTAB: the key, the description and the validity columns, plus the
 * DO_PRINT integer code.
 */
package un.asyref.UNBUDTAB;

public interface C_UNBUDTAB {
  public static final String BUD_COD = "BUD_COD";
  public static final String BUD_DSC = "BUD_DSC";
  public static final String VALID_FROM = "VALID_FROM";
  public static final String VALID_TO = "VALID_TO";
  public static final int DO_PRINT = 1034;
}
