/*
 * Names and integer codes for the UNCARTAB document and its checks: the key, address, phone, fax
 * and telex columns, the CMP_COD company link, the WDE date field, and the UN_CMP_TAB and
 * UN_SHD_CAR tables with their event names.
 */
package un.asyref.UNCARTAB;

public interface C_UNCARTAB {

  public static final String CAR_COD = "CAR_COD";
  public static final String CAR_NAM = "CAR_NAM";
  public static final String CAR_ADR = "CAR_ADR";
  public static final String CAR_AD2 = "CAR_AD2";
  public static final String CAR_AD3 = "CAR_AD3";
  public static final String CAR_AD4 = "CAR_AD4";
  public static final String CAR_TEL = "CAR_TEL";
  public static final String CAR_FAX = "CAR_FAX";
  public static final String CAR_TLX = "CAR_TLX";
  public static final String CMP_COD = "CMP_COD";
  public static final String BEG = "BEG";
  public static final String END = "END";
  /**
   * NAM, STA, COD and DAT are field names in the data exchanged through the CMP_CHK event: the
   * company check fills COD and DAT in the data it sends and reads NAM and STA from the result.
   */
  public static final String NAM = "NAM";
  public static final String STA = "STA";
  public static final String COD = "COD";
  public static final String DAT = "DAT";
  public static final int CMP_CHK = 1161;
  public static final String CMP_TAB = "UN_CMP_TAB";
  public static final String CMP_TAB_EVENT = "CMP_TAB_EVENT";
  public static final String SHD_CAR = "UN_SHD_CAR";
  public static final String SHD_CAR_EVENT = "SHD_CAR_EVENT";
  public static final String WDE = "WDE";
  public static final String VALID_FROM = "VALID_FROM";
  public static final String VALID_TO = "VALID_TO";
  public static final int DO_PRINT = 1034;
  public static final int CMP_LOAD = 1159;
  public static final int SHC_LOAD = 1160;
}
