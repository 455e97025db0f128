/*
 * Shared names for the program and customs-office link editor: key column names, reference table
 * names paired with their event names, field descriptions, validity column names and integer
 * codes.
 */
package un.asyref.UNPRGCUO;

public interface C_UNPRGCUO
{
	public static final String PRG_COD= "PRG_COD";
	public static final String CUO_COD= "CUO_COD";
	/**
	 * Each table name is paired with an event name, and D_UNPRGCUO passes each pair to define_Ht.
	 */
	public static final String CUO_TAB= "UN_CUO_TAB";
	public static final String CUO_TAB_EVENT= "CUO_TAB_EVENT";
	public static final String PRG_TAB= "UN_PRG_TAB";
	public static final String PRG_TAB_EVENT= "PRG_TAB_EVENT";
	public static final String WDE= "WDE";
	public static final String PRG_COD_DESCRIPTION= "Program code";
	public static final String CUO_COD_DESCRIPTION= "Customs office code";
	public static final String VALID_FROM= "VALID_FROM";
	public static final String VALID_TO= "VALID_TO";

	public static final int DO_PRINT= 1034;
	public static final int CUO_LOAD= 1204;
	public static final int PRG_LOAD= 1404;
}
