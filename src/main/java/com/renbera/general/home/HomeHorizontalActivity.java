/*
 * Declares no members, so it has only the default behaviour of Activity.
 */
package com.renbera.general.home;

import android.app.Activity;

public class HomeHorizontalActivity extends Activity {
}
