/*
 * Names the fields of the UNATITAB document: the key ATI_COD, the further columns, VALID_FROM,
 * VALID_TO and the working date WDE. Also names two history tables with their event names, plus
 * integer constants.
 */
package un.asyref.UNATITAB;

public interface C_UNATITAB {

	public static final String ATI_COD 			=	"ATI_COD"    ;
	public static final String ATI_SDC 			=	"ATI_SDC"    ;
	public static final String ATI_LDC 			=	"ATI_LDC"    ;
	public static final String TAX_COD 			=	"TAX_COD"    ;
	public static final String BUD_COD 			=	"BUD_COD"    ;
	public static final String BUD_LIN 			=	"BUD_LIN"    ;
	public static final String ATI_FRM 			=	"ATI_FRM"    ;
	public static final String VALID_FROM 	=	"VALID_FROM" ;
	public static final String VALID_TO 	=	"VALID_TO" ;
	public static final String WDE 	=	"WDE" ;

	/**
	 * D_UNATITAB registers TAX_TAB and BUD_TAB and checks TAX_COD and BUD_COD against them,
	 * reading VALID_TO from whichever entry matches.
	 */
	public static final String BUD_TAB      = 			"UN_BUD_TAB";
	public static final String BUD_TAB_EVENT     =		"BUD_TAB_EVENT";
	public static final String TAX_TAB_EVENT     =		"TAX_TAB_EVENT";
	public static final String TAX_TAB      = 			"UN_TAX_TAB";

	public static final int		DO_PRINT		= 1034;
	public static final int	BUD_LOAD	    = 1214;
	public static final int  TAX_LOAD       = 1215;



}
