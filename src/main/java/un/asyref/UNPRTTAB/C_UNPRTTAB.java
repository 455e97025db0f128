/*
 * Names the printer table's columns (code, description, setup), their display labels, the validity
 * column names and the print event number used by D_UNPRTTAB.
 */
package un.asyref.UNPRTTAB;

public interface C_UNPRTTAB {
	final static public String PRT_COD = "PRT_COD";	 
    final static public String PRT_DSC = "PRT_DSC";
    final static public String PRT_STP = "PRT_STP";

    	
    final static public String PRT_COD_DESCRIPTION = "Printer code";
    final static public String PRT_DSC_DESCRIPTION = "Printer description";
    final static public String PRT_STP_DESCRIPTION = "Printer setup";
    
    final static public String VALID_FROM= "VALID_FROM";
    final static public String VALID_TO= "VALID_TO";
    
    final static public int DO_PRINT = 1034;
    
  





}
