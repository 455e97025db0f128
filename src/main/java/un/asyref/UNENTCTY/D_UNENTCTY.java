package un.asyref.UNENTCTY;

import java.util.Date;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;
import so.hte.RestrictedDataPage;
import so.hte.RowVerifierRule;
import so.hte.TableRow;
import so.hte.event.RowVerifierEvent;
import so.kernel.core.DataField;
import so.kernel.core.HTVerifier;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_HTSetDate;

/**
 * classe di definizione del modello dati di default
 */
public class D_UNENTCTY extends D_HTE
    implements C_UNENTCTY {
  KDocument doc = null;

  /**
   * Costruttore
   */
  public D_UNENTCTY() {
    super("UNENTCTY");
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

    /*
     * Basic Datas
     */

    /* Country Code */
    addKey(CTY_COD);
    /* Entity Code */
    addKey(ENT_COD);
    /* World Definition Element */
    add(WDE).setDateType();

    /*
     * Restrictions
     */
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
    // Each historized table is paired with its own event name from C_UNENTCTY; CTY_TAB and ENT_TAB
    // are then used by the row verifier lookups.
    define_Ht(CTY_TAB, CTY_TAB_EVENT);
    define_Ht(ENT_TAB, ENT_TAB_EVENT);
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

    /* Set WDE to Now */
    de(WDE).tryToSetContent(new Date());
    /* Save valid_from and valid_to */
    KR_HTSetDate date = new KR_HTSetDate(this, CTY_TAB,
                                         new DataField());
    // One rule is added per historized table, CTY_TAB first and then ENT_TAB, and both fire on
    // DATA_VERIFY of WDE.
    de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY);
    /* Save valid_from and valid_to */
    KR_HTSetDate date1 = new KR_HTSetDate(this, ENT_TAB,
                                          new DataField());
    de(WDE).addRule(date1, KernelEventConstants.DATA_VERIFY);

  }

  /**
   * eseguo il default del modello
   * Impostazione delle regole locali di controllo
   */
  @Override
  public void defineDefaultVerifyRules() {
    super.defineDefaultVerifyRules();
    // su modifica di una chiave allinea WDE all'inizio della riga (o ad adesso)
    CellVerifierRule startDateChangedRule = new CellVerifierRule() {
      public void verify(Object value, RestrictedDataPage page, int row,
                         int column) {
        TableRow r = page.get(row);
        Date now = new Date(System.currentTimeMillis());
        if (isKey(column)) {
          // Same rule as the key cell rule in D_UNDSCHS8: a future or current start time sets WDE,
          // while a past or null start sets it to now.
          if (r.getStartTime() != null && !r.getStartTime().before(now)) {
            de(WDE).tryToSetContent(r.getStartTime());
          }
          else {
            de(WDE).tryToSetContent(now);
          }
        }
      }
    };
    // Covers indices 0 to getColumnCount(), one more than the count; isKey limits the effect to
    // CTY_COD and ENT_COD.
    for (int j = 0; j < getColumnCount() + 1; j++) {
      addCellVerifierAtColumn(j, startDateChangedRule);
    }
    doc = this;
    // verifica paese ed entita' sulle tabelle storicizzate e riduce l'end time
    RowVerifierRule chkRefTableRule = new RowVerifierRule() {
      public void verify(RestrictedDataPage page, int row) {
        TableRow r = page.get(row);
        Date wde = new Date(System.currentTimeMillis());
        Date endDateCty = null;
        Date endDateEnt = null;
        // Lookups are made at the row start when it lies in the future, otherwise at now.
        if (r.getStartTime() != null && !r.getStartTime().before(wde)) {
          wde = r.getStartTime();
        }
        HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().
            getVerifier(doc);
        boolean found = verifier.contains(CTY_TAB,
                                          wde, new String[] {CTY_COD},
                                          new Object[] {r.get(getColumnIndex(CTY_COD))});
        if (!found) {
          page.getErrorContainer().setError(row,
                                            getColumnIndex(CTY_COD),
                                            "value not valid !");
          // A country not found stops the check here, so the entity is not checked and the end
          // time stays unchanged.
          return;
        }
        // contains returned true for this code, so find is expected to yield at least one VALID_TO
        // before next is called.
        endDateCty = (Date) verifier.find(CTY_TAB,
                                          wde, VALID_TO, CTY_COD,
                                          r.get(getColumnIndex(CTY_COD)))
            .next();
        found = verifier.contains(ENT_TAB, wde, new String[] {ENT_COD},
                                  new Object[] {r.get(getColumnIndex(ENT_COD))});
        // An invalid entity is flagged, but endDateEnt stays null, so only the country
        // shortens the end time.
        if (!found) {
          page.getErrorContainer().setError(row,
                                            getColumnIndex(ENT_COD),
                                            "value not valid !");
        }
        else {
          endDateEnt = (Date) verifier.find(ENT_TAB, wde, VALID_TO,
                                            ENT_COD, r.get(getColumnIndex(ENT_COD))).
              next();
        }
        // End time becomes the earliest of the row end, the country VALID_TO and the entity
        // VALID_TO. With these 10, 5 and 8 days ahead, it is set to the 5-day value and a warning
        // is raised.
        if ( (endDateCty != null) || (endDateEnt != null)) {
          Date date = minDate(r.getEndTime(),
                              minDate(endDateCty, endDateEnt));
          if (date != r.getEndTime()) {
            r.setEndTime(date);
            page.getErrorContainer().setWarning(row, page.columnSize() + 1,
                                                "End Time Changed  !");
          }
        }
      }
    };
    this.addRowVerifier(chkRefTableRule);
  }

  /**
   * ricava dal confronto tra date quella piu' piccola
   *
   * @param date1 Date
   * @param date2 Date
   * @return Date
   */
  public Date minDate(Date date1, Date date2) {
    // A null date is no limit; when the two are equal, date1 is returned.
    if (date2 == null || date1 != null && !date2.before(date1)) {
      return date1;
    }
    return date2;
  }

  /**
   * Controllo tabellare
   */
  @Override
  public void fireFinalVerify() {
    // Every row verifier, including the reference check above, is run on every row after the
    // parent check.
    super.fireFinalVerify();
    RowVerifierRule[] rules = getRowVerifiers();
    RestrictedDataPage p = getRestrictedPage();

    for (int row = 0; row < p.size(); row++) {
      RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
      for (int i = 0; i < rules.length; i++) {
        rules[i].execute(ev);
      }
    }
  }
}
