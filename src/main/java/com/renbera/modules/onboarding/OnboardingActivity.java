/*
 * An activity with no members of its own; it behaves exactly as a plain Activity.
 */
package com.renbera.modules.onboarding;

import android.app.Activity;

public class OnboardingActivity extends Activity {
}
