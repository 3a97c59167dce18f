/*
 * An activity with no members of its own; it behaves exactly as a plain Activity.
 */
package com.renbera.general.home;

import android.app.Activity;

public class HomeActivity extends Activity {
}
