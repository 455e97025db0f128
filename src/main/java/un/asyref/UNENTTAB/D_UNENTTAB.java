package un.asyref.UNENTTAB;

import java.util.Date;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 * classe di definizione del modello dati di default
 */
public class D_UNENTTAB extends D_HTE
    implements C_UNENTTAB {

  /**
   * Costruttore
   */
  public D_UNENTTAB() {
    super("UNENTTAB");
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
    // ENT_COD is the only key; WDE is a date column filled with the current time by
    // define_ClientBusinessRule.
    addKey(ENT_COD);
    add(WDE).setDateType();
    addColumn(ENT_DSC);

    // Same three restrictions in the same order as D_UNDSCHS8 and D_UNENTCTY.
    addRestriction(new FromNowRestriction(this));
    addRestriction(new IntervalRestriction(this));
    addRestriction(new NowRestriction(this));
  }

  /**
   * Definizione dei modelli di riferimento per la storicizzazione
   *
   * Richiamare il metodo define_Ht(...) per una tabella per cui si
   * vogliono storicizzare i dati
   */
  public void define_HistorizeModel() {
  }

  /**
   * Definizione di regole specifiche valide solo per l'editor
   *
   * Es. valorizzazioni iniziali che valgono solo al di fuori
   * del tempo di registrazione.
   * Le regole valide anche per gli editor negli orizzonti temporali
   * vanno definite nel
   * metodo defineSharedEditor()
   */
  public void define_ClientBusinessRule() {
		de(WDE).tryToSetContent(new Date());
  }

}
