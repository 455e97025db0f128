/*
 * Declares string constants whose values are exactly their own names, so classes implementing this
 * interface can use these identifiers without repeating literals.
 */
package un.asyref.UNDECTABView;

public interface C_UNDECTABView {

  /**
   * The values are matched by text, so changing a value without its name breaks that pairing.
   */
  public final static String CMP = "CMP";
  public final static String COD = "COD";
  public final static String AD1 = "AD1";
  public final static String AD2 = "AD2";
  public final static String AD3 = "AD3";
  public final static String AD4 = "AD4";
  public final static String FAX = "FAX";
  public final static String NAM = "NAM";
  public final static String TEL = "TEL";
  public final static String TEX = "TEX";
  public final static String FLG = "FLG";
  public final static String STA = "STA";
  public final static String KEY = "KEY";
  public final static String DAT = "DAT";
  public final static String BEG = "BEG";
  public final static String END = "END";

}
