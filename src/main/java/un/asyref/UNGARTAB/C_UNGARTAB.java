/*
 * Constants shared by the guarantee table editor: field identifiers, their display labels,
 * validity column names and the print action code.
 */
package un.asyref.UNGARTAB;

public interface C_UNGARTAB {

	/**Define fields IDs in D_UNGARTAB*/
	public final static String GAR_COD = "GAR_COD";
	public final static String GAR_DSC = "GAR_DSC";
	public final static String GAR_COD_DESCRIPTION = "Guarantee code";
	public final static String GAR_DSC_DESCRIPTION = "Guarantee description";
	public final static String VALID_FROM = "VALID_FROM";
	public final static String VALID_TO = "VALID_TO";
	
	//ACTION EVENT  
	public final static int DO_PRINT = 1034;

}
