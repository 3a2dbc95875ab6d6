// Stand-in for the Places SDK's client (Google's Places server is not reachable from this host): autocomplete is
// asked of the Places web service's autocomplete path on the host that the app's content host setting names
// (ApiHostConfig.contentUrl, as the app's own Places and Geocoding requests); the stand-in server answers it
// from its city data. The task completes on the main thread, as the SDK's do.
package com.google.android.libraries.places.api.net;

import com.bb.aa.urlpicker.ApiHostConfig;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers autocomplete with an HTTP GET to the Places web service's autocomplete JSON path, run on
 * a cached thread pool, and builds one AutocompletePrediction per returned item. Unlike the SDK,
 * where PlacesClient is an interface made by Places.createClient, this is a class with a public
 * constructor, and any status except OK or ZERO_RESULTS fails the task with an ApiException
 * carrying that status text.
 */
public class PlacesClient {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();
    private final String apiKey;

    public PlacesClient(String apiKey) {
        this.apiKey = apiKey;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> result = new TaskCompletionSource<>();
        NETWORK.execute(() -> {
            try {
                String url = ApiHostConfig.contentUrl("https://maps.googleapis.com/maps/api/place/autocomplete/json")
                        + "?input=" + encode(request.query) + "&types=" + encode(String.join("|", request.typesFilter))
                        + "&sessiontoken=" + request.sessionToken + "&key=" + encode(apiKey);
                JSONObject body = new JSONObject(get(url));
                String status = body.getString("status");
                if (!status.equals("OK") && !status.equals("ZERO_RESULTS")) {
                    throw new ApiException(new Status(CommonStatusCodes.ERROR, status));
                }
                List<AutocompletePrediction> predictions = new ArrayList<>();
                JSONArray list = body.getJSONArray("predictions");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    JSONObject text = item.getJSONObject("structured_formatting");
                    predictions.add(new AutocompletePrediction(item.getString("place_id"), text.getString("main_text"),
                            text.optString("secondary_text"), item.getString("description")));
                }
                result.setResult(new FindAutocompletePredictionsResponse(predictions));
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    static String encode(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }

    static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
