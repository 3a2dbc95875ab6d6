/*
 * Binds prayer-time rows. When isToday is set, it highlights the current row, then picks the
 * right-hand icon and decides whether tapping it is allowed. That choice depends on the prayer
 * name, the lock flag, the row's place relative to currentPosition and the clock. Taps go to
 * PrayerClickListener, which comes back through the static togglePrayed to doTogglePrayed.
 * doTogglePrayed flips status_pri, swaps the icon, logs the change and posts UpdatePrayStatus and
 * then TrackerEvent on the default EventBus. The setters for date, lock, currentPosition and
 * isToday do not rebind, so the caller must refresh the list after changing them.
 */
package com.bb.aa.adapter2;

import android.text.TextUtils;
import android.widget.TextView;

import com.bb.aa.action.PrayerConstants;
import org.greenrobot.eventbus.EventBus;
import com.app.util.NotificationSettings;
import com.app.util.PrayerManager;
import com.app.util.SoundType;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.PrayerTimeItem;
import com.smart.religion.model.UpdatePrayStatus;
import com.smart.religion.model.event.TrackerEvent;

import java.util.Date;

public class PrayerTimeAdapter extends BaseQuickAdapter<PrayerTimeItem, BaseViewHolder> {

    public int currentPosition;
    public long date;
    public boolean isToday = false;
    public boolean isLocked = false;

    public PrayerTimeAdapter() {
        super(R.layout.item_prayer_time);
    }

    /**
     * Static accessors used by PrayerClickListener and AdGateCallback to read the date and reach
     * doTogglePrayed.
     */
    public static long getDate(PrayerTimeAdapter adapter) {
        return adapter.date;
    }

    public static void togglePrayed(PrayerTimeAdapter adapter, PrayerTimeItem item, BaseViewHolder holder) {
        adapter.doTogglePrayed(item, holder);
    }

    @Override
    public void convert(final BaseViewHolder helper, PrayerTimeItem item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.prayer_name, DeviceUtils.nullToEmpty(item.name));
        helper.setText(R.id.prayer_time, DeviceUtils.nullToEmpty(item.timeShow));

        // Highlights a row only on today's list and only at currentPosition.
        if (isToday && helper.getLayoutPosition() == currentPosition) {
            helper.setBackgroundResource(R.id.item_prayer_root, R.color.colorPrimary);

            if (item.noti_status == SoundType.SOUND || item.noti_status == SoundType.SOUND_OTHER) {
                helper.setImageResource(R.id.prayer_notification, R.drawable.reminder9);
                helper.setText(R.id.prayer_notification_text, item.soundName);
            } else if (item.noti_status == SoundType.SILENT) {
                helper.setImageResource(R.id.prayer_notification, R.drawable.reminder4);
                helper.setText(R.id.prayer_notification_text, R.string.silent);
            } else if (item.noti_status == SoundType.VIBRATE) {
                helper.setImageResource(R.id.prayer_notification, R.drawable.reminder8);
                helper.setText(R.id.prayer_notification_text, R.string.vibrate);
            }
            // Both branches set the colour and fake-bold flags because holders are recycled, and a
            // reused row would otherwise keep its old styling.
            helper.setTextColor(R.id.prayer_time, getContext().getResources().getColor(R.color.colorBlack));
            ((TextView) helper.getView(R.id.prayer_time)).getPaint().setFakeBoldText(true);
            ((TextView) helper.getView(R.id.prayer_name)).getPaint().setFakeBoldText(true);
        } else {
            helper.setBackgroundResource(R.id.item_prayer_root, R.drawable.row_1);

            if (item.noti_status == SoundType.SOUND || item.noti_status == SoundType.SOUND_OTHER) {
                helper.setImageResource(R.id.prayer_notification, R.drawable.reminder10);
                helper.setText(R.id.prayer_notification_text, item.soundName);
            } else if (item.noti_status == SoundType.SILENT) {
                helper.setImageResource(R.id.prayer_notification, R.drawable.reminder7);
                helper.setText(R.id.prayer_notification_text, R.string.silent);
            } else if (item.noti_status == SoundType.VIBRATE) {
                helper.setImageResource(R.id.prayer_notification, R.drawable.reminder11);
                helper.setText(R.id.prayer_notification_text, R.string.vibrate);
            }
            helper.setTextColor(R.id.prayer_time, getContext().getResources().getColor(R.color.colorGray));
            ((TextView) helper.getView(R.id.prayer_time)).getPaint().setFakeBoldText(false);
            ((TextView) helper.getView(R.id.prayer_name)).getPaint().setFakeBoldText(false);
        }

