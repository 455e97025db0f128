// Stand-in of the client framework (stubs/): a document, its fields, its rules and its opening.
package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Server;
import so.kernel.core.events.PrepareAttachedFinderEvent;

public class KDocument extends DataSet {
	private boolean enabled = true;
	private final List<RuleInterface> rules = new ArrayList<>();
	private final List<Integer> events = new ArrayList<>();
	/** The historized tables the document reads, each with the date it reads it at. */
	private final Map<String, Object> htDates = new LinkedHashMap<>();

	public KDocument(String name) {
		document = this;
	}

	public void addRule(RuleInterface rule, int event) {
		rules.add(rule);
		events.add(event);
	}

	/** Opens the document as the client does: its models, its rules, then its DOCUMENT_INIT rules. */
	public void open() {
		define_DataModel();
		defineSharedModel();
		define_HistorizeModel();
		define_FinderModel();
		define_ReferenceModel();
		defineVerifyModel();
		define_ClientBusinessRule();
		KernelEvent init = new KernelEvent(this, null);
		for (int i = 0; i < rules.size(); i++)
			if (events.get(i) == KernelEventConstants.DOCUMENT_INIT)
				rules.get(i).execute(init);
	}

	/** The editor's shared model, opened after the data model. */
	protected void defineSharedModel() {
	}

	/** The editor's verify rules, defined before the client rules. */
	protected void defineVerifyModel() {
	}

	public void define_DataModel() {
	}

	public void define_HistorizeModel() {
	}

	public void define_FinderModel() {
	}

	public void define_ReferenceModel() {
	}

	public void define_ClientBusinessRule() {
	}

	/** Sends the event to the server and gives back its answer. */
	public TransactionEvent applyMiddleEvent(int event, DataSet source) {
		return Server.applyMiddleEvent(event, source);
	}

	/** Opens the field's lookup on the table: the field's rules prepare its criteria, then it lists
	 * the table's rows that meet them. */
	public List<Map<String, Object>> openLookup(DataField field, String table) {
		FinderInfo finder = new FinderInfo();
		field.fire(new PrepareAttachedFinderEvent(this, field, finder));
		return finder.list(table);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Map<String, Object> getHtDates() {
		return htDates;
	}
}
