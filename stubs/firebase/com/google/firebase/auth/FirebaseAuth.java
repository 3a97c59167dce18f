// Stand-in for the platform's sign-in service (no registry serves it): signs in with an unsigned token.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The token is header.payload.signature; the base64url JSON payload carries the user's "uid". */
    public Task<AuthResult> signInWithCustomToken(String token) {
        try {
            String payload = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE | Base64.NO_PADDING), StandardCharsets.UTF_8);
            FirebaseUser user = new FirebaseUser(new JSONObject(payload).getString("uid"));
            return Tasks.forResult(() -> user);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
