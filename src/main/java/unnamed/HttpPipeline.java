package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends HTTP requests. A request goes out on a thread of its own and its listener gets the response
 * (status code, status text, headers, body) or what went wrong; a caller that waits gets the response
 * back through a ResponseCollector; a background post tells only a failure to send it.
 */
public final class HttpPipeline {
    private HttpPipeline() {
    }

    public static void addRequest(HttpRequest request, ResultListener listener) {
        Thread thread = new Thread(() -> {
            PackData response;
            try {
                response = send(request);
            } catch (Exception e) {
                listener.onError(request, e);
                return;
            }
            listener.onResponse(request, response);
        }, "HTTP " + request.getMethod() + " " + request.getUrl());
        thread.setDaemon(true);
        thread.start();
    }

    /** Sends the request and waits for its response; a failure is thrown to the caller. */
    public static PackData executeRequest(HttpRequest request) throws Exception {
        HashMap results = new HashMap();
        addRequest(request, new ResponseCollector(results));
        synchronized (results) {
            while (results.isEmpty()) {
                results.wait();
            }
        }
        if (results.containsKey("Exception")) {
            throw (Exception) results.get("Exception");
        }
        return (PackData) results.get("Response");
    }

    /** Posts the bytes in the background; only a failure to send them is told, to the callback. */
    public static void post(String url, byte[] body, FailureCallback callback) {
        HttpRequest request = new HttpRequest(url, 5000, Proxy.NO_PROXY, HttpRequest.POST_METHOD, "application/octet-stream", null, new LinkedHashMap(), body);
        addRequest(request, new ResultListener() {
            public void onResponse(HttpRequest sent, PackData response) {
            }

            public void onError(HttpRequest sent, Exception exception) {
                callback.handleFailure(url, body, exception);
            }
        });
    }

    static PackData send(HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection(request.getProxy());
        connection.setRequestMethod(request.getMethod());
        connection.setConnectTimeout(request.getTimeout());
        connection.setReadTimeout(request.getTimeout());
        for (Map.Entry<?, ?> header : ((Map<?, ?>) request.getHeaders()).entrySet()) {
            connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
        }
        if (request.getContentType() != null) {
            connection.setRequestProperty("Content-Type", request.getContentType());
        }
        if (request.getUserAgent() != null) {
            connection.setRequestProperty("User-Agent", request.getUserAgent());
        }
        if (request.getBody() != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody());
            }
        }
        int code = connection.getResponseCode();
        Map headers = new LinkedHashMap();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                headers.put(header.getKey(), String.join(", ", header.getValue()));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
            if (in != null) {
                in.transferTo(body);
            }
        }
        return new PackData(code, connection.getResponseMessage(), headers, body.toByteArray());
    }
}
