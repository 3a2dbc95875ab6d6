/*
 * Checks which activity PushJumpHelper starts for each kind of item and jump code, reading each
 * start back with next(). Code 102 opens a web page, 103 opens the Quran reader and 100 opens the
 * push detail page. Code 101 and a missing jump start nothing. Every started screen is drained by
 * exactly one next() call, so a null from next() proves that the calls before it started nothing.
 */
package com.bb.aa.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.smart.religion.model.HomeFeedItem;
import com.smart.religion.model.HomeFunctionItem;
import com.smart.religion.model.HomeRecommendItem;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.ui.activity.others.LocalPushDetailActivity;
import com.smart.religion.ui.activity.webview.LandWebviewActivity;
import com.smart.religion.ui.activity.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jump codes of feed, function, recommend and push items and the page each one opens. */
@RunWith(RobolectricTestRunner.class)
public class PushJumpHelperTest {
    /**
     * Most calls use the application as their context. The reader jump is called from a built and
     * resumed plain activity.
     */
    final Application app = RuntimeEnvironment.getApplication();
    // The jumps start from the main screen.
    final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Pops the oldest activity start that Robolectric recorded and returns null when none is
     * pending; each call consumes one intent.
     */
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void webPagesTakeTheItemsTitleAndMode() {
        // A feed article: its description titles the page.
        HomeFeedItem feed = new HomeFeedItem();
        // Feed jumps are ints, while function and push jumps are set as strings; 102 is the
        // web-page code for all three.
        feed.jump = 102;
        feed.href = "http://127.0.0.1/pages/a";
        feed.title = "Article";
        feed.description = "About prayer";
        PushJumpHelper.handleFeedItem(app, feed);
        Intent web = next();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(feed.href, web.getStringExtra("KEY_WEB_URL"));
        // For a feed item the expected page title is the description, not the title field.
        assertEquals("About prayer", web.getStringExtra("KEY_WEB_TITLE"));
        assertTrue(web.getBooleanExtra("forceTitle", false));

        // A function entry: its title titles the page; mode=2 opens the landscape page.
        HomeFunctionItem function = new HomeFunctionItem();
        function.setJump("102");
        function.setTitle("Game");
        // The mode=2 query parameter is what sends the jump to LandWebviewActivity instead of
        // WebviewActivity.
        function.setHref("http://127.0.0.1/pages/g?mode=2");
        PushJumpHelper.handleFunctionItem(app, function);
        web = next();
        assertEquals(LandWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Game", web.getStringExtra("KEY_WEB_TITLE"));

        // No address, no page; a push without tips gets no forced title.
        PushConfigItem push = new PushConfigItem();
        push.setJump("102");
        PushJumpHelper.handlePushItem(app, push);
        // A web jump with no href starts nothing, so a later next() still sees only the start made
        // after setHref.
        assertNull(next());
        push.setHref("http://127.0.0.1/pages/p");
        PushJumpHelper.handlePushItem(app, push);
        web = next();
        // A push item with only an address gets neither a title extra nor the forceTitle flag.
        assertTrue(!web.hasExtra("KEY_WEB_TITLE") && !web.hasExtra("forceTitle"));
    }

    @Test
    public void itemsWithoutJumpOrWithUnknownCodeOpenNothing() {
        HomeFeedItem feed = new HomeFeedItem();
        PushJumpHelper.handleFeedItem(app, feed);
        PushJumpHelper.handleFunctionItem(app, new HomeFunctionItem());
        PushJumpHelper.handleRecommendItem(app, new HomeRecommendItem());
        PushConfigItem push = new PushConfigItem();
        // The unknown code 101 is treated like an empty jump. A single null check after all four
        // calls covers them, since none may start anything.
        push.setJump("101");
        PushJumpHelper.handlePushItem(app, push);
        assertNull(next());
    }

    @Test
    public void ayahAndDetailCarryTheirItem() {
        // A daily recommendation of an ayah opens the reader there.
        HomeRecommendItem daily = new HomeRecommendItem();
        daily.setJump(103);
        daily.setSura(36);
        daily.setAyah(1);
        PushJumpHelper.handleRecommendItem(screen, daily);
        Intent reader = next();
        assertEquals(PagerActivity.class.getName(), reader.getComponent().getClassName());
        // The "page" extra is expected to carry the sura number itself, 36 here, beside the sura
        // and ayah jump extras.
        assertEquals(36, reader.getIntExtra("page", 0));
        assertEquals(36, reader.getIntExtra("extraJumpSura", 0));
        assertEquals(1, reader.getIntExtra("extraJumpAyha", 0));

        // A plain notice (100) opens its detail with the whole item.
        PushConfigItem notice = new PushConfigItem();
        notice.setJump("100");
        notice.setTitle("Jumu'ah");
        // The detail page receives the whole item serialized under "data", so the title read back
        // is the one set here.
        PushJumpHelper.handlePushItem(app, notice);
        Intent detail = next();
        assertEquals(LocalPushDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Jumu'ah", ((PushConfigItem) detail.getSerializableExtra("data")).getTitle());
    }
}
