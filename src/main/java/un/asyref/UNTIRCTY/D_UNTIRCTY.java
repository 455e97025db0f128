/*
 * Configures a historized editor for member countries, keyed by country code with a name column,
 * and checks both values against the UN_CTY_TAB history. WDE is declared as a date element and
 * seeded with the current date, and a cell rule updates it when a key cell is verified. Two row
 * rules run in sequence. One validates the code and the other the name at the row's reference
 * date. Each can clip the row's end to the matching entry's VALID_TO. fireFinalVerify reruns both
 * row rules on every row after the parent's checks.
 */
package un.asyref.UNTIRCTY;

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

public class D_UNTIRCTY extends D_HTE implements C_UNTIRCTY {
		
	/**
	 * Assigned this document in defineDefaultVerifyRules before either row rule is built; both
	 * rules pass it to the HTVerifier factory.
	 */
	KDocument doc = null;
	
	public D_UNTIRCTY() {

		super("UN_TIR_CTY");

	}

	public void defineSharedEditor() {
		
		// all elements inside shared editor are visible for each node
		
		addKey( CTY_COD );
		add( WDE ).setDateType();	
		
		addColumn(CTY_DSC);
		
		addRestriction(new FromNowRestriction( this ));
		addRestriction(new IntervalRestriction( this ));
		addRestriction(new NowRestriction( this ));
		
	}
	
	
	public void define_HistorizeModel() {
		define_Ht( CTY_TAB, CTY_TAB_EVENT );
	}
	

	public void define_ClientBusinessRule() {
		
		de(WDE).tryToSetContent(new Date());
		
		KR_HTSetDate date = new KR_HTSetDate(this, CTY_TAB, new DataField()); 
		de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY );
		
	}
	
	
	public void defineDefaultVerifyRules() {

		super.defineDefaultVerifyRules();

		CellVerifierRule startDateChangedRule = new CellVerifierRule() {

			public void verify(Object value, RestrictedDataPage page, int row, int column) {

				
				TableRow r = page.get(row);

				Date now = new Date(System.currentTimeMillis());

				// The rule instance is attached to every index up to getColumnCount(), so only key
				// columns reach the WDE update.
				if (isKey(column)) {

					
					if ((r.getStartTime() != null) && (!r.getStartTime().before(now))) {
						de(WDE).tryToSetContent(r.getStartTime());

					} else {
						de(WDE).tryToSetContent(now);

					}
				}
			}
		};

		

		for (int j = 0; j < (getColumnCount() + 1); j++) {
			addCellVerifierAtColumn(j, startDateChangedRule);
		}

		
		doc = this;
		RowVerifierRule chkRefTableRule = new RowVerifierRule() {

			public void verify(RestrictedDataPage page, int row) {

				TableRow r = page.get(row);

				Date wde = new Date(System.currentTimeMillis());
				Date endDateCty = null;
				// Reference date: the row's start when it is now or later, otherwise now.
				if ((r.getStartTime() != null) && (!r.getStartTime().before(wde))) {
					wde = r.getStartTime();
				}

				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				// The code must exist in UN_CTY_TAB as of the reference date; a miss marks the
				// code cell in error and skips the end-date step.
				boolean res = verifier.contains(CTY_TAB, wde, new String[] { CTY_COD },  new Object[] { r.get(getColumnIndex(CTY_COD))});

				
				if (!res) {
					page.getErrorContainer().setError(row, getColumnIndex(CTY_COD),"value not valid !");
					return;

				}
				else {
					// Reached only after contains succeeded; a null VALID_TO leaves the row's end
					// as entered.
					endDateCty = (Date)verifier.find(CTY_TAB, wde, VALID_TO, CTY_COD, r.get(getColumnIndex(CTY_COD))).next();
					if (endDateCty != null) {
						Date date = minDate(r.getEndTime(), endDateCty);
						// minDate returns one of its two arguments, so identity shows which won;
						// equal dates return the row's end and do not warn.
						if (date != r.getEndTime()) {
							r.setEndTime(date);
							page.getErrorContainer().setWarning(row,
									page.columnSize() + 1, "End Time Changed  !");
						}
					}
				}	

			}
		};


		// Same check as the rule above, applied to the name column on its own, so a bad code does
		// not stop the name from being checked.
		RowVerifierRule chkRefTableRule1 = new RowVerifierRule() {

			public void verify(RestrictedDataPage page, int row) {

				TableRow r = page.get(row);

				Date wde = new Date(System.currentTimeMillis());
				Date endDateCty = null;
				if ((r.getStartTime() != null) && (!r.getStartTime().before(wde))) {
					wde = r.getStartTime();
				}

				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				// The name is looked up by itself in UN_CTY_TAB, not paired with the row's code.
				boolean res = verifier.contains(CTY_TAB, wde, new String[] { CTY_DSC },  new Object[] { r.get(getColumnIndex(CTY_DSC))});

				
				if (!res) {
					page.getErrorContainer().setError(row, getColumnIndex(CTY_DSC),"value not valid !");
					return;

				}
				else {
					endDateCty = (Date)verifier.find(CTY_TAB, wde, VALID_TO, CTY_DSC, r.get(getColumnIndex(CTY_DSC))).next();
					if (endDateCty != null) {
						Date date = minDate(r.getEndTime(), endDateCty);
						// Same identity test as in the code rule: only an earlier VALID_TO, or a
						// missing row end, changes the end and warns.
						if (date != r.getEndTime()) {
							r.setEndTime(date);
							page.getErrorContainer().setWarning(row,
									page.columnSize() + 1, "End Time Changed  !");
						}
					}
				}	
				
				
			}
		};
		
		// The code rule is registered first, so the name rule sees an end already clipped by it;
		// after both, the row ends at the earliest of its own end and the two VALID_TO values.
		addRowVerifier(chkRefTableRule);
		addRowVerifier(chkRefTableRule1);
		
	}

	
	public Date minDate(Date date1, Date date2) {
		
		// Returns the earlier date, or date1 when equal; a null date1 gives date2.
		if (date1 != null && !date2.before(date1)){
			return date1;	
		}
		else{
			return date2;
		}
		
	}

	public void fireFinalVerify() {

		// Parent checks run first; then both row rules run for every row, with a fresh event per
		// row.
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
