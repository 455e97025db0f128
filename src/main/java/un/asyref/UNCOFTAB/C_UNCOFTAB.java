package un.asyref.UNCOFTAB;

/**
 * Names for the COF editor. COF_SHD and COF_WHS are the historized tables it raises change events
 * on. The service ids are plain ints.
 */
public interface C_UNCOFTAB
{
   /** Field name of COF_COD */
   public static final String COF_COD ="COF_COD";
   
   /** Field name of COF_NAM */
   public static final String COF_NAM ="COF_NAM";
   

   /** Field name of VALID_FROM */
   public static final String VALID_FROM ="VALID_FROM";
   
   /** Field name of VALID_TO */
   public static final String VALID_TO ="VALID_TO";

   /** Name of the COF/SHD table */
   public static final String COF_SHD ="UN_COF_SHD";
   
  
   /** Event id for COF/SHD table persistency : change */
   public static final String COF_SHD_EVENT = "COF_SHD_EVENT" ;
   
   /** Name of the COF/WHS table */
   public static final String COF_WHS ="UN_COF_WHS";
   
   /** Event id for COF/WHS table persistency : change */
   public static final String COF_WHS_EVENT = "COF_WHS_EVENT" ;
   
   /** Service id : doPrint */
   public static final int DO_PRINT = 1034 ;
   
   /** Service id : COS load */
   public static final int COS_LOAD = 1125 ;
   
   /** Service id : COW load */
   public static final int COW_LOAD = 1225;
}
