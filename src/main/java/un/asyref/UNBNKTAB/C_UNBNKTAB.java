/*
 * Column names for the bank table edited by D_UNBNKTAB, keyed by BNK_COD, together with VALID_FROM
 * and VALID_TO names and a DO_PRINT code that has the same value as the UNATOTAB one.
 */
package un.asyref.UNBNKTAB;

public interface C_UNBNKTAB {

   public static final String BNK_COD = "BNK_COD" ;
   public static final String BNK_NAM = "BNK_NAM" ;
   public static final String BNK_NAM2 = "BNK_NAM2" ;
   public static final String BNK_NAM3 = "BNK_NAM3" ;
   public static final String BNK_ADR = "BNK_ADR" ;
   public static final String BNK_AD2 = "BNK_AD2" ;
   public static final String BNK_AD3 = "BNK_AD3" ;
   public static final String BNK_AD4 = "BNK_AD4" ;
   public static final String BNK_TEL = "BNK_TEL" ;
   public static final String BNK_FAX = "BNK_FAX" ;
   public static final String BNK_TLX = "BNK_TLX" ;
   public static final String BNK_SWF = "BNK_SWF" ;

   public static final String VALID_FROM = "VALID_FROM";
   public static final String VALID_TO = "VALID_TO";

   public static final int DO_PRINT = 1034;
}
