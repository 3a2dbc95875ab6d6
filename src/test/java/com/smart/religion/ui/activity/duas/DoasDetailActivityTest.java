/*
 * Tests DoasDetailActivity, opened with a DoasSceneItemInfo in the extra "data", against the
 * ContentServer stub. openWakingUp builds that extra for id 111 with number 1. texts collects the
 * text on screen, and waitFor polls until the asynchronous load shows what is expected. The
 * favourites test stars the dua and marks it read, then opens DuasTypeLilstActivity's category tab
 * and reads its list with rows(). Tapping the "Recently read" and "Favorite" headers there opens
 * and closes each group. The last test passes the dua's items inside the extra itself and checks
 * that the pull-to-refresh stops.
 */
package com.smart.religion.ui.activity.duas;

import static com.smart.religion.ContentServer.texts;
import static com.smart.religion.ContentServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.duas.FavoriteStore;
import com.bb.aa.util.DateUtils;
import com.evtator.common.objectbox.DoasFavoriteItem;
import com.garvalix.fragment.QuranTabTest;
import com.smart.religion.R;

import com.smart.religion.ContentServer;
import com.smart.religion.model.DoasDetailItemInfo;
import com.smart.religion.model.DoasSceneItemInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.religion.ui.activity.normal.DuasTypeLilstActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A dua opened from a scene's list (extra "data": the tapped dua), its text loaded from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoasDetailActivityTest {
    @Rule
    public ContentServer server = new ContentServer();

    @Test
    public void showsTheDuasNameAndText() throws Exception {
        Activity detail = openWakingUp();
        View root = detail.getWindow().getDecorView();
        try {
            // Each of its items under its number.
            waitFor(() -> texts(root).contains("On waking up")
                    && texts(root).toString().contains("الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا")
                    && texts(root).contains("1.  Praise be to God who gave us life after taking it, and to Him is the return."));
        } catch (AssertionError e) {
            // Rethrows with every text the screen did show, so a failed wait reports what was on
            // screen instead of only the timeout.
            throw new AssertionError(texts(root).toString());
        }
    }

    @Test
    public void aStarredDuaIsKeptAmongTheFavourites() throws Exception {
        Activity detail = openWakingUp();
        waitFor(() -> detail.findViewById(R.id.iv_favorite) != null);
        // Runs a second of main-looper tasks so the screen's work after loading is done before the
        // star is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View star = detail.findViewById(R.id.iv_favorite);
        star.performClick();
        // A click on the star both marks it selected and stores one favourite under the dua's
        // scene name.
        assertTrue(star.isSelected());
        List<DoasFavoriteItem> favourites = FavoriteStore.instance.getFavorites();
        assertEquals(1, favourites.size());
        assertEquals("On waking up", favourites.get(0).sceneItemName);
        DateUtils.lastCheckTime300 = 0; // the screen drops taps within 300 ms
        // Marks the dua as read, which is why it appears under "Recently read" below.
        detail.findViewById(R.id.iv_has_read).performClick();

        // The duas screen's category tab lists it under "Recently read" (open) and under "Favorite" once opened.
        Activity duas = Robolectric.buildActivity(DuasTypeLilstActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DuasTypeLilstActivity.class).putExtra("come_form", 2)).setup().get();
        waitFor(() -> texts(duas.getWindow().getDecorView()).contains("Categories"));
        View title = QuranTabTest.find(duas.getWindow().getDecorView(), "Categories");
        // The label found is a plain TextView, so the loop climbs its parents to the first view
        // with a click listener, which is the tab itself.
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        waitFor(() -> texts(duas.getWindow().getDecorView()).contains("Recently read"));
        // The label's grandparent is the list: the label sits in a row, and the row sits in the
        // RecyclerView.
        RecyclerView list = (RecyclerView) QuranTabTest.find(duas.getWindow().getDecorView(), "Recently read").getParent().getParent();
        String row = "Item   1 | 1.  On waking up"; // the item's number, the dua's number and name
        // At first "Recently read" is open and shows the dua, while "Favorite" is closed.
        assertEquals(Arrays.asList("Recently read", row, "Favorite"), rows(list));
        ((View) QuranTabTest.find(list, "Favorite").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the "Favorite" header opens it, so both groups now list the same dua.
        assertEquals(Arrays.asList("Recently read", row, "Favorite", row), rows(list));
        ((View) QuranTabTest.find(list, "Recently read").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping "Recently read" again closes it and leaves only the Favorite group's row.
        assertEquals(Arrays.asList("Recently read", "Favorite", row), rows(list));
    }

    @Test
    public void aDuaThatCameWithItsItemsShowsThemAndEndsTheRefresh() throws Exception {
        DoasSceneItemInfo item = new DoasSceneItemInfo();
        item.id = 111;
        item.name = "On waking up";
        DoasDetailItemInfo text = new DoasDetailItemInfo();
        text.translation = "Praise be to God who gave us life after taking it, and to Him is the return.";
        item.items = new ArrayList<>(Arrays.asList(text));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoasDetailActivity.class).putExtra("data", item);
        Activity detail = Robolectric.buildActivity(DoasDetailActivity.class, intent).setup().get();
        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        // The text comes from the items passed in the extra.
        waitFor(() -> texts(detail.getWindow().getDecorView()).toString().contains("gave us life"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds on the main looper give the screen time to finish the refresh it
        // started.
        assertFalse(refresh.isRefreshing());
    }

    /** The dua "On waking up" (id 111) opened from its scene's list. */
    static Activity openWakingUp() {
        DoasSceneItemInfo item = new DoasSceneItemInfo();
        item.id = 111;
        item.name = "On waking up";
        item.number = 1; // first in its scene's list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoasDetailActivity.class).putExtra("data", item);
        return Robolectric.buildActivity(DoasDetailActivity.class, intent).setup().get();
    }

    /** Each shown row's title: a group's name, or a dua item's number with the dua's number and name. */
    static List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only dua rows contain textViewSocial, and group rows do not. So a null here selects
            // the group name alone, while a dua row yields, for example, "Item   1 | 1.  On waking
            // up".
            TextView dua = row.findViewById(R.id.textViewSocial);
            String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
            titles.add(dua != null ? title + " | " + dua.getText() : title);
        }
        return titles;
    }
}
