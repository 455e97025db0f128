/*
 * Holds the fraud table field names with their readable labels, plus the validity column names;
 * D_UNFRDTAB uses FRD_COD as key and FRD_DSC as column.
 */
package un.asyref.UNFRDTAB;

/**
 * Interface con i valori delle costanti di riferimento interno
 */
public interface C_UNFRDTAB {
	public final static String FRD_COD = "FRD_COD";
	public final static String FRD_DSC = "FRD_DSC";
	public final static String FRD_COD_DESCRIPTION = "Fraud code";
	public final static String FRD_DSC_DESCRIPTION = "Fraud description";
	public final static String VALID_FROM = "VALID_FROM";
	public final static String VALID_TO = "VALID_TO";

	public final static int DO_PRINT = 1034;
}
