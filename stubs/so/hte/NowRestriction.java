// Stand-in of the client framework (stubs/): the rows valid now.
package so.hte;

import java.util.Date;

public class NowRestriction implements Restriction {

	public NowRestriction(D_HTE editor) {
	}

	public boolean accepts(TableRow row) {
		Date now = new Date();
		return (row.getStartTime() == null || !row.getStartTime().after(now)) && !row.getEndTime().before(now);
	}
}
