// Stand-in of the client framework (stubs/): the rows that overlap an interval the client gives.
package so.hte;

import java.util.Date;

public class IntervalRestriction implements Restriction {
	private Date from = new Date();
	private Date to = from;

	public IntervalRestriction(D_HTE editor) {
	}

	public void setInterval(Date from, Date to) {
		this.from = from;
		this.to = to;
	}

	public boolean accepts(TableRow row) {
		return (row.getStartTime() == null || !row.getStartTime().after(to)) && !row.getEndTime().before(from);
	}
}
