// Stand-in of the client framework (stubs/): chooses which stored rows an editor's page shows.
package so.hte;

public interface Restriction {
	boolean accepts(TableRow row);
}
