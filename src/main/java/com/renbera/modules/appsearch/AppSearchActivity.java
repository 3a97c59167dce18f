/*
 * An empty activity that behaves exactly as the platform's Activity does.
 */
package com.renbera.modules.appsearch;

import android.app.Activity;

public class AppSearchActivity extends Activity {
}
