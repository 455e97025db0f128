package un.asyref.UNFRDTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 * classe di definizione del modello dati di default
 */

public class D_UNFRDTAB extends D_HTE implements C_UNFRDTAB {


	/**
	 * Costruttore
	  */
        public D_UNFRDTAB() {
                 super("UN_FRD_TAB");
        }


	/**
	 * Definizione delle regole sui dati per l'editor condiviso
	 *
	 * Se vengono definite regole valide sempre al di fuori
	 * del tempo di registrazione esse saranno valide
	 * sia sull'editor condiviso sia sugli editor negli orizzonti.
	 * Le regole valide solo per l'editor condiviso vanno definite
	 * nel metodo define_ClientBusinessRule()
	 */
         public void defineSharedEditor() {
              // Unlike the other models, no WDE date column is added: only the key FRD_COD and the
              // plain column FRD_DSC.
              addKey(FRD_COD);
              addColumn(FRD_DSC);

              // Same three restrictions in the same order as the other D_ models.
              addRestriction(new FromNowRestriction(this));
              addRestriction(new IntervalRestriction(this));
              addRestriction(new NowRestriction(this));
         }

}
