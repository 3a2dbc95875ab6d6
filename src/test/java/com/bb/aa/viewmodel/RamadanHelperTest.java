/*
 * Exercises RamadanHelper's two jobs. It turns a RamadanData answer into the typed rows the
 * Ramadan page shows, and it keeps the user's own reminders in a persisted list that is read back
 * sorted by time and edited by id. Reminders go through SharedPreferencesStore, which setUp resets
 * so each test starts from a fresh store.
 */
package com.bb.aa.viewmodel;

import static org.junit.Assert.assertEquals;

import com.smart.religion.model.RamadanContentItem;
import com.smart.religion.model.RamadanData;
import com.smart.religion.model.RamadanDetailListItem;
import com.smart.religion.model.RamadanPlanItem;
import com.smart.religion.model.RamadanPrayItem;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.model.RamadanReminderType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The Ramadan page's rows built from the server's answer, and the user's reminder list. */
@RunWith(RobolectricTestRunner.class)
public class RamadanHelperTest {

    @Before
    public void setUp() throws Exception {
        // Nulls the static instance by reflection, so the store is built again for this test's
        // application instead of reusing one left behind by an earlier test.
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }

    static RamadanContentItem content(int type, int mode, String title) {
        RamadanContentItem c = new RamadanContentItem();
        c.setType(type);
        c.setMode(mode);
        c.setTitle(title);
        return c;
    }

    @Test
    public void rowsJoinCountsAndContentGroups() {
        RamadanData data = new RamadanData();
        ArrayList<RamadanPrayItem> pray = new ArrayList<>();
        // One prayer is dated far in the past and one is dated today in yyyyMMdd form, so the
        // prayer row must pick the second.
        for (String date : new String[]{"19990101", new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date())}) {
            RamadanPrayItem p = new RamadanPrayItem();
            p.setDate(date);
            p.setMeaning("prayer of " + date);
            pray.add(p);
        }
        data.setPray(pray);
        ArrayList<RamadanPlanItem> plans = new ArrayList<>();
        // Join counts run from above ten thousand down to zero, and each starts as "none" so the
        // test can see which ones buildDetailList rewrites. 25300 is expected as 2W+, 10000 as
        // 10K+, 4500 as 4K+ and 800 as itself, while 0 keeps "none".
        for (int join : new int[]{25300, 10000, 4500, 800, 0}) {
            RamadanPlanItem plan = new RamadanPlanItem();
            plan.setJoin(join);
            plan.setJoin_str("none");
            plans.add(plan);
        }
        data.setPlan(plans);
        ArrayList<RamadanContentItem> contents = new ArrayList<>();
        contents.add(content(1, 1, "Welcome"));
        contents.add(content(2, 2, "Suhur"));
        contents.add(content(3, 3, "Video"));
        contents.add(content(2, 2, "Iftar"));
        data.setContent(contents);

        ArrayList<RamadanDetailListItem> rows = RamadanHelper.buildDetailList(data);
        StringBuilder types = new StringBuilder();
        for (RamadanDetailListItem row : rows) types.append(row.getItemType()).append(' ');
        // header, today's prayer, plans, reminders, content title, text, grouped tips, video
        assertEquals("1 2 3 4 9 5 6 7 ", types.toString());
        // Row one holds the item dated today, not the 1999 one.
        assertEquals(pray.get(1), rows.get(1).getPray());
        StringBuilder joins = new StringBuilder();
        for (RamadanPlanItem plan : rows.get(2).getPlan()) joins.append(plan.getJoin_str()).append(' ');
        assertEquals("2W+ 10K+ 4K+ 800 none ", joins.toString());
        // Suhur and Iftar share type and mode 2 and end up in one row, in input order, even though
        // the video item lies between them.
        assertEquals(2, rows.get(6).getContent().size());
        assertEquals("Iftar", rows.get(6).getContent().get(1).getTitle());
    }

    @Test
    public void userRemindersAreSortedAndDeleted() {
        // The later time is added first, so the sorted read-back must put 04:30 at index 0.
        long[] ids = {7, 8};
        String[] times = {"21:40", "04:30"};
        for (int i = 0; i < 2; i++) {
            RamadanReminderItem r = new RamadanReminderItem();
            r.setId(ids[i]);
            r.setType(RamadanReminderType.TYPE_SELF);
            r.setTime(times[i]);
            RamadanHelper.addReminder(r);
        }
        ArrayList<RamadanReminderItem> list = RamadanHelper.getReminderList();
        assertEquals(2, list.size());
        assertEquals("04:30", list.get(0).getTime());
        // Deletes by id the reminder that sorted first, leaving only id 7.
        RamadanHelper.deleteReminder(8);
        list = RamadanHelper.getReminderList();
        assertEquals(1, list.size());
        assertEquals(7, list.get(0).getId());
    }
}
