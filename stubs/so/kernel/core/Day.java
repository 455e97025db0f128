// Stand-in of the client framework (stubs/): validity is by day, so a date is checked at its day.
package so.kernel.core;

import java.util.Calendar;
import java.util.Date;

public final class Day {

	private Day() {
	}

	/** The date's day: its midnight, the time of day dropped. */
	public static Date of(Date date) {
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day.getTime();
	}
}
