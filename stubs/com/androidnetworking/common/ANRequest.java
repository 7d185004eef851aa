package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

/**
 * Stand-in for Fast Android Networking, which no registry here serves: only the members the app calls.
 * A GET runs off the main thread and answers on it. When the system property stubs.server is set (as
 * http://127.0.0.1:PORT), every request goes to that scheme, host and port, its path and query kept.
 */
public class ANRequest {
    private final String url;

    ANRequest(String url) {
        this.url = url;
    }

    public static class GetRequestBuilder {
        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }

    /** An IO error, an answer other than 2xx or a body that is no JSON array goes to onError. */
    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object answer;
                try {
                    answer = new JSONArray(fetch());
                } catch (Exception e) {
                    answer = new ANError(e);
                }
                final Object result = answer;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result instanceof JSONArray) {
                            listener.onResponse((JSONArray) result);
                        } else {
                            listener.onError((ANError) result);
                        }
                    }
                });
            }
        }).start();
    }

    private String fetch() throws IOException {
        URL target = new URL(url);
        String server = System.getProperty("stubs.server");
        if (server != null) {
            target = new URL(server + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + target);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
