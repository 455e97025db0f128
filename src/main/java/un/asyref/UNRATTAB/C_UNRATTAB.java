/*
 * Names the exchange-rate table's columns (currency code, reference unit, rate), the WDE
 * working-date field, their labels, the currency table UN_CUR_TAB with its event name, and the
 * print and currency load event numbers.
 */
package un.asyref.UNRATTAB;

public interface C_UNRATTAB {
	public final static String CUR_COD = "CUR_COD";// Currency code 
    public final static String CUR_REF = "CUR_REF";// Reference unit of currency
	public final static String RAT_EXC = "RAT_EXC";//Exchange rate    
    
	
	public final static String WDE = "WDE";

	
    public final static String CUR_COD_DESCRIPTION = "Currency code";// Currency code 
    public final static String CUR_REF_DESCRIPTION ="Reference unit of currency";
    public final static String RAT_EXC_DESCRIPTION="Exchange rate";    
    
    final static public String VALID_FROM= "VALID_FROM";
    final static public String VALID_TO= "VALID_TO";
    
	public final static String CUR_TAB = "UN_CUR_TAB";
    public final static String CUR_TAB_EVENT="CUR_TAB_EVENT";
    
    
    final static public int DO_PRINT = 1034;
    
    // Events
    public final static int CUR_LOAD=1162;

}
