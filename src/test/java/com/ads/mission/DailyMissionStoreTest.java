package com.ads.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.evtator.common.mission.api.bean.DailyMission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The mission records: one stored record per mission code; a load makes the missing records
 * (count 0) and hands back those counted, a click flag counts its mission in memory only, a first
 * forced login resets the counts; the day check holds for one day.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyMissionStoreTest {

    @Test
    public void loadMakesRecordsReturnsCountedAndForcedLoginResets() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(DailyMissionStore.loadMissions(false, false, false, false, false, screen).isEmpty());
        assertEquals(2, DailyMissionStore.getMission(13).status);
        assertEquals(1, DailyMissionStore.getMission(61).status); // 99 names, the last slot

        DailyMission asr = DailyMissionStore.getMission(13);
        asr.count++; // as a prayer notification's tap counts it (StartActivity.recordMission)
        DailyMissionStore.saveMission(asr);
        List<DailyMission> loaded = DailyMissionStore.loadMissions(false, false, true, false, false, screen);
        assertEquals(List.of(13, 103), sources(loaded));
        assertEquals(0, DailyMissionStore.getMission(103).count); // the screen-lock click is not stored

        assertTrue(DailyMissionStore.loadMissions(true, false, false, false, false, screen).isEmpty());
        assertEquals(0, DailyMissionStore.getMission(13).count);
    }

    @Test
    public void grantedLocationWithNoRecordStillLoadsTheLaterMissions() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(List.of(101), sources(DailyMissionStore.loadMissions(false, false, false, false, false, screen)));
        assertEquals(1, DailyMissionStore.getMission(61).status); // the slots after it were made
    }

    @Test
    public void dayCheckHoldsUntilNextDay() {
        DailyMissionStore.saveCheckDate(System.currentTimeMillis() - 24 * 3600_000L);
        assertFalse(DailyMissionStore.isCheckedToday());
        assertTrue(DailyMissionStore.isCheckedToday());
    }

    static List<Integer> sources(List<DailyMission> missions) {
        List<Integer> out = new ArrayList<>();
        for (DailyMission m : missions) out.add(m.source);
        return out;
    }
}
