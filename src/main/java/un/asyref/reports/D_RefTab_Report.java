/*
 * Builds the report document ReferenceDatabaseReport: a title, segments for sort, delivery,
 * parameters and date range, and several top-level fields. Its client rules run R_Init_Document
 * when the document starts and attach a mandatory-data rule to TLE.
 */
package un.asyref.reports;

import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.rules.KR_DataMandatory;

public final class D_RefTab_Report extends KDocument implements C_RefTab_Report{

 
	public D_RefTab_Report() {
		super("ReferenceDatabaseReport");
	}
	
	public void define_DataModel(){
		add(TLE);				
		
		DataSet sor=seg(SOR);
		sor.add(COD);
		sor.add(DSC);
		sor.add(RNK);
		
		DataSet del=seg(DEL);
		del.add(MAL);
		del.add(VWR);		

		add(LNG);
		
		DataSet par=seg(PAR);
		par.add(PA1);
		par.add(PA2);
		par.add(PA3);
		// This TYP belongs to the PAR segment and is a separate field from the top-level TYP added
		// below.
		par.add(TYP);
		
		DataSet dat=seg(DAT);
		dat.add(BEG);
		dat.add(END);
		
		add(SRC);
		add(DST);
		add(TYP);
		add(COL);
		add(TAB);
		add(TLE2);		
	
	}
	
	/**
	 * The finder and reference models are left empty.
	 */
	public void define_FinderModel() {
	}	

	public void define_ReferenceModel() {
	}
	
	public void define_ClientBusinessRule() {
		addRule(new R_Init_Document(),KernelEventConstants.DOCUMENT_INIT);
		de(TLE).addRule(KR_DataMandatory.sharedInstance(),KernelEventConstants.DATA_VERIFY);
	}
	
	

}