        // Hides the divider on the last row only.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setVisible(R.id.smallline, false);
        } else {
            helper.setVisible(R.id.smallline, true);
        }

        // Clears any old listener first. Only setupStatusIcon attaches a new one, so rows that
        // take any other branch cannot be tapped.
        helper.getView(R.id.right_icon).setOnClickListener(null);
        // The "noFood" row and the row named by prayerNames[1] always get a fixed icon and no
        // click.
        if (TextUtils.equals(item.nameSelf, "noFood")
                || TextUtils.equals(item.nameSelf, PrayerConstants.prayerNames[1])) {
            helper.setImageResource(R.id.right_icon, R.drawable.no_joblessness);
        } else if (isLocked) {
            helper.setImageResource(R.id.right_icon, R.drawable.reminder1);
        } else if (isToday) {
            // Rows after the current one cannot be tapped yet, and rows before it can.
            if (helper.getLayoutPosition() - currentPosition > 0) {
                helper.setImageResource(R.id.right_icon, R.drawable.reminder1);
            } else if (helper.getLayoutPosition() - currentPosition == 0) {
                // A time of "--:--" counts as not reached.
                if (TextUtils.equals(item.time, "--:--")) {
                    helper.setImageResource(R.id.right_icon, R.drawable.reminder1);
                } else {
                    int currentTime = PrayerManager.toMinutes(DateUtils.formatDate(new Date(), "HH:mm"));
                    int prayerTime = PrayerManager.toMinutes(item.time);
                    // Both times go through PrayerManager.toMinutes. A clock at 13:05 against a
                    // prayer at 13:30 gives a negative difference, so the row stays untappable.
                    if (currentTime - prayerTime < 0) {
                        helper.setImageResource(R.id.right_icon, R.drawable.reminder1);
                    } else {
                        setupStatusIcon(helper, item);
                    }
                }
            } else {
                setupStatusIcon(helper, item);
            }

        } else {
            // On any day other than today, every row that reaches this branch can be tapped.
            setupStatusIcon(helper, item);
        }
    }

    public void setupStatusIcon(BaseViewHolder helper, PrayerTimeItem item) {
        // The listener holds this adapter, the item and the holder, which doTogglePrayed uses to
        // update the icon in place.
        helper.getView(R.id.right_icon).setOnClickListener(new PrayerClickListener(this, item, helper));
        if (item.status_pri == 1) {
            helper.setImageResource(R.id.right_icon, R.drawable.prayer_done);
        } else {
            helper.setImageResource(R.id.right_icon, R.drawable.reminder1);
        }
    }

    public final void doTogglePrayed(PrayerTimeItem item, BaseViewHolder holder) {
        // Only 1 counts as marked. Any other value becomes 1.
        if (item.status_pri == 1) {
            item.status_pri = 0;
            holder.setImageResource(R.id.right_icon, R.drawable.reminder1);
            // Logs event 200023 with type "2" for unmark and "1" for mark.
            EventLogKt.logWithBlock(200023, bundle -> bundle.putString("type", "2"));
        } else {
            item.status_pri = 1;
            holder.setImageResource(R.id.right_icon, R.drawable.prayer_done);
            EventLogKt.logWithBlock(200023, bundle -> bundle.putString("type", "1"));
        }

        UpdatePrayStatus mUpdatePrayStatus = new UpdatePrayStatus();
        mUpdatePrayStatus.setDate(date);
        int i = 0;
        // When isShowNoFoodTime() is true, one is subtracted from the layout position before it is
        // posted. For example, position 3 is posted as 2.
        if (NotificationSettings.isShowNoFoodTime()) {
            i = 1;
        }
        mUpdatePrayStatus.setPosition(holder.getLayoutPosition() - i);
        mUpdatePrayStatus.setStatus(item.status_pri);
        // The status update is posted before the TrackerEvent, and both go to the default
        // EventBus.
        EventBus.getDefault().post(mUpdatePrayStatus);

        TrackerEvent mTrackerEvent = new TrackerEvent();
        EventBus.getDefault().post(mTrackerEvent);
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
