/*
 * Column names and display labels for the currency table edited by D_UNCURTAB, plus an integer
 * code.
 */
package un.asyref.UNCURTAB;

public interface C_UNCURTAB {
    
    /**
     * Each column constant's value equals its name and is passed to addKey or addColumn.
     */
    public final static String CUR_COD="CUR_COD";
    public final static String CUR_DSC="CUR_DSC";
    public final static String CUR_DSC2="CUR_DSC2";
    public final static String CUR_DSC3="CUR_DSC3";
    
    public final static String CUR_COD_DESCRIPTION="Currency code";
    public final static String CUR_DSC_DESCRIPTION="Currency description";
    public final static String CUR_DSC_DESCRIPTION2="Currency description2";
    public final static String CUR_DSC_DESCRIPTION3="Currency description3";
    
    public final static int DO_PRINT=1034;
    
}
