// Stand-in of the client framework (stubs/): an event with its document and its field.
package so.kernel.core;

public class KernelEvent {
	private final Object source;
	private final DataField field;

	public KernelEvent(Object source, DataField field) {
		this.source = source;
		this.field = field;
	}

	public Object getSource() {
		return source;
	}

	public DataField getDataField() {
		return field;
	}
}
