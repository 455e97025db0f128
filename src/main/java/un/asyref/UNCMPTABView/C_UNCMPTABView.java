package un.asyref.UNCMPTABView;

/**
 * Field-name constants for this view. Each value equals its identifier, and the string is what
 * names the field, so renaming a constant must leave its string unchanged.
 */
public interface C_UNCMPTABView
{
   /** Field name of COD */
   public static final String COD ="COD";
   
   /** Field name of AD1 */
   public static final String AD1 ="AD1";
   
   /** Field name of AD2 */
   public static final String AD2 ="AD2";
   
   /** Field name of AD3 */
   public static final String AD3 ="AD3";
   
   /** Field name of AD4 */
   public static final String AD4 ="AD4";
   
   /** Field name of BEG */
   public static final String BEG ="BEG";
   
   /** Field name of END */
   public static final String END ="END";
   
   /** Field name of DAT */
   public static final String DAT ="DAT";
   
   /** Field name of FAX */
   public static final String FAX ="FAX";
   
   /** Field name of NAM */
   public static final String NAM ="NAM";
   
   /** Field name of TEL */
   public static final String TEL ="TEL";
   
   /** Field name of TEX */
   public static final String TEX ="TEX";
   
   /** Field name of STA */
   public static final String STA ="STA";
   
   /** Field name of KEY */
   public static final String KEY ="KEY";
   
}
