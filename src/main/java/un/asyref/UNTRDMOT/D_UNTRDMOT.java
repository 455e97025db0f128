/*
 * Edits table UN_TRD_MOT, whose rows pair a transport document code with a mode of transport code,
 * and checks both codes against their reference tables as of a working date WDE. Both tables are
 * linked in define_HistorizeModel, and each gets its own KR_HTSetDate rule on WDE. The row rule
 * stops at an unknown TRD code. For an unknown MOT code it records an error but goes on, then cuts
 * the row's end to the earliest VALID_TO it has. fireFinalVerify reruns the row rules over every
 * row.
 */
package un.asyref.UNTRDMOT;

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

public class D_UNTRDMOT extends D_HTE implements C_UNTRDMOT {

	/**
	 * Set to this in defineDefaultVerifyRules so that the anonymous row rule can pass the document
	 * to the verifier factory. It stays null before that call.
	 */
	KDocument doc = null;

	public D_UNTRDMOT() {
		super ( "UN_TRD_MOT" );
	}

	public void defineSharedEditor() {
		addKey ( TRD_COD );
		addKey ( MOT_COD );
		add ( WDE ).setDateType();

		addRestriction ( new FromNowRestriction ( this ) );
		addRestriction ( new IntervalRestriction ( this ) );
		addRestriction ( new NowRestriction ( this ) );
	}

	public void define_HistorizeModel() {
		define_Ht ( TRD_TAB, TRD_TAB_EVENT );
		define_Ht ( MOT_TAB, MOT_TAB_EVENT );
	}

	public void define_ClientBusinessRule() {
		de ( WDE ).tryToSetContent ( new Date() );

		KR_HTSetDate r0  = new KR_HTSetDate( this, TRD_TAB, new DataField() );
		de ( WDE ).addRule ( r0, KernelEventConstants.DATA_VERIFY );

		// There is one date rule per reference table, and both are attached to the same WDE
		// DATA_VERIFY event.
		KR_HTSetDate r1  = new KR_HTSetDate( this, MOT_TAB, new DataField() );
		de ( WDE ).addRule ( r1, KernelEventConstants.DATA_VERIFY );
	}


	@Override
	public void defineDefaultVerifyRules() {
		super.defineDefaultVerifyRules();

		CellVerifierRule startDateChangedRule = new CellVerifierRule() {
			public void verify ( Object sender, RestrictedDataPage rdp, int row, int c ) {
				TableRow r = rdp.get ( row );
				// Worked case: with a start time tomorrow, WDE becomes tomorrow; with a start time
				// yesterday or none, WDE becomes now.
				Date date = new Date ( System.currentTimeMillis() );

				if ( isKey ( c ) ) {
					if ( r.getStartTime() != null
						 && !r.getStartTime().before ( date ) )

						de ( WDE ).tryToSetContent ( r.getStartTime() );
					else
						de ( WDE ).tryToSetContent ( date );
				}
			}//verify
		};//startDateChangedRule

		// The same rule is registered on indices 0 through getColumnCount(), and its isKey test
		// limits the effect to key cells.
		for ( int j = 0; j < getColumnCount() + 1; j++ )
			addCellVerifierAtColumn ( j, startDateChangedRule );

		doc = this;

		RowVerifierRule chkRefTableRule = new RowVerifierRule() {
			public void verify ( RestrictedDataPage rdp, int row ) {
				TableRow r = rdp.get ( row );
				// The lookup date is the later of now and the row's start time, the same choice
				// the cell rule makes.
				Date wde = new Date ( System.currentTimeMillis() );

				Date endDateTrd = null;
				Date endDateMot = null;

				//Cle : WDE
				if ( r.getStartTime() != null
					 && !r.getStartTime().before ( wde ) )

					wde = r.getStartTime();

				HTVerifier vfr = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier ( doc );
				boolean validTrd = vfr.contains ( TRD_TAB, wde , new String[] {TRD_COD}, new Object[] {r.get ( getColumnIndex ( TRD_COD ) )} );

				if ( !validTrd ) {
					rdp.getErrorContainer().setError (
					    row,
					    getColumnIndex ( TRD_COD ),
					    "value not valid !"
					);
					return;
				}


				// This is reached only when the TRD code matched. Its first VALID_TO, possibly
				// null, feeds the trimming below.
				endDateTrd = ( Date )vfr.find ( TRD_TAB, wde , VALID_TO, TRD_COD, r.get ( getColumnIndex ( TRD_COD ) ) ).next();



				boolean validMot = vfr.contains ( MOT_TAB, wde , new String[] {MOT_COD}, new Object[] {r.get ( getColumnIndex ( MOT_COD ) )} );

				// An unknown MOT_COD does not return. endDateMot stays null, so the row is trimmed
				// by TRD's end alone.
				if ( !validMot ) {
					rdp.getErrorContainer().setError (
					    row,
					    getColumnIndex ( MOT_COD ),
					    "value not valid !"
					);

				} else {
					endDateMot = ( Date )vfr.find ( MOT_TAB, wde , VALID_TO, MOT_COD, r.get ( getColumnIndex ( MOT_COD ) ) ).next();
				}


				// Trimming needs an end date. The row then ends at the earliest of its own end,
				// TRD's and MOT's.
				if ( endDateTrd != null || endDateMot != null ) { //set date
					Date date = minDate ( r.getEndTime(), minDate ( endDateTrd, endDateMot ) );
					// The comparison is by identity. Example: row end null, TRD end set, MOT end
					// null. The inner minDate gives TRD's end, and the outer one returns it
					// because Dt1 is null, so the open row gets TRD's end and a warning at index
					// columnSize()+1.
					if ( date != r.getEndTime() ) {
						r.setEndTime ( date );
						rdp.getErrorContainer().setWarning ( row, rdp.columnSize() + 1, "End Time Changed  !" );
					}
				}
			}//verify
		};//chkRefTableRule

		addRowVerifier ( chkRefTableRule );
	}


	/**
	 * Returns the earlier date; a tie returns Dt1. A null date is no limit.
	 */
	public Date minDate ( Date Dt1, Date Dt2 ) {
		// Cases: a null Dt2 returns Dt1, even when Dt1 is null. A null Dt1 with Dt2 set returns
		// Dt2. When both are set and Dt2 is equal or later, Dt1 is returned.
		if ( Dt2 == null || Dt1 != null && !Dt2.before ( Dt1 ) )
			return Dt1;
		else
			return Dt2;
	}


	@Override
	public void fireFinalVerify() {
		// After the base verification, each registered row rule runs on each row of the restricted
		// page, so both code checks and end trimming cover the whole page.
		super.fireFinalVerify();

		RowVerifierRule[] rules = getRowVerifiers();
		RestrictedDataPage p = getRestrictedPage();

		for ( int row = 0; row < p.size(); row++ ) {
			RowVerifierEvent ev = new RowVerifierEvent ( getRestrictedPage(), row );
			for ( int i = 0; i < rules.length; i++ )
				rules[i].execute ( ev );
		}
	}


} // class
