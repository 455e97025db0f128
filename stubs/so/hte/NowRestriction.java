// Stand-in of the client framework (stubs/): the rows valid today.
package so.hte;

import java.util.Date;

import so.kernel.core.Day;

public class NowRestriction implements Restriction {

	public NowRestriction(D_HTE editor) {
	}

	public boolean accepts(TableRow row) {
		Date today = Day.of(new Date());
		return (row.getStartTime() == null || !row.getStartTime().after(today)) && !row.getEndTime().before(today);
	}
}
