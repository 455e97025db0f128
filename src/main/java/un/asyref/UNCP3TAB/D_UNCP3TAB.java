package un.asyref.UNCP3TAB;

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
 * Der Dokumentdescriptor für UNCP3TAB
 * @see KR_HTSetDate
 */
public class D_UNCP3TAB extends D_HTE
    implements C_UNCP3TAB
{
  /** das Dokument, das der Verifier zur Prüfung braucht */
  KDocument doc = null;
  ///////////////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  /**
   * Constructor
   */
  public D_UNCP3TAB()
  {
    super("UNCP3TAB");

  }

  ///////////////////////////////////////////////////////////////////////////
  // Method Implemenation

  /**
   * Legt Schlüssel, Spalten und Restriktionen des Editors fest.
   */
  public void defineSharedEditor()
  {
    // CP3_COD is the only key, so the key-change rule below reacts only to edits of this column.
    this.addKey(C_UNCP3TAB.CP3_COD);
    add(C_UNCP3TAB.WDE).setDateType();
    this.addColumn(C_UNCP3TAB.CP3_DSC);
    this.addColumn(C_UNCP3TAB.RUL_COD);
    this.addColumn(C_UNCP3TAB.CP3_AGR);
    this.addColumn(C_UNCP3TAB.CPR_VE2);
    this.addColumn(C_UNCP3TAB.CPR_DS2);
    this.addRestriction(new FromNowRestriction(this));
    this.addRestriction(new IntervalRestriction(this));
    this.addRestriction(new NowRestriction(this));
  }

  /**
   * für die Spalten RUL_COD,CPR_VE2,CPR_DS2  ergibt sich keine CellVerifierRule
   */
  public void addNonEmptyRule(int index, CellVerifierRule rule)
  {   
    // Indices are looked up on every call, so they follow the column order set in
    // defineSharedEditor.
    int ColRUL_COD = getColumnIndex(C_UNCP3TAB.RUL_COD);
    int ColCPR_VE2 = getColumnIndex(C_UNCP3TAB.CPR_VE2);
    int ColCPR_DS2 = getColumnIndex(C_UNCP3TAB.CPR_DS2);
    if ((index == ColRUL_COD)||(index == ColCPR_VE2)||(index == ColCPR_DS2))
        {	     
            return 	;      
        }        
      addCellVerifierAtColumn(index, rule);    
  }
  
  
  /**
   * Die Tabellen UN_RUL_TAB und UN_CP4_CP3 werden als historische Daten gehalten;
   * folglich enthält diese Methode eine entsprechende Spezifizierung
   */
  public void define_HistorizeModel()
    {
     // Each historized table is paired with its event name. The same table names are used by the
     // WDE rules and the reference check.
     define_Ht(C_UNCP3TAB.RUL_TAB,C_UNCP3TAB.RUL_TAB_EVENT);
     define_Ht(C_UNCP3TAB.CP4_CP3,C_UNCP3TAB.CP4_CP3_EVENT);
     
    }
  /**
   * Setzt WDE auf das aktuelle Datum und führt es bei jeder Prüfung
   * für UN_RUL_TAB und UN_CP4_CP3 nach.
   */
  public void define_ClientBusinessRule()
    {
     this.de(C_UNCP3TAB.WDE).tryToSetContent(new Date()); 
     // One KR_HTSetDate per historized table, each with its own DataField, both fired on
     // DATA_VERIFY of WDE.
     KR_HTSetDate date = new KR_HTSetDate(this,C_UNCP3TAB.RUL_TAB,new DataField());      
     this.de(C_UNCP3TAB.WDE).addRule(date,KernelEventConstants.DATA_VERIFY);
     KR_HTSetDate date1 = new KR_HTSetDate(this,C_UNCP3TAB.CP4_CP3,new DataField());      
     this.de(C_UNCP3TAB.WDE).addRule(date1,KernelEventConstants.DATA_VERIFY);
    }
  
  
    
 @Override
 public void defineDefaultVerifyRules()
 { 
	  // The parent's rules stay in place, and the rules below are added after them.
	  super.defineDefaultVerifyRules();
	  
      // Bei Änderung eines Schlüssels wird WDE auf das Startdatum (falls in
      // der Zukunft) oder auf das aktuelle Datum gesetzt
      CellVerifierRule startDateChangedRule = new CellVerifierRule() {
          // Key columns only. A null or past start time sets WDE to now; a start time now or later
          // sets WDE to that start time.
          public void verify(Object value, RestrictedDataPage page, int row, int column)
                {   
                    TableRow r = page.get(row);
                    Date now = new Date(System.currentTimeMillis());
    			 
                    if(isKey(column))
    		      {
                       if(r.getStartTime() == null || r.getStartTime().before(now))
    		         { 
                             D_UNCP3TAB.this.de(C_UNCP3TAB.WDE).tryToSetContent(now);
    		         
                         } else {  
    			     D_UNCP3TAB.this.de(C_UNCP3TAB.WDE).tryToSetContent(r.getStartTime());
    		         }
                    } 
                }
         };   
     
        // Indices 0 through getColumnCount() inclusive get the rule, so 5 columns give 6
        // registrations.
        for(int j=0; j <getColumnCount()+1; j++){
        	addCellVerifierAtColumn(j, startDateChangedRule);
    	}
 
    
      /********************************************************************
       * Es folgt die RowVerifyRule: dies ist die Überprüfung des Verweises
       * auf die Regeltabelle UN_RUL_TAB;
       * Besonderheit: falls  definiert, muss die zu referenzierende Regel existent sein.
       * Der Verifier braucht das Document zur Verifizierung.
       ********************************************************************/
      
         this.doc = this;

       // The rule reaches the document through doc, which is assigned just above and must be set
       // before verify runs.
       RowVerifierRule chkRefTableRule = new RowVerifierRule()
       {

         public void verify(RestrictedDataPage page, int row)
         {
             TableRow r = page.get(row);
                       
             // Reference date: now, or the row's start time if that is now or later. For example,
             // a row starting next month requires the rule to exist next month.
             Date wde = new Date(System.currentTimeMillis());
             Date endDateRul = null;
             
             //Alle Zugehörigen BedingungsElemente sollen gültig sein an dem Tag, an dem CP3 im Kraft treten soll.
             if(r.getStartTime() != null && !r.getStartTime().before(wde))
               {
                 wde = r.getStartTime();
               }
        	         
             // The lookup runs even for an empty RUL_COD. Its result is used only when a code is
             // set.
             HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(D_UNCP3TAB.this.doc);
             boolean found = verifier.contains(C_UNCP3TAB.RUL_TAB,wde,new String[]{C_UNCP3TAB.RUL_COD},
				                                    new Object[] { r.get(D_UNCP3TAB.this.getColumnIndex(C_UNCP3TAB.RUL_COD))});
             
            
             // A null or empty RUL_COD means no rule is referenced, which gives no error and no
             // end-date clamp.
             String s = (String) r.get(getColumnIndex(C_UNCP3TAB.RUL_COD));
             
             // Nur eine definierte Regel wird geprüft
             if ( s != null && !"".equals(s) ) {
               if(!found)
               {
                  page.getErrorContainer().setError( row,
                                                     D_UNCP3TAB.this.getColumnIndex(C_UNCP3TAB.RUL_COD),
                                                     "value not valid !");
			      // Returning here leaves the end time unchanged for a row with an invalid
			      // reference.
			      return;
               }
               // Enddatum der Regel für eine evtl. Änderung des Enddatums holen
               endDateRul =(Date)verifier.find(C_UNCP3TAB.RUL_TAB,wde,C_UNCP3TAB.VALID_TO, C_UNCP3TAB.RUL_COD,
                			                        r.get(D_UNCP3TAB.this.getColumnIndex(C_UNCP3TAB.RUL_COD))).next();
             }
      
            //es kann also nur hier sein, das es ein Enddatum von der  UN_RUL_TAB gibt;
            //das Enddatum wird auf das kleinere der beiden Enddaten begrenzt
            if(endDateRul != null)
            {
              // The row keeps the earlier of its own end and the rule's end. For example, a row
              // ending in month 12 with a rule ending in month 6 gets month 6.
              Date date = minDate(r.getEndTime(),endDateRul);
              
              // Identity comparison is enough because minDate returns one of its two arguments. A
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
         this.addRowVerifier(chkRefTableRule);
	     
}

 /**
  * A null date1 (no end) gives date2. On equal dates, date1 is returned.
  */
 public Date minDate(Date date1, Date date2)
 {
	if (date1 != null && !date2.before(date1)) {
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
    	  // A new event is built for each row and shared by all rules for that row.
    	  ev = new RowVerifierEvent(this.getRestrictedPage(), row);
    	  for(int i=0; i < rules.length; i++){
    		  rules[i].execute(ev);
    	  }
      }
	}
}
