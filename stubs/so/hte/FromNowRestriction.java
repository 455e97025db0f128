// Stand-in of the client framework (stubs/): the rows that end after now.
package so.hte;

import java.util.Date;

public class FromNowRestriction implements Restriction {

	public FromNowRestriction(D_HTE editor) {
	}

	public boolean accepts(TableRow row) {
		return row.getEndTime().after(new Date());
	}
}
