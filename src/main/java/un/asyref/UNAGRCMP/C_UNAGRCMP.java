package un.asyref.UNAGRCMP;

/**
 * Les donnees sources:
 * AGR_COD: ID de l'agent
 * CMP_COD: ID de la compagnie
 * BEG: date du debut de l'intervalle
 * END: date de fin de l'intervalle
 *
 * Les donnees de la table des accords avec les compagnies:
 * AGR_COD: ID de l'agent
 * CMP_COD: ID de la compagnie
 * WDE: date de fonctionnement
 * VALID_FROM: date du debut de l'intervalle
 * VALID_TO: date de fin de l'intervalle
 */
public interface C_UNAGRCMP {

    /**
     * Column and field names for agreements between an agent and a company. Agents are checked in
     * AGR_TAB. Companies are checked on the server through CMP_CHK: COD and DAT are sent, and NAM
     * and STA are read back.
     */
    public static final String DAT = "DAT";

    public static final String BEG = "BEG";

    public static final String END = "END";

    public static final String AGR_COD = "AGR_COD";

    public static final String CMP_COD = "CMP_COD";

    public static final String VALID_FROM = "VALID_FROM";

    public static final String VALID_TO = "VALID_TO";

    public static final String WDE = "WDE";

    public static final String NAM = "NAM";

    public static final String STA = "STA";

    public static final String COD = "COD";

    /**
     * This is the event the row verifier sends. CHK_CMP, 1429, is a different code.
     */
    public static final int CMP_CHK = 1161;

    public static final String AGR_TAB = "UN_AGR_TAB";

    public static final String AGR_TAB_EVENT = "AGR_TAB_EVENT";

    public static final String CMP_TAB = "UN_CMP_TAB";

    public static final String CMP_TAB_EVENT = "CMP_TAB_EVENT";

    public static final int DO_PRINT = 1034;

    public static final int AGR_LOAD = 1165;

    public static final int CMP_LOAD = 1166;

    public static final int CHK_CMP = 1429;

}
