/*
 * Checks the generated data-binding mapper in two ways: directly through DataBinderMapperImpl, and
 * through DataBindingUtil, which looks layouts up in that mapper. Mapped layouts must inflate to
 * their own binding classes, and each binding must be stored on its root view. A root whose tag
 * belongs to another layout, or which has no tag, must be rejected. Lookups from tag to layout id
 * and from BR id to name must give zero or null for anything unknown, and the mapper must report
 * its one dependency.
 */
package com.renbera.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.databinding.ProfileFragmentBindingImpl;
import com.renbera.general.databinding.VideoFeedTableHeaderBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapper mapper = new DataBinderMapperImpl();

    /**
     * The fresh FrameLayout serves only to resolve layout params; because attachToParent is false,
     * the root stays detached. A layout that has no binding gives null.
     */
    private ViewDataBinding inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, new FrameLayout(context), false);
    }

    @Test
    public void mappedLayoutsInflateToTheirBindings() {
        // internal id 50, the last of the first dispatch block
        ViewDataBinding binding = inflate(R.layout.profile_fragment);
        assertTrue(binding instanceof ProfileFragmentBindingImpl);
        // getBinding on the root returns the very same instance, which shows the binding was
        // stored on its root when it was inflated.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // internal id 53, in the second block
        binding = inflate(R.layout.video_feed_table_header);
        assertTrue(binding instanceof VideoFeedTableHeaderBindingImpl);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void rootTagIsChecked() {
        View view = new View(context);
        // The tag of a different layout put on a view handed in as activity_launch, so the layout
        // id and tag disagree.
        view.setTag("layout/blank_item_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_launch));
        // The message names the expected layout and echoes the tag it received.
        assertEquals("The tag for activity_launch is invalid. Received: layout/blank_item_0", wrong.getMessage());

        View untagged = new View(context);
        // A mapped layout whose root has no tag at all fails with a different, plain
        // RuntimeException.
        RuntimeException none = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, untagged, R.layout.video_feed_list_item));
        assertEquals("view must have a tag", none.getMessage());
        // an unmapped layout skips the tag check
        assertNull(mapper.getDataBinder(null, untagged, android.R.layout.simple_list_item_1));
        // DataBindingUtil likewise returns null for a plain layout instead of throwing.
        assertNull(inflate(android.R.layout.simple_list_item_1));
    }

    @Test
    public void lookups() {
        // A tag has the form "layout/<name>_0" and maps to that layout's R id; the same name with
        // suffix _1 is unknown and, like a null tag, gives 0.
        assertEquals(R.layout.grade_category_header, mapper.getLayoutId("layout/grade_category_header_0"));
        assertEquals(0, mapper.getLayoutId("layout/grade_category_header_1"));
        assertEquals(0, mapper.getLayoutId(null));
        // BR id 0 is always "_all"; an id the mapper has no name for, here 17, gives null.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(17));
        // The only dependency is the base adapters' mapper from the data-binding library.
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        assertEquals(1, dependencies.size());
        assertTrue(dependencies.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
