// Stand-in of the client framework (stubs/): the event codes rules are attached to.
package so.kernel.core;

public interface KernelEventConstants {
	int DATA_VERIFY = 1;
	int DOCUMENT_INIT = 2;
}
