// Stand-in of the client framework (stubs/): the rows that end today or later.
package so.hte;

import java.util.Date;

import so.kernel.core.Day;

public class FromNowRestriction implements Restriction {

	public FromNowRestriction(D_HTE editor) {
	}

	public boolean accepts(TableRow row) {
		return !row.getEndTime().before(Day.of(new Date()));
	}
}
