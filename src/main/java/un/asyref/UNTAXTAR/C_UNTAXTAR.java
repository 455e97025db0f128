/*
 * Constant names used by D_UNTAXTAR, which implements this interface: element and key names, the
 * two historized table and event names, element descriptions, and integer action IDs.
 */
package un.asyref.UNTAXTAR;

public interface C_UNTAXTAR {

	String LST_COD = "LST_COD";
	String HSC_COD = "HSC_COD";
	String HS6_COD = "HS6_COD";
	String TAR_PR1 = "TAR_PR1";
	String LST_COD_DESCRIPTION = "Taxation list code";
	String HSC_COD_DESCRIPTION = "Commodity code";
	String VALID_FROM = "VALID_FROM";
	String VALID_TO = "VALID_TO";
	String TAX_LST = "UN_TAX_LST";
	String TAX_LST_EVENT = "TAX_LST_EVENT";
	String TAR_TAB = "UN_TAR_TAB";
	String TAR_TAB_EVENT = "TAR_TAB_EVENT";
	String WDE = "WDE";
	
	int DO_PRINT = 1034;
	int LST_LOAD = 1240;
	int TAR_LOAD = 1340;
}
