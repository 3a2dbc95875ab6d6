package com.bb.aa.ramadan;

import com.bb.aa.dialog2.RamadanReminderDialog;

/**
 * The single listener RamadanDetailListFragment hands the reminder dialog; TimeListener declares
 * no callbacks.
 */
public final class ReminderDialogListener implements RamadanReminderDialog.TimeListener {
    public static final ReminderDialogListener INSTANCE = new ReminderDialogListener();
}
