/*
 * Both requests go through read, which sets timeouts, rejects any status other than 200, gathers
 * the body and parses it as one JSON object, then disconnects. postEncrypted first writes a
 * multipart form whose single text field holds the encrypted payload, while getJson sends a plain
 * GET. Failures reach the caller as IOException or JSONException.
 */
package com.renbera.general;

import com.renbera.helpers.EncryptionUtility;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls to the platform: a GET of JSON, and a POST of an encrypted JSON payload in the
 * multipart field encrypted_payload, built as the app's other platform calls build it. Both block,
 * so they run off the main thread.
 */
public class CommonUtilities {
    /**
     * Through LogUtils, this logs the exception at error level under the tag com.renbera.general,
     * and again with its stack trace through logToInsightOps.
     */
    public static void logException(Exception e) {
        LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.general");
    }

    public static JSONObject getJson(String url) throws IOException, JSONException {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    public static JSONObject postEncrypted(String url, JSONObject payload) throws IOException, JSONException {
        HttpEntity form = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                .addTextBody("encrypted_payload", EncryptionUtility.getInstance().encryptData(payload.toString())).build();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // With doOutput set, HttpURLConnection sends the default GET as a POST.
        connection.setDoOutput(true);
        // The header comes from the built form, so its boundary matches the one written into the
        // body.
        connection.setRequestProperty("Content-Type", form.getContentType().getValue());
        // Try-with-resources closes the body stream before read asks for the response.
        try (OutputStream out = connection.getOutputStream()) {
            form.writeTo(out);
        }
        return read(connection);
    }

    /**
     * Throws IOException for an answer other than 200.
     */
    private static JSONObject read(HttpURLConnection connection) throws IOException, JSONException {
        // 10000 ms each: 10 s to connect and 10 s for each read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(connection.getURL() + " answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream. With an 8192-byte buffer it blocks
                // rather than returning 0, so the loop ends only at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            // Decoding after all bytes are gathered keeps multibyte UTF-8 characters whole even
            // when they span two reads.
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            // Runs on success and on every exception, including the non-200 one.
            connection.disconnect();
        }
    }
}
