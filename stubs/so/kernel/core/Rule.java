// Stand-in of the client framework (stubs/): a rule whose work is in apply.
package so.kernel.core;

public abstract class Rule implements RuleInterface {
	public abstract void apply(KernelEvent event);

	public void execute(KernelEvent event) {
		apply(event);
	}
}
