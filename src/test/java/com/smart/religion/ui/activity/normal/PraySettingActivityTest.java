/*
 * Covers the prayer calculation settings. setUp clears the preferences singleton, fills
 * CalculateStore with two methods, two juristic schools and two high-latitude rules, selects
 * method 1, school 1 and rule 4, and sets the city and country. open builds the activity, tapRow
 * forces a layout so a row's view holder exists, and pick opens a picker dialog from a settings
 * row, taps a row in it and confirms with done. The tests check the summary texts, the stored
 * choices, and how the calendar switch reacts when a permission is withdrawn while the screen is
 * stopped.
 */
package com.smart.religion.ui.activity.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.app.util.CalculateStore;
import com.app.util.NotificationSettings;
import com.bb.aa.dialog.AdjustsPickerDialog;
import com.bb.aa.dialog.JuristicsPickerDialog;
import com.bb.aa.dialog.NotifyTypePickerDialog;
import com.bb.aa.action.PrayerConstants;
import com.bb.aa.location.LocationPrefs;
import com.bb.aa.util.ConfigCache;
import com.evtator.common.api.model.Config;
import com.smart.religion.R;
import com.smart.religion.model.AdjustsItem;
import com.smart.religion.model.CalculaterItem;
import com.smart.religion.model.JuristicsItem;
import com.smart.religion.ui.fragment.me.PraySettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The prayer tab's "calculation" row opens these settings: method, juristic school, high latitudes. */
@RunWith(RobolectricTestRunner.class)
public class PraySettingActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // What /pray/time/calculator and /pray/time/home stored (the stand-in server's lists).
        CalculateStore.saveCalculaterList(new ArrayList<>(JSON.parseArray("[{\"id\":1,\"name\":\"Muslim World League\",\"fajr\":\"18\",\"ishaa\":\"17\"},"
                + "{\"id\":2,\"name\":\"Islamic Society of North America\",\"fajr\":\"15\",\"ishaa\":\"15\"}]", CalculaterItem.class)));
        CalculateStore.saveJuristicsList(new ArrayList<>(JSON.parseArray("[{\"id\":1,\"name\":\"Standard\"},{\"id\":2,\"name\":\"Hanafi\"}]", JuristicsItem.class)));
        CalculateStore.saveAdjustsList(new ArrayList<>(JSON.parseArray("[{\"id\":1,\"name\":\"None\"},{\"id\":4,\"name\":\"Angle-based\"}]", AdjustsItem.class)));
        // Method 1 is looked up in the list saved just above, so that list has to be saved first.
        CalculateStore.savePrayCalculate(CalculateStore.findCalculaterById(1));
        CalculateStore.setCurrentJuristicsById(1);
        // Rule 4 starts selected, so the pick of row 0 later is a real change to id 1.
        CalculateStore.setCurrentAdjustById(4);
        LocationPrefs.setLocationCity("Mecca");
        LocationPrefs.setLocationCountry("Saudi Arabia");
    }

    PraySettingActivity open() {
        Intent intent = new Intent(app, PraySettingActivity.class).putExtra("title", app.getString(R.string.pray_calculation_function));
        PraySettingActivity activity = Robolectric.buildActivity(PraySettingActivity.class, intent).setup().get();
        // Idling runs work the screen posted during setup, so the summary texts are filled before
        // the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tapRow(RecyclerView list, int position) {
        // Measuring at exactly 1080 by 1920 and laying out fills the list with children; rows that
        // were never laid out have no view holder, and the lookup would return null.
        // NotificationSoundSettingActivityTest uses this helper too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    DialogFragment pick(PraySettingActivity activity, int rowId, Class<?> dialog, int position) {
        activity.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pickers are added to the child fragment manager of the fragment tagged
        // PraySettingFragment, with their class name as the tag.
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PraySettingFragment").getChildFragmentManager().findFragmentByTag(dialog.getName());
        // The recycler's root view is the dialog's whole sheet, which is where done also lives.
        View sheet = shown.getDialog().findViewById(R.id.recyclerView).getRootView();
        tapRow(sheet.findViewById(R.id.recyclerView), position);
        sheet.findViewById(R.id.done).performClick();
        // Idling after done lets the choice be saved and the row text refreshed before the caller
        // makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void showsThePlaceAndMethodAndTheMethodScreenSavesTheChoice() {
        PraySettingActivity activity = open();
        assertEquals(app.getString(R.string.pray_calculation_function), activity.titleTv.getText().toString());
        assertEquals("Mecca, Saudi Arabia", text(activity, R.id.city_tv));
        // The method row joins the name with its fajr and isha angles: Muslim World League with 18
        // and 17 gives "Muslim World League(18/17)".
        assertEquals("Muslim World League(18/17)", text(activity, R.id.function_tv));

        activity.findViewById(R.id.pray_time_deal).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrayCalculationMethodActivity.class.getName(), next.getComponent().getClassName());
        PrayCalculationMethodActivity methods = Robolectric.buildActivity(PrayCalculationMethodActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the second saved method, id 2, and choosing it also closes the method screen.
        tapRow(methods.findViewById(R.id.recyclerView), 1);
        assertEquals(2L, CalculateStore.getPrayCalculate().id);
        assertTrue(methods.isFinishing());
    }

    @Test
    public void aCalendarPermissionTakenAwayMeanwhileTurnsTheSwitchOffWithoutTheCleanUpQuestion() {
        Config pray = new Config();
        pray.code = "DICT_PRAY_CONFIG";
        // Map.of builds an immutable map, so its content is copied into a modifiable HashMap for
        // the field.
        pray.field = new HashMap<>(Map.of("calendar_alert", "1"));
        ConfigCache.saveConfigs(new ArrayList<>(List.of(pray)));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // With both permissions granted and the status saved as on, the switch starts checked.
        NotificationSettings.setPrayCalendarStatus(true);
        ActivityController<PraySettingActivity> screen = Robolectric.buildActivity(PraySettingActivity.class,
                new Intent(app, PraySettingActivity.class).putExtra("title", "")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment settings = screen.get().getSupportFragmentManager().findFragmentByTag("PraySettingFragment");
        assertTrue(((PraySettingFragment) settings).switchBtn.isChecked());

        // The user takes the permission back in the system settings and returns.
        screen.pause().stop();
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CALENDAR);
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((PraySettingFragment) settings).switchBtn.isChecked());
        // An empty child fragment manager means no dialog was added when the switch went off.
        assertTrue(settings.getChildFragmentManager().getFragments().isEmpty());
        ConfigCache.saveConfigs(new ArrayList<>()); // the cache is static, as in one process
    }

    @Test
    public void juristicHighLatitudeAndSummerTimePickersSaveAndShowTheChoice() {
        PraySettingActivity activity = open();
        assertEquals("Standard", text(activity, R.id.asr_function_tv));

        // Juristic row 1 is Hanafi, which has id 2.
        pick(activity, R.id.asr_deal, JuristicsPickerDialog.class, 1);
        assertEquals(2L, CalculateStore.getCurrentJuristics().getId());
        assertEquals("Hanafi", text(activity, R.id.asr_function_tv));

        // High-latitude row 0 is None, id 1, which moves the choice away from the preset id 4.
        pick(activity, R.id.change_lat_layout, AdjustsPickerDialog.class, 0);
        assertEquals(1L, CalculateStore.getCurrentAdjust().getId());
        assertEquals("None", text(activity, R.id.change_lat_tv));

        // Summer-time row 1 stores index 1, and its label comes from summerTimeTitleResIds at that
        // same index.
        pick(activity, R.id.summer_time_deal, NotifyTypePickerDialog.class, 1);
        assertEquals(1, CalculateStore.getSummerTimeIndex());
        assertEquals(app.getString(PrayerConstants.summerTimeTitleResIds[1]), text(activity, R.id.summer_time_tv));
    }
}
