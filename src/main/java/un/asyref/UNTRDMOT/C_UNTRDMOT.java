/*
 * Constants for the table pairing transport document codes with mode of transport codes. It holds
 * key names, the WDE date field, two reference tables with their event names, labels, validity
 * column names and integer action codes.
 */
package un.asyref.UNTRDMOT;

public interface C_UNTRDMOT {

public static final String
TRD_COD="TRD_COD",
MOT_COD="MOT_COD",
WDE="WDE",
TRD_TAB="UN_TRD_TAB",
TRD_TAB_EVENT="TRD_TAB_EVENT",
MOT_TAB_EVENT="MOT_TAB_EVENT",
MOT_TAB="UN_MOT_TAB",

TRD_COD_DESCRIPTION="Transport document code",
MOT_COD_DESCRIPTION="Mode of transport code",
VALID_FROM="VALID_FROM",
VALID_TO="VALID_TO"
;

public static final int 
DO_PRINT=1034,
TRD_LOAD=1294,
MOT_LOAD=1295
;

}
