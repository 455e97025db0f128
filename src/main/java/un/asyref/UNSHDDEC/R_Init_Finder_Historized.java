/*
 * Acts only on PrepareAttachedFinderEvent and ignores other events. It sets the finder's DAT.BEG
 * and DAT.END search fields to the held field's current content, with operation codes 1 and 3. It
 * then ORs onto the END criterion a copy of itself with operation 7.
 */
package un.asyref.UNSHDDEC;

import so.kernel.core.DataField;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;
import so.kernel.core.KernelEvent;
import so.kernel.core.RuleInterface;
import so.kernel.core.events.PrepareAttachedFinderEvent;

/**
 * to hide non historized data
 */
public class R_Init_Finder_Historized implements RuleInterface,C_UNSHDDEC{
	/**
	 * Read on each execution, so every finder opening uses the field's content at that moment.
	 */
	private DataField df;
	public R_Init_Finder_Historized(DataField df) {
		this.df=df;
	}
	
	 public void execute(KernelEvent e) 
	 {    
	  if (e instanceof PrepareAttachedFinderEvent) 
	  { 
		  
	   PrepareAttachedFinderEvent pafe = (PrepareAttachedFinderEvent)e; 
	   FinderInfo fi = pafe.getFinderInfo(); 
	   FinderInfo.SearchableInfo si =fi.getSearchFldInfo(FinderInfo.ds(DAT).de(BEG));
	   si.getFindItemStructure().setFirstValue(df.getContent());
	   si.getFindItemStructure().setOperation(1);
	   
	   si =fi.getSearchFldInfo(FinderInfo.ds(DAT).de(END));
	   si.getFindItemStructure().setFirstValue(df.getContent());
	   si.getFindItemStructure().setOperation(3);
	   
	   	// The copy is taken after END was filled, so it carries the same first value and differs
	   	// only in its operation.
	   	FindItemStructure fis =new FindItemStructure(si.getFindItemStructure());
	   fis.setOperation(7);  
	   
	   si.getFindItemStructure().setOrStatement(fis);
	  }
	 }

}
