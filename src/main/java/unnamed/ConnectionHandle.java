package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** An open connection to a URL: its answer's code and headers, then closed. */
public interface ConnectionHandle {

    Map<String, List<String>> getHeaderFields();

    int getResponseCode() throws IOException;

    /**
     * To be called once the code and headers have been read.
     */
    void closeConnection();
}
