/*
 * Binds RamadanReminderItem entries into rows with time, name, a colored description, an on/off
 * switch and a delete button. Flipping the switch writes the state into the item, saves it through
 * RamadanHelper.updateReminderChecked, and logs event 10117. Tapping delete posts a
 * DeleteRamadanReminder carrying the item's id on the default EventBus and logs event 10121;
 * removing the row is left to whoever receives that event. It supports load-more via
 * LoadMoreModule.
 */
package com.bb.aa.adapter2;

import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.viewmodel.RamadanHelper;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.smart.religion.R;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.model.event.DeleteRamadanReminder;

public class RamadanReminderAdapter extends BaseQuickAdapter<RamadanReminderItem, BaseViewHolder> implements LoadMoreModule {

    public RamadanReminderAdapter() {
        super(R.layout.item_ramadan_reminder);
    }

    @Override
    public void convert(BaseViewHolder helper, RamadanReminderItem item) {
        if (item == null) {
            return;
        }

        // The bottom divider is hidden only on the last position of the adapter, so the list ends
        // without a trailing line.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.line_item_ramadan_reminder_bottom, true);
        } else {
            helper.setVisible(R.id.line_item_ramadan_reminder_bottom, true);
        }

        helper.setText(R.id.tv_time, DeviceUtils.nullToEmpty(item.getTime()));
        helper.setText(R.id.tv_name, DeviceUtils.nullToEmpty(item.getName()));

        SpanUtils descCache = new SpanUtils();
        // The text reads "ramadan_only | content" or "all_year | content". The foreground color
        // then applies to the most recently appended span, which is the content.
        descCache.append((item.isRamadanOnly() ? getContext().getResources().getString(R.string.ramadan_only) : getContext().getResources().getString(R.string.all_year)) + " | ");
        descCache.append(item.getContent());
        descCache.setForegroundColor(getContext().getResources().getColor(R.color.color_20A72C));
        helper.setText(R.id.tv_content, descCache.create());

        SwitchButton switchButton = helper.getView(R.id.switch_button_item_ramadan_reminder);
        // setCheckedNoEvent runs before the new listener is attached, so binding a recycled row
        // neither saves nor logs anything.
        switchButton.setCheckedNoEvent(item.isChecked());
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                RamadanHelper.updateReminderChecked(item);
                EventLogKt.logWithBlock(10117, bundle -> {
                    // type is "1" when the switch is turned on and "2" when it is turned off, sent
                    // together with the reminder's time.
                    bundle.putString("type", isChecked ? "1" : "2");
                    bundle.putString("time", item.getTime());
                });
            }
        });

        helper.getView(R.id.tv_item_ramadan_reminder_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteRamadanReminder event = new DeleteRamadanReminder();
                event.setId(item.getId());
                EventBus.getDefault().post(event);
                EventLogKt.logEvent(10121);
            }
        });
    }
}
