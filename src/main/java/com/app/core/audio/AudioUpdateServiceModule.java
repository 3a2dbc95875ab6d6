/*
 * Supplies the audio update worker with an AudioUpdateService backed by HTTP. Each query downloads
 * and parses updates.json afresh through fetch, with no caching between calls. getCurrentRevision
 * reads the revision number, and getChangedFiles keeps only the paths of updates newer than the
 * given revision. Transport failures, bad HTTP status and malformed JSON all surface to the caller
 * as IOException.
 */
package com.app.core.audio;

import dagger.internal.Factory;
import com.bb.aa.re.RemoteDataConfig;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.garvalix.labs.androidquran.feature.audio.api.AudioUpdateService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The audio update service of the audio update worker. It reads updates.json in the data
 * server's audio folder: {"current_revision": n, "updates": [{"path": "...", "revision": m}]}.
 */
public final class AudioUpdateServiceModule {
    public static Factory<AudioUpdateService> provideAudioUpdateService() {
        // Each get() builds a new OkHttpClient and reads the audio folder from the remote config
        // at that moment, so a changed config applies to services created afterwards.
        return () -> new HttpAudioUpdateService(new OkHttpClient(),
                ApiHostConfig.contentUrl(new RemoteDataConfig().getAudioUrl() + "updates.json"));
    }

    public static final class HttpAudioUpdateService implements AudioUpdateService {
        public final OkHttpClient client;
        public final String url;

        public HttpAudioUpdateService(OkHttpClient client, String url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public int getCurrentRevision() throws IOException {
            // optInt gives 0 when the key is missing or not a number.
            return fetch().optInt("current_revision");
        }

        /**
         * The paths of the updates newer than the given revision.
         */
        @Override
        public List<String> getChangedFiles(int revision) throws IOException {
            JSONArray updates = fetch().optJSONArray("updates");
            List<String> paths = new ArrayList<>();
            // A missing or non-array "updates" gives an empty list, and entries that are not
            // objects are skipped.
            for (int i = 0; updates != null && i < updates.length(); i++) {
                JSONObject update = updates.optJSONObject(i);
                // Only strictly newer revisions count: with revision 5, an entry at 5 is left out
                // and one at 6 is kept. An entry without a revision counts as 0.
                if (update != null && update.optInt("revision") > revision) {
                    paths.add(update.optString("path"));
                }
            }
            return paths;
        }

        public JSONObject fetch() throws IOException {
            // try-with-resources closes the response, and with it the body, on every path,
            // including the throws below.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status or a missing body becomes an IOException that carries the
                // status code and the URL.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return new JSONObject(response.body().string());
            } catch (JSONException e) {
                // Malformed JSON is rewrapped, so callers only have to handle IOException.
                throw new IOException(e);
            }
        }
    }
}
