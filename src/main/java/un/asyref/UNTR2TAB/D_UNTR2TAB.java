/*
 * Edits table UN_TR2_TAB, whose rows are keyed by a TR1 code and a TR2 code, and checks each row
 * against UN_TR1_TAB as of a working date WDE. define_HistorizeModel links that reference table,
 * and define_ClientBusinessRule starts WDE at now. defineDefaultVerifyRules adds two rules: a cell
 * rule that moves WDE when a key is verified, and a row rule that flags an unknown TR1 code and
 * cuts the row's end back to that entry's VALID_TO. fireFinalVerify reruns the row rules over
 * every row.
 */
package un.asyref.UNTR2TAB;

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

public class D_UNTR2TAB extends D_HTE implements C_UNTR2TAB {
	
/**
 * Set to this in defineDefaultVerifyRules so that the anonymous row rule can pass the document to
 * the verifier factory. It stays null before that call.
 */
KDocument doc = null;

public
D_UNTR2TAB() {
	super("UN_TR2_TAB");
}

public void defineSharedEditor() {
	addKey(TR1_COD);
	addKey(TR2_COD);
	add(WDE).setDateType();
	
	addColumn(TR2_DSC);
	addColumn(TR2_DSC2);
	addColumn(TR2_DSC3);
	
	addRestriction(new FromNowRestriction(this));
	addRestriction(new IntervalRestriction(this));
	addRestriction(new NowRestriction(this));
	
	}


// the secondary descriptions may stay empty
public void addNonEmptyRule( int columnIndex, CellVerifierRule cr ) {
	if (	columnIndex != getColumnIndex(TR2_DSC2)
		&&	columnIndex != getColumnIndex(TR2_DSC3))
			
		addCellVerifierAtColumn( columnIndex, cr );
}

public void define_HistorizeModel() {
	define_Ht(TR1_TAB, TR1_TAB_EVENT);
}

public void define_ClientBusinessRule() {
	de(WDE).tryToSetContent(new Date());
    KR_HTSetDate r0  = new KR_HTSetDate(this, TR1_TAB, new DataField());
    de(WDE).addRule(r0, KernelEventConstants.DATA_VERIFY);
}

@Override
public void defineDefaultVerifyRules() {
	super.defineDefaultVerifyRules();

	CellVerifierRule startDateChangedRule =new CellVerifierRule() {
		public void verify(Object sender, RestrictedDataPage rdp, int row, int  c ) {
			TableRow r = rdp.get(row);
			// Worked case: with a start time tomorrow, WDE becomes tomorrow; with a start time
			// yesterday or none, WDE becomes now. This rule therefore never sets WDE to a past
			// date.
			Date date = new Date(System.currentTimeMillis());

			if (isKey(c)) {
				if (	r.getStartTime() != null 
					&& 	!r.getStartTime().before(date))
					
					de(WDE).tryToSetContent(r.getStartTime());
				else
					de(WDE).tryToSetContent(date);
			}
		}//verify
	};//startDateChangedRule

	// The same rule is registered on indices 0 through getColumnCount(), and its isKey test limits
	// the effect to key cells.
	for (int j=0; j<getColumnCount()+1; j++)
		addCellVerifierAtColumn( j, startDateChangedRule );

	doc=this;
	
	RowVerifierRule chkRefTableRule= new RowVerifierRule() {
		public void verify(RestrictedDataPage rdp,int row) {
			TableRow r = rdp.get(row);
			// The lookup date is the later of now and the row's start time, the same choice the
			// cell rule makes.
			Date wde = new Date(System.currentTimeMillis());
			Date endDateTr1= null;
			
			//Cle : WDE
 			if (	r.getStartTime() != null 
 				&& 	!r.getStartTime().before(wde))
 				
 				wde = r.getStartTime();
 			
			//________________________________ Verif TR1 ________________________________
			HTVerifier vfr = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier( doc);
				
			boolean validTr1 = vfr.contains(TR1_TAB, wde , new String[]{TR1_COD}, new Object[]{r.get(getColumnIndex(TR1_COD))});
				
			if (!validTr1){
				rdp.getErrorContainer().setError(row, getColumnIndex(TR1_COD),"value not valid !");
				return;
			}
			
			// This is reached only when contains found the code. The first VALID_TO found is
			// taken, and a null value leaves the row's end untouched.
			endDateTr1 = (Date)vfr.find(TR1_TAB, wde , VALID_TO, TR1_COD, r.get(getColumnIndex(TR1_COD))).next();
	
			if (endDateTr1 != null) { //set date
				Date date = minDate(r.getEndTime(),endDateTr1);	
				// minDate returns one of its own arguments, so this holds only when an earlier
				// endDateTr1 was picked. A row ending after its TR1 entry is cut back to that
				// entry's end.
				if ( date != r.getEndTime() ){
					r.setEndTime(date);
					rdp.getErrorContainer().setWarning(row,rdp.columnSize() + 1, "End Time Changed  !");
				}
			}
		}//verify 
	};//chkRefTableRule

	addRowVerifier(chkRefTableRule);
}


/**
 * Returns the earlier date; a tie returns Dt1, and a null Dt1 (no end) Dt2.
 */
public Date minDate( Date Dt1, Date Dt2 ) {
	// Example: if Dt1 is ten days out and Dt2 is five days out, Dt2 is before Dt1, so Dt2 is
	// returned.
	if (Dt1 != null && !Dt2.before(Dt1)) return Dt1;
	else return Dt2;
}


@Override
public void fireFinalVerify() {
	// After the base verification, each registered row rule runs on each row of the restricted
	// page, so the TR1 checks and end trimming cover the whole page.
	super.fireFinalVerify();
	
	RowVerifierRule[] rules = getRowVerifiers();
	RestrictedDataPage p = getRestrictedPage();

	for (int row = 0; row < p.size(); row++) {
		RowVerifierEvent ev = new RowVerifierEvent(getRestrictedPage(), row);
		for (int i = 0; i < rules.length; i++)
			rules[i].execute(ev);
	}
}

} // class
