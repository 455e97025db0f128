/*
 * Sets up the editor document for COF codes, with COF_COD as key and COF_NAM as a plain column
 * under three time restrictions, and registers the COF/SHD and COF/WHS tables with their change
 * events.
 */
package un.asyref.UNCOFTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNCOFTAB extends D_HTE implements C_UNCOFTAB
{
   /***************************************************************************
    * Constructor
    */
   public D_UNCOFTAB()
   {
      super("UNCOFTAB");
   }

   /***************************************************************************
    * {@inheritDoc}
    */
   public void defineSharedEditor()
   {
      // Key
      addKey(COF_COD);

      // Normal table access
      addColumn(COF_NAM);

      
    
      this.addRestriction(new FromNowRestriction(this));
      this.addRestriction(new IntervalRestriction(this));
      this.addRestriction(new NowRestriction(this));

   }

   /***************************************************************************
    * {@inheritDoc}
    */
   public void define_HistorizeModel()
   {
      // Each define_Ht call pairs a table name with the event id for changes to it.
      define_Ht(COF_SHD, COF_SHD_EVENT);
      define_Ht(COF_WHS, COF_WHS_EVENT);
      
   }
 
}
