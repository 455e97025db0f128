// Stand-in of the client framework (stubs/): what a field or a document runs on an event.
package so.kernel.core;

public interface RuleInterface {
	void execute(KernelEvent event);
}
