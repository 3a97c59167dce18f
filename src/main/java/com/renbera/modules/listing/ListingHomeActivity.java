/*
 * An empty activity with no members, so it behaves as a plain Activity.
 */
package com.renbera.modules.listing;

import android.app.Activity;

public class ListingHomeActivity extends Activity {
}
