/*
 * Posts an end user's, app's and device's ids in an encrypted request on a background thread, then
 * reports the outcome to its handler on the main thread. doInBackground turns every failure (a
 * thrown exception, or a token that is missing or JSON null) into a null result. onPostExecute
 * sends null to didFailToRetrieveAuthToken and any other string to didRetrieveAuthToken, passing
 * this task so one handler can tell its tasks apart.
 */
package com.renbera.tasks;

import android.os.AsyncTask;

import com.renbera.general.CommonUtilities;

import org.json.JSONObject;

/**
 * Fetches the platform's auth token for an end user of an app on this device, and tells its
 * handler whether it got one.
 */
public class AuthTokenRetriever extends AsyncTask<Void, Void, String> {
    public interface AuthTokenRetrieverHandler {
        void didRetrieveAuthToken(AuthTokenRetriever authTokenRetriever, String authToken);

        void didFailToRetrieveAuthToken(AuthTokenRetriever authTokenRetriever);
    }

    private final String endUserId;
    private final String appId;
    private final String deviceId;
    /**
     * onPostExecute calls this without a null check, so setListener must be called before execute.
     */
    private AuthTokenRetrieverHandler listener;

    public AuthTokenRetriever(String endUserId, String appId, String deviceId) {
        this.endUserId = endUserId;
        this.appId = appId;
        this.deviceId = deviceId;
    }

    public void setListener(AuthTokenRetrieverHandler listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("end_user_id", endUserId);
            payload.put("app_id", appId);
            payload.put("device_id", deviceId);
            JSONObject answer = CommonUtilities.postEncrypted("https://platform.example/api/v1/auth/token", payload);
            // isNull is true both for an absent key and for a JSON null, so either case becomes a
            // null result and is reported as a failure.
            return answer.isNull("token") ? null : answer.getString("token");
        } catch (Exception e) {
            CommonUtilities.logException(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String token) {
        if (token == null) {
            listener.didFailToRetrieveAuthToken(this);
        } else {
            listener.didRetrieveAuthToken(this, token);
        }
    }
}
