/*
 * Finds the Ramadan reminder to fire at a given time and starts RamadanPushService with that
 * reminder as the "data" extra.
 */
package com.app.util;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.text.TextUtils;

import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.viewmodel.RamadanHelper;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.ui.activity.pray.RamadanPushService;

import java.util.ArrayList;

public class RamadanReminderHelper {

    /**
     * Returns the first reminder whose time string equals time and that is checked and not
     * deleted. TextUtils.equals also counts two nulls as equal, so a null time matches reminders
     * with no time.
     */
    public static RamadanReminderItem findRamadanReminder(String time) {
        ArrayList<RamadanReminderItem> items = RamadanHelper.getReminderList();
        if (items != null && items.size() != 0) {
            for (RamadanReminderItem ri : items) {
                if (TextUtils.equals(ri.getTime(), time) && ri.isChecked()
                        && !ri.isDeleted()) {
                    if (ri.isRamadanOnly()) {
                        // A Ramadan-only reminder is skipped outside the Ramadan month rather than
                        // ending the search, so a later matching reminder can still be returned.
                        if (!HomeDataHelper.isWithinRamadanMonth()) {
                            continue;
                        }
                    }
                    return ri;
                }
            }
        }
        return null;
    }


    /**
     * From Android O on, startForegroundService is required, and RamadanPushService must then call
     * startForeground quickly. Start failures are caught and logged.
     */
    public static void startRamadanPushService(Service service, RamadanReminderItem item) {
        Intent intent = new Intent(service, RamadanPushService.class);
        Bundle bundle = new Bundle();
        // The item goes under the key "data", the same extra key LocalPushHelper uses for its own
        // service.
        bundle.putSerializable("data", item);
        intent.putExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                service.startForegroundService(intent);
            } catch (Exception e) {
                Log.e("RamadanReminderHelper", "startForegroundService failed", e);
            }
        } else {
            try {
                service.startService(intent);
            } catch (Exception e) {
                Log.e("RamadanReminderHelper", "startService failed", e);
            }
        }
    }


}
