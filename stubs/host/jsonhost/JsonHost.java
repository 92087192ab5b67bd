// Stand-in for the JSON host of the settings and app-list URLs that the app names: it answers their
// GETs from the JSON files beside it in stubs/host and refuses any other URL, as an offline machine does.
package jsonhost;

import com.telsatia.squidgamefnf.CustomUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsonHost extends URLStreamHandler {

    /** URL to the file that answers it; a test may take a URL out to have it refused. */
    public static final Map<String, String> FILES = new ConcurrentHashMap<>(Map.of(
            CustomUtils.jsonFileUrl, "stubs/host/settings.json",
            CustomUtils.jsonFileAppsUrl2, "stubs/host/apps.json"));

    private static boolean installed;

    /** Sends every http and https URL of this JVM here; once per JVM. */
    public static synchronized void install() {
        if (!installed) {
            URL.setURLStreamHandlerFactory(protocol -> protocol.startsWith("http") ? new JsonHost() : null);
            installed = true;
        }
    }

    @Override
    protected URLConnection openConnection(URL url) {
        return new HttpURLConnection(url) {
            @Override
            public void connect() throws IOException {
                if (!FILES.containsKey(url.toString())) {
                    throw new ConnectException("Connection refused: " + url);
                }
                connected = true;
            }

            @Override
            public int getResponseCode() throws IOException {
                connect();
                // Every served URL answers 200 here; a real server can answer other codes.
                return HTTP_OK;
            }

            @Override
            public InputStream getInputStream() throws IOException {
                connect();
                return new FileInputStream(FILES.get(url.toString()));
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }
}
