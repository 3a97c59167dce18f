package com.renbera.general;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;


/**
 * Starts the app as its host does: the device's Play Services present, the platform's stand-in
 * running, the launcher's intent to Main, and the main looper driven. Prints what the user sees.
 * Run it with the README's start command; the test run leaves it out.
 */
public class StartApp extends AppTestCase {
    @Test
    public void start() throws Exception {
        Main main = launchMain(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        List<Intent> screens = startedActivities();
        System.out.println("Boot screen: " + ((TextView) main.findViewById(R.id.poweredByVersion)).getText());
        for (Intent screen : screens) {
            Bundle extras = screen.getExtras();
            System.out.println("Opens: " + screen.getComponent().getShortClassName()
                    + (extras == null ? "" : " " + extras));
        }
    }
}
