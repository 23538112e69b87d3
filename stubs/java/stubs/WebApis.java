// Stand-in for the web APIs that the app reads and that cannot be reached here: the APOD API
// (api.nasa.gov/planetary/apod) and OpenWeatherMap's find (api.openweathermap.org/data/2.5/find).
// Listed in META-INF/services, it answers the app's https requests from files in the folder that
// the system property stubs.data names: apod.json (an array of entries) and weather.json (an array
// of stations in the API's list-entry shape). Any other https address fails as with no network.
package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.net.spi.URLStreamHandlerProvider;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebApis extends URLStreamHandlerProvider {

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!protocol.equals("https")) return null;
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new Connection(url);
            }
        };
    }

    static class Connection extends HttpURLConnection {
        private byte[] body;

        Connection(URL url) {
            super(url);
        }

        @Override
        public void connect() throws IOException {
            if (connected) return;
            Map<String, String> query = new HashMap<>();
            if (url.getQuery() != null) {
                for (String pair : url.getQuery().split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            try {
                String answer;
                if (url.getHost().equals("api.nasa.gov") && url.getPath().equals("/planetary/apod")) {
                    answer = apod(query.get("date"));
                } else if (url.getHost().equals("api.openweathermap.org") && url.getPath().equals("/data/2.5/find")) {
                    answer = find(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")),
                            Integer.parseInt(query.getOrDefault("cnt", "10")));
                } else {
                    throw new UnknownHostException(url.getHost());
                }
                responseCode = answer == null ? HTTP_NOT_FOUND : HTTP_OK;
                body = (answer == null ? "{\"code\":404,\"msg\":\"No data available\"}" : answer)
                        .getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return responseCode;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            if (responseCode >= 400) throw new FileNotFoundException(url.toString());
            return new ByteArrayInputStream(body);
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }

    private static JSONArray read(String name) throws IOException, JSONException {
        File file = new File(System.getProperty("stubs.data", "."), name);
        return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** The entry of that date as one line of JSON, or null when there is none. */
    static String apod(String date) throws IOException, JSONException {
        JSONArray entries = read("apod.json");
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString("date").equals(date)) return entries.getJSONObject(i).toString();
        }
        return null;
    }

    /** The cnt stations nearest to lat/lon, nearest first, as {"list": [...]}. */
    static String find(double lat, double lon, int cnt) throws IOException, JSONException {
        JSONArray stations = read("weather.json");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < stations.length(); i++) list.add(stations.getJSONObject(i));
        list.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
        return new JSONObject().put("list", new JSONArray(list.subList(0, Math.min(cnt, list.size())))).toString();
    }

    /** The great-circle angle between a station and lat/lon, in radians (haversine). */
    private static double distance(JSONObject station, double lat, double lon) {
        JSONObject coord = station.optJSONObject("coord");
        double lat1 = Math.toRadians(coord.optDouble("lat")), lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1, dLon = Math.toRadians(lon - coord.optDouble("lon"));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * Math.asin(Math.sqrt(h));
    }
}
