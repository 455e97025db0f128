package un.asyref.UNCP4CP3;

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
 * Der Dokumentdescriptor für UNCP4CP3
 * @see KR_HTSetDate
 */
public class D_UNCP4CP3 extends D_HTE
  implements C_UNCP4CP3
{
  /** das Dokument, das der Verifier zur Prüfung braucht */
  KDocument doc = null;
  ///////////////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  /**
   * Constructor
   */
  public D_UNCP4CP3()
  {
    super("UNCP4CP3");
  }

  ///////////////////////////////////////////////////////////////////////////
  // Method Implemenation
  /**
   * Creates and adds all elements of this document data. 
   */
  public void defineSharedEditor()
  {
    // Composite key of CP4_COD and CP3_COD. Editing either column triggers the key-change rule
    // below.
    this.addKey(C_UNCP4CP3.CP4_COD);
    this.addKey(C_UNCP4CP3.CP3_COD);
    this.addColumn(C_UNCP4CP3.CP3_DSC);
    // WDE is added after the columns and is typed as a date.
    this.add(C_UNCP4CP3.WDE).setDateType();
    this.addRestriction(new FromNowRestriction(this));
    this.addRestriction(new IntervalRestriction(this));
    this.addRestriction(new NowRestriction(this));
  }
  /**
   * Die Tabellen UN_CP4_TAB und UN_CP3_TAB werden als historische Daten gehalten;
   * folglich enthält diese Methode eine entsprechende Spezifizierung
   */
  public void define_HistorizeModel()
    {
      // Each historized table is paired with its event name. The same tables are read by the WDE
      // rules and the reference check.
      define_Ht(C_UNCP4CP3.CP4_TAB,C_UNCP4CP3.CP4_TAB_EVENT);
      define_Ht(C_UNCP4CP3.CP3_TAB,C_UNCP4CP3.CP3_TAB_EVENT);
      
    }
  /**
   * Setzt WDE auf das aktuelle Datum und führt es bei jeder Prüfung
   * für UN_CP4_TAB und UN_CP3_TAB nach.
   */
  public void define_ClientBusinessRule()
    {
     this.de(C_UNCP4CP3.WDE).tryToSetContent(new Date()); 
     // One KR_HTSetDate per historized table, each with its own DataField, both fired on
     // DATA_VERIFY of WDE.
     KR_HTSetDate date = new KR_HTSetDate(this,C_UNCP4CP3.CP4_TAB,new DataField());      
     this.de(C_UNCP4CP3.WDE).addRule(date,KernelEventConstants.DATA_VERIFY);
     KR_HTSetDate date1 = new KR_HTSetDate(this,C_UNCP4CP3.CP3_TAB,new DataField());      
     this.de(C_UNCP4CP3.WDE).addRule(date1,KernelEventConstants.DATA_VERIFY);
    }
  
  
    
    @Override
    public void defineDefaultVerifyRules()
    { 
  	  // The parent's rules stay in place, and the rules below are added after them.
  	  super.defineDefaultVerifyRules();
	  
        // Bei Änderung eines Schlüssels wird WDE auf das Startdatum (falls in
        // der Zukunft) oder auf das aktuelle Datum gesetzt
        CellVerifierRule startDateChangedRule = new CellVerifierRule() {
            // Key columns only. A null or past start time sets WDE to now; a start time now or
            // later sets WDE to that start time.
            public void verify(Object value, RestrictedDataPage page, int row, int column)
                  {   
                      TableRow r = page.get(row);
                      Date now = new Date(System.currentTimeMillis());
    			 
                      if(isKey(column))
    		      {
                         if(r.getStartTime() == null || r.getStartTime().before(now))
    		         { 
                               D_UNCP4CP3.this.de(C_UNCP4CP3.WDE).tryToSetContent(now);
    		         
                           } else {  
    			     D_UNCP4CP3.this.de(C_UNCP4CP3.WDE).tryToSetContent(r.getStartTime());
    		         }
                      } 
                  }
           };   
     
       // Indices 0 through getColumnCount() inclusive get the rule, one more than the column
       // count.
       for(int j=0; j <getColumnCount()+1; j++){
    	   addCellVerifierAtColumn(j, startDateChangedRule);
    	}
 
  	  
      /********************************************************************
       * Es folgt die RowVerifyRule: dies ist die Überprüfung der Verweise
       * auf die Tabellen der CP4-Nummern und der CP3-Nummern;
       * beide referenzierten Einträge müssen existent sein.
       * Der Verifier braucht das Document zur Verifizierung.
       ********************************************************************/      
         this.doc = this;
       // The rule gets its verifier through doc, which is assigned just above and must be set
       // before verify runs.
       RowVerifierRule RefTableRule = new RowVerifierRule()
         {
           // End Time muss den Min. Wert des Endtime des CP3 und des CP4 haben.
           public void verify(RestrictedDataPage page,int row)
             {
               TableRow r = page.get(row);
                 
               // Reference date: now, or the row's start time if that is now or later. Both
               // lookups below use this date.
               Date wde = new Date(System.currentTimeMillis());
                
               Date endDateCp4 = null;
               Date endDateCp3 = null;
 					if(r.getStartTime() != null && !r.getStartTime().before(wde))
                  {
                        wde = r.getStartTime();
                  }
              
               HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(D_UNCP4CP3.this.doc);
               // CP4_COD must exist at wde. If it is missing, an error is set and verify returns,
               // so CP3 is not checked and the end time stays unchanged.
               boolean found = verifier.contains(C_UNCP4CP3.CP4_TAB,wde,
            		   new String[]{C_UNCP4CP3.CP4_COD},new Object[] { r.get(D_UNCP4CP3.this.getColumnIndex(C_UNCP4CP3.CP4_COD))});
               if(!found)
                 {
                   page.getErrorContainer().setError( row,
                                                      D_UNCP4CP3.this.getColumnIndex(C_UNCP4CP3.CP4_COD),"value not valid !");
                   
                   return;
        
                 }
              else
                {
                  // Enddatum von CP4 für eine evtl. Änderung des Enddatums holen
                   endDateCp4 =(Date)verifier.find(C_UNCP4CP3.CP4_TAB,wde,C_UNCP4CP3.VALID_TO,C_UNCP4CP3.CP4_COD,
                			                        r.get(D_UNCP4CP3.this.getColumnIndex(C_UNCP4CP3.CP4_COD))).next();

                }
               // CP3 is checked only after CP4 passed. A missing CP3 sets an error without
               // returning, and the end time is then clamped by CP4 alone.
               found = verifier.contains(C_UNCP4CP3.CP3_TAB,wde,new String [] {C_UNCP4CP3.CP3_COD},new Object[]{r.get(D_UNCP4CP3.this.getColumnIndex(C_UNCP4CP3.CP3_COD))});
              if(!found)
                {
                  page.getErrorContainer().setError( row,
                                                     D_UNCP4CP3.this.getColumnIndex(C_UNCP4CP3.CP3_COD),"value not valid !");
              
                }
              else
                {
                  // Enddatum und Beschreibung von CP3 holen
                  String dsc = (String)  verifier.find(C_UNCP4CP3.CP3_TAB,wde,CP3_DSC,CP3_COD,r.get(getColumnIndex(CP3_COD))).next();
                  endDateCp3 = (Date) verifier.find(C_UNCP4CP3.CP3_TAB,wde,C_UNCP4CP3.VALID_TO,C_UNCP4CP3.CP3_COD,
			                          r.get(D_UNCP4CP3.this.getColumnIndex(C_UNCP4CP3.CP3_COD))).next();
                
                  // The description is taken from UN_CP3_TAB as valid at wde and overwrites the
                  // row's CP3_DSC.
                  r.set(D_UNCP4CP3.this.getColumnIndex(C_UNCP4CP3.CP3_DSC),dsc);
               }
              
              // Clamping happens when either end date was found. For example, a row, CP4 and
              // CP3 ending in years 5, 3 and 4 give year 3.
              if (  endDateCp3 != null || endDateCp4 != null)
			{
				Date date = minDate(r.getEndTime(), minDate(endDateCp4,endDateCp3));
				
              	// Identity comparison is enough because minDate returns one of its arguments. A
              	// changed end time gives a warning, not an error.
              	if(date != r.getEndTime())
              	{
              		r.setEndTime(date);
                	page.getErrorContainer().setWarning( row,
                                                        page.columnSize()+1,
                                                        "End Time Changed  !");
				}
            	}
            }
          };
          
         this.addRowVerifier(RefTableRule);
     
        }
    
    /**
     * A null date is no limit. On equal dates, date1 is returned.
     */
    public Date minDate(Date date1, Date date2)
    {
    	if (date2 == null || date1 != null && !date2.before(date1)) {
          return date1;
    	} else {
    	  return date2;
    	}
    }
  
    
    @Override
    public void fireFinalVerify(){
      super.fireFinalVerify();
      
      RowVerifierRule[] rules = this.getRowVerifiers();
      RowVerifierEvent ev;
      RestrictedDataPage p = this.getRestrictedPage();
            
      // After the parent's final verification, every row verifier runs on every row of the
      // restricted page, in registration order.
      for(int row=0; row < p.size(); row++){
    	  ev = new RowVerifierEvent(this.getRestrictedPage(), row);
    	  for(int i=0; i < rules.length; i++){
    		  rules[i].execute(ev);
    	  }
      }
    }
    
   
  public void addNonEmptyRule(int index, CellVerifierRule rule)
  {
    // Die Bezeichnungsspalte hat keine Regel
    int ColCP3_DSC = getColumnIndex(C_UNCP4CP3.CP3_DSC);
    // Only CP3_DSC skips the passed rule. Its value is filled from the CP3 lookup in the row rule.
    if (index == ColCP3_DSC)
      {    	
    		return; 	
      	} 
		addCellVerifierAtColumn(index, rule); 
  }
}
