/*
 * Configures a historized table editor keyed by list code and commodity code, and checks each
 * row's list code against the UN_TAX_LST history. Keys, the date element WDE and three date
 * restrictions are registered, UN_TAX_LST and UN_TAR_TAB are declared as history tables, and WDE
 * is seeded with the current date. A cell rule updates WDE when a key cell is verified. A row rule
 * rejects list codes unknown at the row's reference date and clips the row's end to the list's
 * VALID_TO. fireFinalVerify reruns every row rule on every row after the parent's checks.
 */
package un.asyref.UNTAXTAR;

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

public class D_UNTAXTAR extends D_HTE implements C_UNTAXTAR {
		
	/**
	 * Assigned this document in defineDefaultVerifyRules just before the row rule is built; the
	 * rule hands it to the HTVerifier factory, and it is null until that method runs.
	 */
	KDocument doc = null;
	
	public D_UNTAXTAR() {

		super("UN_TAX_TAR");

	}

	public void defineSharedEditor() {
		
		// all elements inside shared editor are visible for each node
		
		addKey( LST_COD );		
		addKey( HSC_COD );
		
		add( WDE ).setDateType();	
		
		addRestriction(new FromNowRestriction( this ));
		addRestriction(new IntervalRestriction( this ));
		addRestriction(new NowRestriction( this ));
		
	}
	
	
	public void define_HistorizeModel() {
		
		define_Ht( TAX_LST, TAX_LST_EVENT );
		define_Ht( TAR_TAB, TAR_TAB_EVENT );
	}
	

	public void define_ClientBusinessRule() {
		
		de(WDE).tryToSetContent(new Date());
		
		KR_HTSetDate date = new KR_HTSetDate(this, TAX_LST, new DataField()); 
		de(WDE).addRule(date, KernelEventConstants.DATA_VERIFY );
		
	}
	
	
	public void defineDefaultVerifyRules() {

		super.defineDefaultVerifyRules();

		CellVerifierRule startDateChangedRule = new CellVerifierRule() {

			public void verify(Object value, RestrictedDataPage page, int row, int column) {

				
				TableRow r = page.get(row);

				Date now = new Date(System.currentTimeMillis());

				// The same rule instance sits on every index from 0 to getColumnCount(), so this
				// test limits the WDE update to key columns.
				if (isKey(column)) {

					
					// A start at or after now is used; a past or missing start gives now, so this
					// rule never offers WDE a date earlier than the current time.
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
				Date endDateLst = null;
				// Reference date: the row's start if it is not in the past, otherwise now, so a
				// future-starting row is checked against the list as it will stand on that start.
				if ((r.getStartTime() != null) && (!r.getStartTime().before(wde))) {
					wde = r.getStartTime();
				}

				HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
				boolean res = verifier.contains(TAX_LST, wde, new String[] { LST_COD },  new Object[] { r.get(getColumnIndex(LST_COD))});

				
				// An unknown list code marks the code cell in error, and the end date is left as
				// entered.
				if (!res) {
					page.getErrorContainer().setError(row, getColumnIndex(LST_COD),"value not valid !");
					return;
				}
				else {
					// Reached only after contains succeeded; a null VALID_TO leaves the row's end
					// unchanged.
					endDateLst = (Date)verifier.find(TAX_LST, wde, VALID_TO, LST_COD, r.get(getColumnIndex(LST_COD))).next();
					if (endDateLst != null) {
						// Example: a row ending after the list's VALID_TO is cut to VALID_TO and
						// warned; a row with no end also takes VALID_TO, because minDate returns
						// date2 for a null date1.
						Date date = minDate(r.getEndTime(), endDateLst);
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

		addRowVerifier(chkRefTableRule);
	}

	
	/**
	 * Returns the earlier date, or date1 when equal; a null date1 gives date2.
	 */
	public Date minDate(Date date1, Date date2) {
		
		// date2 is dereferenced whenever date1 is set, so each caller here passes it only after a
		// null check.
		if (date1 != null && !date2.before(date1)){
			return date1;	
		}
		else{
			return date2;
		}
		
	}

	public void fireFinalVerify() {

		// Parent checks run first; then each row rule runs once per row, in registration order,
		// with a fresh event for that row.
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
