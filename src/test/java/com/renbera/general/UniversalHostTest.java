/*
 * Boots Main under AppIdRunner, so the package is the universal host's id. In that mode the app is
 * chosen from the platform's graph, which maps a device address to an app id, instead of being
 * fixed. Tests edit the graph and the organizations in server.data() to steer that lookup to a
 * full app, a listing-only app or no app at all. They then check the screens that open, the
 * current app, and the listing built from an organization.
 */
package com.renbera.general;

import android.content.Intent;
import android.view.View;

import com.renbera.general.api.Url;
import com.renbera.general.home.HomeActivity;
import com.renbera.general.home.HomeHorizontalActivity;
import com.renbera.modules.appsearch.AppSearchActivity;
import com.renbera.modules.listing.ListingHomeActivity;
import com.renbera.modules.listing.model.ListingInfo;
import com.renbera.modules.onboarding.OnboardingActivity;
import com.renbera.modules.system.SystemSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The boot sequence of the universal host, which finds its app by the device's public IP.
 */
@RunWith(AppIdRunner.class)
public class UniversalHostTest extends AppTestCase {

    @Test
    public void graphPicksTheAppForThisDevicesAddress() throws Exception {
        launchMain(new Intent());
        assertEquals(screens(HomeHorizontalActivity.class, OnboardingActivity.class), screensOpened());
        // With the default graph, the lookup lands on app 505, a full app whose configuration
        // selects the horizontal home.
        assertEquals("505", app.getCurrentApp().getAppId());
        assertFalse(app.getCurrentApp().isListingOnly());
    }

    @Test
    public void storedCurrentAppIsSetUpAtOnce() throws Exception {
        // An empty graph matches nothing, but an already stored current app is used straight away
        // without the lookup.
        server.data().put("graph", new JSONObject());
        useApp101();
        launchMain(new Intent());
        assertEquals(screens(HomeActivity.class, OnboardingActivity.class), screensOpened());
    }

    @Test
    public void noMatchOpensAppSearchAfterThreeSeconds() throws Exception {
        server.data().put("graph", new JSONObject());
        long start = System.currentTimeMillis();
        launchMain(new Intent());
        assertEquals(screens(AppSearchActivity.class), screensOpened());
        // With no match and no stored app, AppSearchActivity opens only after at least 3000 ms,
        // and no current app is set.
        assertEquals(true, System.currentTimeMillis() - start >= 3000);
        assertNull(app.getCurrentApp());
    }

    @Test
    public void settingsShowTheSwitchAppsRow() {
        SystemSettings settings = Robolectric.buildActivity(SystemSettings.class).setup().get();
        // In the universal host the settings screen shows the switch-apps row.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settingsRowSwitchApps).getVisibility());
    }

    @Test
    public void listingOnlyAppWhoseOrganizationFailsShowsConnectionError() throws Exception {
        server.data().getJSONObject("graph").put("127.0.0.1", "202");
        // Without organizations that load fails, so the boot stops at Connection Error and nothing
        // is started.
        server.data().remove("organizations");
        launchMain(new Intent());
        waitFor(() -> "Connection Error".equals(latestDialogTitle()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void listingOnlyAppStoresItsOrganization() throws Exception {
        server.data().getJSONObject("graph").put("127.0.0.1", "202");
        launchMain(new Intent());
        assertEquals(screens(ListingHomeActivity.class, OnboardingActivity.class), screensOpened());
        // The listing is built from organization 202: its name, its dark accent color as the
        // accent, and its features.
        ListingInfo listing = app.getCurrentListing();
        JSONObject organization = server.data().getJSONObject("organizations").getJSONObject("202");
        assertEquals(organization.getString("name"), listing.getName());
        assertEquals(organization.getJSONObject("colors").getString("accent_dark"), listing.getAccentColor());
        // The display address joins the organization's display lines with newlines; the formatted
        // address joins the same lines with ", ". For example, "1 Main St" and "Town" give "1 Main
        // St\nTown" and "1 Main St, Town".
        String[] lines = listing.getDisplayAddress().split("\n");
        assertEquals(organization.getJSONObject("address").getJSONArray("display").length(), lines.length);
        assertEquals(String.join(", ", lines), listing.getFormattedAddress());
        assertEquals(2, listing.getFeatures().size());
        // The second feature's first page_url must keep its url and title in the same order.
        JSONObject firstPage = organization.getJSONArray("features").getJSONObject(1)
                .getJSONArray("page_urls").getJSONObject(0);
        Url firstUrl = listing.getFeatures().get(1).getPageUrls().get(0);
        assertEquals(firstPage.getString("url"), firstUrl.getUrlLink());
        assertEquals(firstPage.getString("title"), firstUrl.getUrlTitle());
        assertEquals("Home", listing.getInfoTabName());
    }
}
