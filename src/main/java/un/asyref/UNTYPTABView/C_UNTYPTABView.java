/*
 * Holds the column names and titles for a view of the commodity type list. It repeats the
 * C_UNTYPTAB columns and adds DAT_BEG and DAT_END, which have no titles, but it carries none of
 * the category table constants.
 */
package un.asyref.UNTYPTABView;

/**
 * UN commodity type list view
 */


public interface C_UNTYPTABView  {

  public static final String COM_TYP                = "COM_TYP";
  public static final String CAT_NAM                = "CAT_NAM";
  public static final String BOT_NAM                = "BOT_NAM";
  public static final String TAR_COD                = "TAR_COD";

  public static final String DAT_BEG                = "DAT_BEG";
  public static final String DAT_END                = "DAT_END";

  public static final String COM_TYP_TITLE                = "Commodity type";
  public static final String CAT_NAM_TITLE                = "Commodity category";
  public static final String BOT_NAM_TITLE                = "Botanical name";
  public static final String TAR_COD_TITLE                = "Commodity code";


	public final static String VALID_FROM             = "VALID_FROM" ;
	public final static String VALID_TO               = "VALID_TO" ;
  /**
   * Equals 1034, as in C_UNTYPTAB.
   */
  public static final int DO_PRINT = (1<<10) + (1<<3) + (1<<1);


}
