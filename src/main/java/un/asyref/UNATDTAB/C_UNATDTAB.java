/*
 * Names the key, the three description fields and the validity dates of the UNATDTAB document,
 * along with the integer DO_PRINT.
 */
package un.asyref.UNATDTAB;

public interface C_UNATDTAB {

	public static final String ATD_COD 			=	"ATD_COD"    ;		
	public static final String ATD_DSC 			=	"ATD_DSC"    ;		
	public static final String ATD_DSC2 			=	"ATD_DSC2"    ;	
	public static final String ATD_DSC3 			=	"ATD_DSC3"    ;	
	public static final String VALID_FROM 			=	"VALID_FROM"    ;
	public static final String VALID_TO 			=	"VALID_TO"    ;

		
	public static final int		DO_PRINT		= 1034;

	
}
