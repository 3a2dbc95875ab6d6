package com.bb.aa.request;

import android.os.Handler;
import android.os.Looper;

import com.bb.aa.ha.JsonCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a built request and hands the outcome to a JsonCallback: onBefore first, then onError for
 * a failed connection or an unsuccessful status, else the headers and the body text. An encrypted
 * body is marked by its Signature-Secret header and is decoded by the callback.
 */
public class RequestCall {
    public static final OkHttpClient client = new OkHttpClient();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Sends the request with the outcome delivered on the main thread.
     */
    public void enqueue(JsonCallback callback) {
        enqueue(callback, true);
    }

    public void execute(JsonCallback callback) {
        enqueue(callback, true);
    }

    public void enqueue(final JsonCallback callback, final boolean callbackInMainThread) {
        if (callback != null) {
            callback.onBefore(request, 0);
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    deliver(() -> callback.onError(call, e, 0), callbackInMainThread);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback == null) {
                    response.close();
                    return;
                }
                try {
                    if (!response.isSuccessful()) {
                        IOException error = new IOException("HTTP " + response.code());
                        deliver(() -> callback.onError(call, error, 0), callbackInMainThread);
                        return;
                    }
                    Headers headers = callback.extractHeaders(response, 0);
                    String body = callback.extractBody(response, 0);
                    boolean encrypted = headers != null && headers.get("Signature-Secret") != null;
                    deliver(() -> {
                        callback.onHeaders(headers, 0);
                        callback.onResponse(body, 0, encrypted);
                    }, callbackInMainThread);
                } catch (IOException e) {
                    deliver(() -> callback.onError(call, e, 0), callbackInMainThread);
                } finally {
                    response.close();
                }
            }
        });
    }

    public static void deliver(Runnable runnable, boolean onMainThread) {
        if (onMainThread) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
