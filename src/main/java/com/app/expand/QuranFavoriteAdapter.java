package com.app.expand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bb.aa.cache.AyahInfoLoader;
import com.bb.aa.listener2.DataClickListener;
import com.app.core.data.SuraNameFormatter;
import com.bb.aa.ig.ClickViewHolder;
import com.bb.aa.ig.PlainViewHolder;
import com.app.core.info.QuranInfo;
import com.bb.aa.source.QuranDataSource;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.EventTracker;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.DailyQuranData;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;
import com.garvalix.labs.androidquran.ui.fragment.expand.bean.ParentItem;
import com.garvalix.labs.androidquran.ui.fragment.expand.bean.Province;
import com.garvalix.labs.androidquran.ui.fragment.expand.models.ExpandableGroup;

import java.util.Calendar;
import java.util.List;

/**
 * Class for creating PVH and CVH items.
 */
public class QuranFavoriteAdapter
        extends ExpandableViewTypeAdapter<QuranFavoriteAdapter.GroupViewHolder, PlainViewHolder> {
    public Context context;
    public DataClickListener listener;
    /**
     * Read on every group bind. setEditMode refreshes only one row, so other groups pick up the
     * change when they are next bound.
     */
    public boolean editMode;

    public QuranFavoriteAdapter(List<? extends ExpandableGroup> groups, boolean[] expandedFlags,
                                Context context) {
        super(groups, expandedFlags);
        this.context = context;
    }

    @Override
    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_quran_parent, parent,
                false);
        return new GroupViewHolder(view);
    }

    public void setListener(DataClickListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean edit, int flatPosition) {
        this.editMode = edit;
        notifyItemChanged(flatPosition);
    }

    /**
     * 用于处理编辑状态
     */
    @Override
    public void bindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Groups must be Province. Any other ExpandableGroup fails this cast.
        Province province = (Province) group;
        final GroupViewHolder groupViewHolder = holder;
        groupViewHolder.titleText.setText(province.getTitle());

        // 日报栏目的未读个数, 状态 全部已读
        int unreadCount = AyahInfoLoader.getUnreadCount();
        // The daily group is found by comparing its title with the localized str_daily_quran text.
        // Its extras show only while something is unread.
        if (context.getString(R.string.str_daily_quran)
                .equals(province.getTitle()) && unreadCount > 0) {
            groupViewHolder.statusText.setText(context.getString(R.string.str_quran_all_read));
            // The mark-all-read label is visible only in edit mode.
            if (editMode) {
                groupViewHolder.statusText.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.statusText.setVisibility(View.GONE);
            }
            // Each bind replaces the previous listener.
            groupViewHolder.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 置为已读
                    EventTracker.logEvent2(30128);
                    AyahInfoLoader.markAllRead();
                    // Rebinds every row so unread counts and red dots update together.
                    notifyDataSetChanged();
                }
            });
            groupViewHolder.unreadText.setVisibility(View.VISIBLE);
            // Converted to a String because setText(int) treats an int as a string resource id.
            groupViewHolder.unreadText.setText(unreadCount + "");
        } else {
            // Recycled holders may still carry the daily group's extras, so every other group
            // clears and hides them.
            groupViewHolder.statusText.setText("");
            groupViewHolder.statusText.setVisibility(View.GONE);
            groupViewHolder.unreadText.setText("");
            groupViewHolder.unreadText.setVisibility(View.GONE);
        }
    }

    @Override
    public PlainViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        PlainViewHolder cvh = null;
        // Any child type other than 9004 and 9005, including 9001 to 9003 and 9006, gets the
        // favorite layout. bindChildViewHolder splits the same way so its casts match.
        if (viewType != 9004 && viewType != 9005) {
            // 收藏
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fav_list, parent, false);
            cvh = new FavoriteViewHolder(view);
        } else if (viewType == 9004) {
            // 日报
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_daily_quran, parent, false);
            cvh = new DailyViewHolder(view);
        } else {
            // 热门搜索
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_hot_list, parent, false);
            cvh = new HotViewHolder(view);
        }
        return cvh;
    }

    @Override
    public void bindChildViewHolder(PlainViewHolder holder, int flatPosition, ExpandableGroup group,
                                    int childIndex) {
        // Recomputed from the flat position. It has to match the type this holder was created for,
        // or the cast below throws.
        int vt = getItemViewType(flatPosition);
        if (vt != 9004 && vt != 9005) {
            // 收藏
            final FavoriteViewHolder cvh = (FavoriteViewHolder) holder;
            // Each child must be a ParentItem for getItemType and also the data class cast here.
            final QuranDisplayStateData data = (QuranDisplayStateData) group.getItems()
                    .get(childIndex);
            if (data != null) {
                SuraNameFormatter formatter = new SuraNameFormatter(new QuranInfo(new QuranDataSource()));
                String sura = formatter.getSuraName(context,
                        data.getSura(), false, false);
                cvh.suraNameText.setText(sura);
                String text = String.format(
                        BaseApp.getInstance().getResources().getString(R.string.quran_ayah),
                        data.getAyah());
                cvh.ayahNumText.setText(text);
                String title = formatter.getSuraOriginalName(
                        data.getSura());
                cvh.bookNameText.setText(title);
                cvh.itemView.setOnClickListener(
                        (view) -> onSuraItemClick(cvh, childIndex, data, view));
            }
        } else if (vt == 9004) {
            // 日报
            final DailyViewHolder cvh = (DailyViewHolder) holder;
            final DailyQuranData data = (DailyQuranData) group.getItems()
                    .get(childIndex);
            if (data != null) {
                SuraNameFormatter formatter = new SuraNameFormatter(new QuranInfo(new QuranDataSource()));
                String sura = formatter.getSuraName(context,
                        data.getSura(), false, false);
                String ayah = String.format(
                        BaseApp.getInstance().getResources().getString(R.string.quran_ayah),
                        data.getAyah());
                String title = formatter.getSuraDisplayName(
                        data.getSura());
                // Example: sura 2, ayah 255 gives the display name followed by " (2 : 255) ".
                cvh.ayahNumText.setText(title + " (" + data.getSura() + " : " + data.getAyah() + ") ");
                cvh.suraNameText.setText(sura + " , " + ayah);

                long dailyPushTime = DateUtils.parseYmdToMillis(data.getDate());
                // The label is checked in order: today, then yesterday, otherwise the weekday name
                // of the push date.
                if (DateUtils.isSameMonthAndDay(dailyPushTime)) {
                    cvh.bookNameText.setText(context.getResources().getString(R.string.today));
                } else if (DateUtils.isYesterday(dailyPushTime)) {
                    cvh.bookNameText.setText(context.getResources().getString(R.string.yesterday));
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(dailyPushTime);
                    String weekName = DateUtils.getWeekdayName(cal);
                    cvh.bookNameText.setText(weekName);
                }

                cvh.itemView.setOnClickListener(
                        (view) -> onDailyItemClick(data, childIndex, cvh, view));
                boolean flag = AyahInfoLoader.isRead(data.getId());
                // INVISIBLE rather than GONE keeps the dot's space, so the row does not shift once
                // read.
                cvh.redDot.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
            }
        } else {
            // 热门搜索
            final HotViewHolder cvh = (HotViewHolder) holder;
            final QuranDisplayStateData data = (QuranDisplayStateData) group.getItems()
                    .get(childIndex);
            if (data != null) {
                String sura = new SuraNameFormatter(new QuranInfo(new QuranDataSource())).getSuraName(context,
                        data.getSura(), false, false);
                String text = String.format(
                        BaseApp.getInstance().getResources().getString(R.string.quran_ayah),
                        data.getAyah());
                cvh.suraNameText.setText(sura + "," + text);
                cvh.itemView.setOnClickListener(
                        (view) -> onHotItemClick(cvh, childIndex, data, view));
            }
        }
    }

    @Override
    public boolean isGroupViewType(int viewType) {
        // Only type 2 is a group row, the same value ExpandableViewTypeAdapter treats as a group
        // position.
        return viewType == 2;
    }

    @Override
    public boolean isChildViewType(int viewType) {
        // Every child ParentItem type must be one of these six values, or onCreateViewHolder
        // throws.
        return viewType == 9001 || viewType == 9002 ||
                viewType == 9003 || viewType == 9004
                || viewType == 9005 || viewType == 9006;
    }

    @Override
    public int getItemType(int flatPosition, ExpandableGroup group, int childIndex) {
        // The group must be a Province whose items are ParentItem.
        ParentItem item = ((Province) group).getItems()
                .get(childIndex);
        return item.getType();
    }

    public static class GroupViewHolder extends ClickViewHolder {
        public TextView titleText;
        public ImageView iconImage;

        public TextView statusText;
        public TextView unreadText;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.titleName);
            iconImage = (ImageView) itemView.findViewById(R.id.icon);
            statusText = (TextView) itemView.findViewById(R.id.statusName);
            unreadText = (TextView) itemView.findViewById(R.id.unReadTv);
        }

        /**
         * Runs for collapsed groups and shows the gray arrow.
         */
        @Override
        public void onBind() {
            iconImage.setImageResource(R.mipmap.ic_arrow_light_gray);
        }

        /**
         * Runs for expanded groups and shows the down arrow.
         */
        @Override
        public void onUnbind() {
            iconImage.setImageResource(R.mipmap.quran_ic_plan_down);
        }
    }

    public static class FavoriteViewHolder extends PlainViewHolder {
        public TextView suraNameText;
        public TextView ayahNumText;
        public TextView bookNameText;
        public View contentView;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            suraNameText = (TextView) itemView.findViewById(R.id.txt_sura_name);
            ayahNumText = (TextView) itemView.findViewById(R.id.txt_ayah_num);
            bookNameText = (TextView) itemView.findViewById(R.id.txt_book_original);
            contentView = itemView.findViewById(R.id.cl_content);
        }
    }

    public static class DailyViewHolder extends PlainViewHolder {
        public TextView suraNameText;
        public TextView ayahNumText;
        public TextView bookNameText;
        public View contentView;
        public View redDot;

        public DailyViewHolder(View itemView) {
            super(itemView);
            suraNameText = (TextView) itemView.findViewById(R.id.txt_sura_name);
            ayahNumText = (TextView) itemView.findViewById(R.id.txt_ayah_num);
            bookNameText = (TextView) itemView.findViewById(R.id.txt_book_original);
            contentView = itemView.findViewById(R.id.cl_content);
            redDot = itemView.findViewById(R.id.view_red);
        }
    }

    public static class HotViewHolder extends PlainViewHolder {
        public TextView suraNameText;
        public View contentView;

        public HotViewHolder(View itemView) {
            super(itemView);
            suraNameText = (TextView) itemView.findViewById(R.id.txt_sura_name);
            contentView = itemView.findViewById(R.id.cl_content);
        }
    }

    private void onSuraItemClick(FavoriteViewHolder cvh, int flatPosition, QuranDisplayStateData data, View v) {
        if (listener != null) {
            // Favorite and hot items report through the same listener method.
            listener.onDisplayStateItemClick(cvh.itemView, flatPosition, data);
        }
    }

    private void onHotItemClick(HotViewHolder cvh, int flatPosition, QuranDisplayStateData data, View v) {
        if (listener != null) {
            listener.onDisplayStateItemClick(cvh.itemView, flatPosition, data);
        }
    }

    private void onDailyItemClick(final DailyQuranData data, final int flatPosition, final DailyViewHolder cvh, View v) {
        // The item is marked read before the listener runs.
        AyahInfoLoader.markRead(data.getId());
        notifyItemChanged(flatPosition);
        if (listener != null) {
            listener.onDailyQuranItemClick(cvh.itemView, flatPosition, data);
        }
    }

}
