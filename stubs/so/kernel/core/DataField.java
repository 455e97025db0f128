// Stand-in of the client framework (stubs/): a field, its content and its rules.
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

public class DataField {
	KDocument document;
	private Object content;
	private Object originalContent;
	private boolean dateType;
	private String error;
	private final List<RuleInterface> rules = new ArrayList<>();
	private final List<Integer> events = new ArrayList<>();

	public void setDateType() {
		dateType = true;
	}

	public boolean isDateType() {
		return dateType;
	}

	/** Stores the value, then runs the field's DATA_VERIFY rules. */
	public void tryToSetContent(Object value) {
		content = value;
		verify();
	}

	public void tryToSetContentNull() {
		tryToSetContent(null);
	}

	public Object getContent() {
		return content;
	}

	public void changeOriginalContent() {
		originalContent = getContent();
	}

	public Object getOriginalContent() {
		return originalContent;
	}

	public boolean getBoolean(boolean defaultValue) {
		Object value = getContent();
		return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
	}

	public String getString(String defaultValue) {
		Object value = getContent();
		return value == null ? defaultValue : value.toString();
	}

	public void addRule(RuleInterface rule, int event) {
		rules.add(rule);
		events.add(event);
	}

	/** Clears the field's error and runs its DATA_VERIFY rules, as a save does. */
	public void verify() {
		error = null;
		KernelEvent event = new KernelEvent(document, this);
		for (int i = 0; i < rules.size(); i++)
			if (events.get(i) == KernelEventConstants.DATA_VERIFY)
				rules.get(i).execute(event);
	}

	/** Hands an event that is not a field's verification to every rule of the field. */
	void fire(KernelEvent event) {
		for (RuleInterface rule : rules)
			rule.execute(event);
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
