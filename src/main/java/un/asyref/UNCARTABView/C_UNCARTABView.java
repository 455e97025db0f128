/*
 * Eight string constants for the UNCARTABView fields, each one equal to its own name.
 */
package un.asyref.UNCARTABView;

public interface C_UNCARTABView {
  public static final String COD = "COD";
  public static final String NAM = "NAM";
  public static final String ADR1 = "ADR1";
  public static final String ADR2 = "ADR2";
  public static final String ADR3 = "ADR3";
  public static final String BEG = "BEG";
  public static final String END = "END";
  public static final String DAT = "DAT";
}
