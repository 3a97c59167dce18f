// Stand-in for the sign-in service's result (no registry serves it).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
