package un.asyref.UNAGDTAB;

/**
 *
 * Les donnees sources:
 * BEG:date du debut de l'intervalle
 * END:date de fin de l'intervalle
 *
 * Les donnees de la table:
 * DEC_COD: declarant ID
 * AGD_NAM: nom du declarant
 * VALID_FROM: date du debut de l'intervalle
 * VALID_TO: date de fin de l'intervalle
 * WDE: date du fonctionnement
 */
public interface C_UNAGDTAB {

    /**
     * Table columns. The BEG through DAT names further down are field names for the declarant
     * check: COD and DAT are sent, and NAM and STA are read from the result.
     */
    public static final String DEC_COD = "DEC_COD";

    public static final String AGD_NAM = "AGD_NAM";

    public static final String VALID_FROM = "VALID_FROM";

    public static final String VALID_TO = "VALID_TO";

    public static final String WDE = "WDE";

    public static final String DEC_TAB = "UN_DEC_TAB";

    public static final String DEC_TAB_EVENT = "DEC_TAB_EVENT";

    public static final int DO_PRINT = 1034;

    public static final int DEC_LOAD = 1230;

    public static final String BEG = "BEG";
    public static final String END ="END";
    public static final String NAM ="NAM";
    public static final String STA ="STA";
    public static final String COD ="COD";
    public static final String DAT ="DAT";

    /**
     * Event number passed to applyMiddleEvent for the declarant check.
     */
    public static final int DEC_CHK=1161;

}
