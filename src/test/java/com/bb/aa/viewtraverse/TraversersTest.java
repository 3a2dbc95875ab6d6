/*
 * Builds a FrameLayout with two plain child views and hands it to the tree traverser from
 * Traversers, recording each view the callback receives.
 */
package com.bb.aa.viewtraverse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The traversers' entry points: the tree traverser walks down from the view it is given. */
@RunWith(RobolectricTestRunner.class)
public class TraversersTest {
    @Test
    public void theTreeTraverserVisitsTheGivenViewsChildren() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        parent.addView(first);
        parent.addView(second);
        List<View> visited = new ArrayList<>();
        // The callback gets three arguments and only the first, the view, is recorded. The
        // expected list holds the two children in order, and not the parent itself.
        new Traversers().getTreeTraverser().traverse(parent, new JSONObject(), (view, next, info) -> visited.add(view), false);
        assertEquals(Arrays.asList(first, second), visited);
    }
}
