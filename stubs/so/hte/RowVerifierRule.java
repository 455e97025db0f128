// Stand-in of the client framework (stubs/): a check run on a whole row.
package so.hte;

import so.hte.event.RowVerifierEvent;

public abstract class RowVerifierRule {
	public abstract void verify(RestrictedDataPage page, int row);

	public void execute(RowVerifierEvent event) {
		verify(event.getPage(), event.getRow());
	}
}
