/*
 * Names the quota table's columns, the code plus three descriptions, with their display labels and
 * the validity and print constants.
 */
package un.asyref.UNQUOTAB;

public interface C_UNQUOTAB {
	final static public String QUO_COD = "QUO_COD";	 
    final static public String QUO_DSC = "QUO_DSC";
    final static public String VALID_FROM= "VALID_FROM";
    final static public String VALID_TO= "VALID_TO";
    final static public String QUO_DSC2 = "QUO_DSC2";
    final static public String QUO_DSC3 = "QUO_DSC3";
    
    	
    final static public String QUO_COD_DESCRIPTION = "Quota reference code";
    final static public String QUO_DSC_DESCRIPTION = "Quota code description";
    /**
     * In the label constants the number follows DESCRIPTION, while the column names put it after
     * DSC.
     */
    final static public String QUO_DSC_DESCRIPTION2 = "Quota code description 2";
    final static public String QUO_DSC_DESCRIPTION3 = "Quota code description 3";
    
    
    final static public int DO_PRINT = 1034;
    
  



}
