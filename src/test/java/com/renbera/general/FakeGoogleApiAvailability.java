package com.renbera.general;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow playing the device's Play Services: present unless a test says otherwise.
 */
@Implements(GoogleApiAvailability.class)
public class FakeGoogleApiAvailability {
    static int status = ConnectionResult.SUCCESS;

    @Implementation
    public int isGooglePlayServicesAvailable(Context context) {
        return status;
    }
}
