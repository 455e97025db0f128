package un.asyref.UNDSCHS8;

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
import so.kernel.core.HTVerifier;
import so.kernel.core.KDocument;

/**
 * classe di definizione del modello dati di default
 */
public class D_UNDSCHS8 extends D_HTE
    implements C_UNDSCHS8 {
  KDocument doc = null;

  /**
   * Costruttore
   */
  public D_UNDSCHS8() {
    super("UN_DSC_HS8");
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

    // DSC_COD and HS8_COD together form the row key; a change to either one moves WDE in the cell
    // rule below.
    addKey("DSC_COD");
    addKey("HS8_COD");
    add("WDE").setDateType();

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
  }

  /**
   * eseguo il default del modello
   * Impostazione delle regole locali di controllo
   */
  @Override
  public void defineDefaultVerifyRules() {
    // Call the parent first so its default rules are in place before the key and row rules below
    // are added.
    super.defineDefaultVerifyRules();
    // su modifica di una chiave allinea WDE all'inizio della riga (o ad adesso)
    CellVerifierRule startDateChangedRule = new CellVerifierRule() {
      public void verify(Object value, RestrictedDataPage page, int row,
                         int column) {
        TableRow r = page.get(row);
        Date now = new Date(System.currentTimeMillis());
        if (isKey(column)) {
          // A start time equal to now or later is used as-is, so a row starting in 3 days sets WDE
          // 3 days ahead; a past or null start sets WDE to now.
          if (r.getStartTime() != null && !r.getStartTime().before(now)) {
            de("WDE").tryToSetContent(r.getStartTime());
          }
          else {
            de("WDE").tryToSetContent(now);
          }
        }
      }
    };
    // The bound is getColumnCount() + 1, so with 4 columns the rule is attached to indices 0 to 4;
    // non-key columns are filtered out inside verify.
    for (int j = 0; j < getColumnCount() + 1; j++) {
      addCellVerifierAtColumn(j, startDateChangedRule);
    }
    // The anonymous rules read doc rather than this, because inside them this is the rule object,
    // not the document.
    doc = this;
    // nessun controllo incrociato
    RowVerifierRule chkRefTableRule = new RowVerifierRule() {
      public void verify(RestrictedDataPage page, int row) {
        TableRow r = page.get(row);
        Date wde = new Date(System.currentTimeMillis());
        Date endDateKwd = null;
        Date endDateHs6 = null;
        if (r.getStartTime() != null && !r.getStartTime().before(wde)) {
          wde = r.getStartTime();
        }
        HTVerifier.HTVerifierFactory.getCurrentFactory().
            getVerifier(doc);
        if ( (endDateKwd != null) || (endDateHs6 != null)) {
          Date date = minDate(r.getEndTime(),
                              minDate(endDateKwd, endDateHs6));
          // minDate returns one of its own arguments, so this identity check tells whether the
          // row's own end time was the one picked.
          if (date != r.getEndTime()) {
            r.setEndTime(date);
            // The warning goes to index columnSize() + 1, past the data columns, so it is attached
            // to the row as a whole.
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
    // Every row verifier is run again on every row after the parent check; an empty page runs
    // nothing.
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
