/*
 * Shares the field names, the reference table and event identifiers and two integer codes with
 * D_UNAGCTAB, which implements this interface so it can use them unqualified.
 */
package un.asyref.UNAGCTAB;

public interface C_UNAGCTAB {

    public static final String CAR_COD = "CAR_COD";

    public static final String AGC_NAM = "AGC_NAM";

    public static final String AGC_ADR = "AGC_ADR";

    public static final String AGC_AD2 = "AGC_AD2";

    public static final String AGC_AD3 = "AGC_AD3";

    public static final String AGC_AD4 = "AGC_AD4";

    public static final String AGC_TEL = "AGC_TEL";

    public static final String AGC_FAX = "AGC_FAX";

    public static final String VALID_FROM = "VALID_FROM";

    public static final String VALID_TO = "VALID_TO";

    public static final String WDE = "WDE";

    /**
     * CAR_TAB names the table that the row check and the WDE date rule look up.
     */
    public static final String CAR_TAB = "UN_CAR_TAB";

    public static final String CAR_TAB_EVENT = "CAR_TAB_EVENT";

    public static final int DO_PRINT = 1034;

    public static final int CAR_LOAD = 1161;

}
