/*
 * Checks InteractiveVideoActivity under Robolectric. openModule selects app 101, waits until the
 * configuration fetch reports success, and builds the activity with a module id extra. It keeps
 * the activity's binding and its activity-scoped view model, which the tests read alongside the
 * views. The tests cover the fragments and data shown at start, dragging the divider to move a
 * guideline between a lower and an upper limit, the keyboard and fullscreen changes that set those
 * limits, and opening with no extras. Drag and limit values are written in dp and converted to
 * pixels with px.
 */
package com.renbera.modules.interactivevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import com.renbera.configuration.ConfigurationFetchCompletion;
import com.renbera.configuration.ConfigurationManager;
import com.renbera.configuration.Module;
import com.renbera.general.AppTestCase;
import com.renbera.general.databinding.ActivityInteractiveVideoBinding;
import com.renbera.helpers.ScreenUtils;
import com.renbera.modules.interactivevideo.fragment.InteractiveContentFragment;
import com.renbera.modules.interactivevideo.fragment.InteractiveVideoViewerFragment;
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 12: the interactive video screen for module 301 of app 101. */
public class InteractiveVideoActivityTest extends AppTestCase {
    private InteractiveVideoActivity activity;
    private ActivityInteractiveVideoBinding binding;
    private InteractiveVideoViewModel vm;

    @Before
    public void openModule() throws Exception {
        useApp101();
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read, since captured locals must be effectively final.
        final boolean[] fetched = {false};
        ConfigurationManager.getInstance().fetchConfiguration(new ConfigurationFetchCompletion() {
            @Override
            public void configurationFetchSuccessful() {
                fetched[0] = true;
            }

            // A failed fetch leaves the flag false, so waitFor never sees it become true.
            @Override
            public void configurationFetchFailed() {
            }
        });
        // The fetch must finish before the activity is built, so that setup() runs with app 101's
        // configuration in place.
        waitFor(() -> fetched[0]);

        Intent intent = new Intent(app, InteractiveVideoActivity.class)
                .putExtra("com.renbera.modules.interactivevideo.moduleid", "301");
        activity = Robolectric.buildActivity(InteractiveVideoActivity.class, intent).setup().get();
        binding = activity.getBinding();
        // The provider is scoped to the activity, so this returns the view model instance already
        // held for that activity, if there is one.
        vm = ViewModelProviders.of(activity).get(InteractiveVideoViewModel.class);
    }

    @Test
    public void opensWithDrawerFragmentsSubmodulesVideoAndAccent() throws Exception {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The order matters: the viewer fragment comes first and the content fragment second.
        assertEquals(2, fragments.size());
        assertTrue(fragments.get(0) instanceof InteractiveVideoViewerFragment);
        assertTrue(fragments.get(1) instanceof InteractiveContentFragment);

        List<String> ids = new ArrayList<>();
        for (Module module : vm.getSubmodules().getValue()) {
            ids.add(module.getId());
        }
        assertEquals(List.of("302", "303"), ids);
        ExpandableListAdapter drawer = binding.navigationContent.rightDrawer.getExpandableListAdapter();
        assertEquals(1, drawer.getGroupCount());
        assertEquals(3, drawer.getChildrenCount(0));

        // The expected HTML is read from the server's live data, so the assertion follows whatever
        // video_html the first module of configuration 101 holds.
        String html = server.data().getJSONObject("configurations").getJSONObject("101")
                .getJSONArray("modules").getJSONObject(0).getString("video_html");
        assertEquals(html, vm.getVideoHTML().getValue());
        // The viewer fragment's root view is a WebView, and its last loadDataWithBaseURL call must
        // carry that same HTML.
        assertEquals(html, shadowOf((WebView) fragments.get(0).getView()).getLastLoadDataWithBaseURL().data);

        int accent = Color.parseColor("#1E5AA8");
        assertEquals(accent, (int) vm.getDarkAccentColor().getValue());
        // Child 1 of the content fragment's LinearLayout must be the second chapter title, drawn
        // in the accent colour.
        TextView second = (TextView) ((LinearLayout) fragments.get(1).getView()).getChildAt(1);
        assertEquals("Chapter Two", second.getText().toString());
        assertEquals(accent, second.getCurrentTextColor());
    }

    @Test
    public void dragMovesTheGuidelineOnlyWithinItsLimits() {
        assertEquals(px(225), guideBegin());
        float y = 300;
        // The down event at y = 300 px is the start of the drag, and the first move goes 50 dp up,
        // lowering the guideline from 225 dp to 175 dp.
        touch(MotionEvent.ACTION_DOWN, y);
        touch(MotionEvent.ACTION_MOVE, y -= px(50));
        assertEquals(px(225) - px(50), guideBegin());
        touch(MotionEvent.ACTION_MOVE, y -= px(100)); // below 115 dp
        assertEquals(px(225) - px(50), guideBegin());
        // At this point y is 300 - px(150), so this event lands at 300 - px(50), the same point as
        // the first move, and y itself is left unchanged.
        touch(MotionEvent.ACTION_MOVE, y + px(100)); // above 225 dp
        assertEquals(px(225) - px(50), guideBegin());
    }

    @Test
    public void keyboardSetsTheMinimumAndLeavingFullscreenTheMaximum() throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A bottom inset of half the window height stands for an open keyboard, which must pull
        // the guideline to the 115 dp minimum.
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 0, 0, decor.getHeight() / 2)).build());
        assertTrue(vm.getKeyboardShowing().getValue());
        assertEquals(px(115), guideBegin());

        // Calling onHideCustomView on the WebView's chrome client acts as leaving fullscreen
        // video.
        shadowOf((WebView) binding.videoHolder.getChildAt(0)).getWebChromeClient().onHideCustomView();
        // The main looper is run every 20 ms for about 1.3 s of wall-clock time, then once more,
        // and only after that is the guideline checked for 225 dp.
        long end = System.currentTimeMillis() + 1300;
        while (System.currentTimeMillis() < end) {
            idle(20);
        }
        idle(0);
        assertEquals(px(225), guideBegin());
        // After leaving fullscreen, the fullscreen value is null rather than false.
        assertNull(vm.isFullscreen().getValue());
    }

    @Test
    public void opensWithoutExtrasWithNoSubmodules() {
        // Without an intent there is no module id extra, yet the submodule list must still be a
        // non-null empty list.
        InteractiveVideoActivity bare = Robolectric.buildActivity(InteractiveVideoActivity.class).setup().get();
        assertTrue(ViewModelProviders.of(bare).get(InteractiveVideoViewModel.class).getSubmodules().getValue().isEmpty());
    }

    private int px(int dp) {
        return ScreenUtils.dpToPx(activity, dp);
    }

    private int guideBegin() {
        return ((ConstraintLayout.LayoutParams) binding.guideline.getLayoutParams()).guideBegin;
    }

    private void touch(int action, float y) {
        // The arguments are down time 0, event time 0, the action, x 0, y and meta state 0, so
        // only y varies; the event goes to the divider image's own touch handling.
        binding.mainDividerImg.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, y, 0));
    }

    private static void idle(long millis) throws InterruptedException {
        // idle() runs the main-looper tasks that are due, and the sleep then lets real time pass
        // before the next call.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
    }
}
