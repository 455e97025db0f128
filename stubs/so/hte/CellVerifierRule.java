// Stand-in of the client framework (stubs/): a check run when a cell of its column is entered.
package so.hte;

public abstract class CellVerifierRule {
	public abstract void verify(Object value, RestrictedDataPage page, int row, int column);
}
