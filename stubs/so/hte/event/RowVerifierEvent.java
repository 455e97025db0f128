// Stand-in of the client framework (stubs/): the row a row verifier checks.
package so.hte.event;

import so.hte.RestrictedDataPage;

public class RowVerifierEvent {
	private final RestrictedDataPage page;
	private final int row;

	public RowVerifierEvent(RestrictedDataPage page, int row) {
		this.page = page;
		this.row = row;
	}

	public RestrictedDataPage getPage() {
		return page;
	}

	public int getRow() {
		return row;
	}
}
