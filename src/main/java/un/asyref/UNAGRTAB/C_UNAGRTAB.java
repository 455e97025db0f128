/*
 * Holds the field names of the UNAGRTAB document, the names of three history tables with their
 * event names, and four integer constants shared with D_UNAGRTAB.
 */
package un.asyref.UNAGRTAB;

public interface C_UNAGRTAB {

	public static final String AGR_COD 			=	"AGR_COD";	
	public static final String AGR_DSC 			=	"AGR_DSC";
	public static final String CP3_COD 			=	"CP3_COD";

	public static final String CP3_DSC 			=	"CP3_DSC";
	public static final String RUL_COD 			=	"RUL_COD";
	public static final String RUL_DSC 			=	"RUL_DSC";

	public static final String SEL_HSC 		=	"SEL_HSC";
	public static final String AGR_DEL 		=	"AGR_DEL";
	public static final String VALID_FROM 	=	"VALID_FROM";
	public static final String VALID_TO 	=	"VALID_TO";
	public static final String WDE 	=	"WDE";

	/**
	 * D_UNAGRTAB passes each table name here, paired with the event name below it, to define_Ht.
	 * The row check also reads VALID_TO from CP3_TAB and RUL_TAB.
	 */
	public static final String CP3_TAB      = 			"UN_CP3_TAB";
	public static final String CP3_TAB_EVENT     =		"CP3_TAB_EVENT";

	public static final String AGR_CMP      = 			"UN_AGR_CMP";
	public static final String AGR_CMP_EVENT     =		"AGR_CMP_EVENT";

	public static final String RUL_TAB      = 			"UN_RUL_TAB";
	public static final String RUL_TAB_EVENT =		"RUL_TAB_EVENT";


	public static final int		DO_PRINT		= 1034;

	public static final int    CP3_LOAD     = 1165;
	public static final int    RUL_LOAD       = 1365;

	public static final int	   AGC_LOAD   = 1465;

}
