package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class NoRedirectConnection implements ConnectionHandle {
    public URLConnection connection;

    public NoRedirectConnection(String url) throws IOException {
        URL parsedUrl = new URL(url);


        connection = parsedUrl.openConnection();
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }

    }

    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    public int getResponseCode() throws IOException {
        int responseCode = 0;
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection urlConnection = (HttpURLConnection) connection;
            responseCode = urlConnection.getResponseCode();
        }
        return responseCode;
    }

    public void closeConnection() {
        try {
            connection.getInputStream().close();
        } catch (IOException ignored) {
        }
    }

    public static class EmptyListener implements ConnectionListener {
    }

}
