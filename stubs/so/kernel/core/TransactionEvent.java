// Stand-in of the client framework (stubs/): what the server answers to a middle event.
package so.kernel.core;

public class TransactionEvent {
	private final DataSet result;
	private final Exception exception;

	public TransactionEvent(DataSet result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public Exception getException() {
		return exception;
	}

	public DataSet getResult() {
		return result;
	}
}
