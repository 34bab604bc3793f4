package unnamed;

/** Where a response is handed on; ResponseSinkListener keeps one with each request. */
public interface ResponseSink {
}
