/*
 * Describes the UNCOLTAB document for the shared D_HTE editor: the constructor names the document,
 * and defineSharedEditor declares one key, one data column and three time restrictions.
 */
package un.asyref.UNCOLTAB;

import so.hte.D_HTE;
import so.hte.FromNowRestriction;
import so.hte.IntervalRestriction;
import so.hte.NowRestriction;

/**
 * Der Dokumentdescriptor für UNCOLTAB
 *
 */
public class D_UNCOLTAB extends D_HTE
    implements C_UNCOLTAB
{
  ///////////////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  /**
   * Constructor
   */
  public D_UNCOLTAB()
  {
    super("UNCOLTAB");
  }

  ///////////////////////////////////////////////////////////////////////////
  // Method Implemenation

  /**
   * Legt Schlüssel, Spalten und Restriktionen des Editors fest.
   */
  public void defineSharedEditor()
  {
    // COL_NUM is added as the key and COL_DSC only as a plain column, so only COL_NUM is part of
    // the key.
    this.addKey(C_UNCOLTAB.COL_NUM);
    this.addColumn(C_UNCOLTAB.COL_DSC);
    this.addRestriction(new FromNowRestriction(this));
    this.addRestriction(new IntervalRestriction(this));
    this.addRestriction(new NowRestriction(this));
  }  
}
