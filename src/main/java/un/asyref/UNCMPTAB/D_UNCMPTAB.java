/*
 * Defines the UNCMPTAB editor on D_HTE: CMP_COD keyed rows with nine columns and the three shared
 * restrictions, a non-empty rule filter that spares the optional contact columns, and four
 * define_Ht links to UN_AGR_CMP, UN_SHD_CMP, UN_TAX_CMP and UN_WHS_CMP.
 */
package un.asyref.UNCMPTAB;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

public class D_UNCMPTAB extends D_HTE implements C_UNCMPTAB {
  public D_UNCMPTAB() {
    super("UNCMPTAB");
  }

  @Override
  public void defineSharedEditor() {
    addKey(CMP_COD);
    addColumn(CMP_NAM);
    addColumn(CMP_ADR);
    addColumn(CMP_AD2);
    addColumn(CMP_AD3);
    addColumn(CMP_AD4);
    addColumn(CMP_TEL);
    addColumn(CMP_FAX);
    addColumn(CMP_TLX);
    addColumn(CMP_STA);
    addRestriction(new FromNowRestriction(this));
    addRestriction(new IntervalRestriction(this));
    addRestriction(new NowRestriction(this));
  }

  // address lines 2-4, phone, fax and telex are optional
  public void addNonEmptyRule(int columnIndex, CellVerifierRule rule){
    // CMP_NAM, CMP_ADR and CMP_STA, like any column not in this list, are passed on to
    // addCellVerifierAtColumn.
    if(columnIndex == getColumnIndex(D_UNCMPTAB.CMP_AD2) ||
            columnIndex == getColumnIndex(D_UNCMPTAB.CMP_AD3) ||
            columnIndex == getColumnIndex(D_UNCMPTAB.CMP_AD4) ||
            columnIndex == getColumnIndex(D_UNCMPTAB.CMP_TEL) ||
            columnIndex == getColumnIndex(D_UNCMPTAB.CMP_FAX) ||
            columnIndex == getColumnIndex(D_UNCMPTAB.CMP_TLX)){
      return;
    }
    else{
      addCellVerifierAtColumn(columnIndex, rule);
    }
  }

  public void define_HistorizeModel() {

    // Each define_Ht call pairs one table name with its event name, and the four calls run in this
    // fixed order.
    define_Ht(AGR_CMP, AGR_CMP_EVENT);
    define_Ht(SHD_CMP, SHD_CMP_EVENT);
    define_Ht(TAX_CMP, TAX_CMP_EVENT);
    define_Ht(WHS_CMP, WHS_CMP_EVENT);

  }

}
