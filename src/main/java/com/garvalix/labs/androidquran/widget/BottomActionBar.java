/*
 * A theme-aware bottom bar of four tappable items that reports which one was tapped. The
 * constructor inflates the layout into this FrameLayout, caches its views, makes itself the click
 * listener of the four item containers and styles them once. onClick maps a container id to an
 * item number from 1 to 4 and forwards it to the single listener, if one is set. setView reads the
 * night-mode preference each time it runs, so after the preference changes the bar keeps its old
 * look until refresh is called.
 */
package com.garvalix.labs.androidquran.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bb.aa.core.AppPreferences;
import com.garvalix.labs.androidquran.R;

public class BottomActionBar extends FrameLayout implements View.OnClickListener {
    /**
     * Item numbers passed to ActionSelectListener; onClick sends the same values as literals, so
     * changing one here means changing it there too.
     */
    public static final int ACTION_ITEM_AUDIO = 3;
    public static final int ACTION_ITEM_CHAPTER = 4;
    public static final int ACTION_ITEM_DISPLAY = 2;
    public static final int ACTION_ITEM_SWITCH = 1;
    private ActionSelectListener actionSelectListener;
    private View divider;
    private ImageView imgAudio;
    private ImageView imgChapter;
    private ImageView imgDisplay;
    private ImageView imgSwitch;
    private LinearLayout llAudio;
    private LinearLayout llChapter;
    private LinearLayout llContent;
    private LinearLayout llDisplay;
    private LinearLayout llSwitchMode;
    private TextView txtAudio;
    private TextView txtChapter;
    private TextView txtDisplay;
    private TextView txtSwitchMode;

    /**
     * Only one listener is held; setting another replaces it, and null stops reporting.
     */
    public interface ActionSelectListener {
        void onActionSelected(int item);
    }

    /**
     * The shorter constructors chain to the three-argument one, with a null attribute set and a
     * default style of 0.
     */
    public BottomActionBar(Context context) {
        this(context, null);
    }

    /**
     * Reads the night-mode preference on every call; setView calls it once per label.
     */
    private int getTextColor() {
        Resources res;
        int color;
        if (AppPreferences.getInstance(getContext()).isNightMode()) {
            res = getResources();
            color = R.color.color_bdbdbd;
        } else {
            res = getResources();
            color = R.color.light_black;
        }
        return res.getColor(color);
    }

    /**
     * Without a listener, a tap is dropped.
     */
    private void onActionSelect(int item) {
        ActionSelectListener listener = this.actionSelectListener;
        if (listener != null) {
            listener.onActionSelected(item);
        }
    }

    /**
     * Picks the night or day variant for the bar background, labels, icons, item selectors and
     * divider. Every view it touches must already have been found by the constructor.
     */
    private void setView() {
        int itemSelector = R.drawable.item_common_selector;
        boolean isNightMode = AppPreferences.getInstance(getContext()).isNightMode();
        this.llContent.setBackgroundResource(isNightMode ? R.drawable.bg_bottom_bar_night : R.drawable.bg_bottom_bar);
        this.txtDisplay.setTextColor(getTextColor());
        this.txtAudio.setTextColor(getTextColor());
        this.txtSwitchMode.setTextColor(getTextColor());
        this.txtChapter.setTextColor(getTextColor());
        this.imgSwitch.setImageResource(isNightMode ? R.drawable.ic_page_label_night : R.drawable.ic_page_label);
        this.imgDisplay.setImageResource(isNightMode ? R.drawable.ic_display_night : R.drawable.ic_display_label);
        this.imgAudio.setImageResource(isNightMode ? R.drawable.ic_audio_night : R.drawable.ic_player_settings);
        this.imgChapter.setImageResource(isNightMode ? R.drawable.ic_chapter_night : R.drawable.ic_page_menu);
        this.llSwitchMode.setBackgroundResource(isNightMode ? R.drawable.item_common_selector_night : itemSelector);
        this.llDisplay.setBackgroundResource(isNightMode ? R.drawable.item_common_selector_night : itemSelector);
        this.llAudio.setBackgroundResource(isNightMode ? R.drawable.item_common_selector_night : itemSelector);
        // The last item reuses itemSelector by reassigning it, which gives the same drawable as
        // the three ternaries above.
        LinearLayout linearLayout = this.llChapter;
        if (isNightMode) {
            itemSelector = R.drawable.item_common_selector_night;
        }
        linearLayout.setBackgroundResource(itemSelector);
        this.divider.setBackgroundColor(getResources().getColor(isNightMode ? R.color.color_383838 : R.color.color_efefef));
    }

    /**
     * Ids other than the four containers are ignored; only those four have this listener anyway.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_switch_mode) {
            onActionSelect(1);
        } else if (view.getId() == R.id.ll_display_settings) {
            onActionSelect(2);
        } else if (view.getId() == R.id.ll_audio_settings) {
            onActionSelect(3);
        } else if (view.getId() == R.id.ll_chapter_settings) {
            onActionSelect(4);
        }
    }

    public void refresh() {
        setView();
    }

    public void setOnActionSelectListener(ActionSelectListener listener) {
        this.actionSelectListener = listener;
    }

    public BottomActionBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BottomActionBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflating with this as root attaches the layout first, so the lookups below can find
        // their views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_bottom_action_bar, this);
        this.llSwitchMode = (LinearLayout) findViewById(R.id.ll_switch_mode);
        this.llSwitchMode.setOnClickListener(this);
        this.llDisplay = (LinearLayout) findViewById(R.id.ll_display_settings);
        this.llDisplay.setOnClickListener(this);
        this.llAudio = (LinearLayout) findViewById(R.id.ll_audio_settings);
        this.llAudio.setOnClickListener(this);
        this.llChapter = (LinearLayout) findViewById(R.id.ll_chapter_settings);
        this.llChapter.setOnClickListener(this);
        this.llContent = (LinearLayout) findViewById(R.id.ll_content);
        this.txtDisplay = (TextView) findViewById(R.id.txt_display);
        this.txtAudio = (TextView) findViewById(R.id.txt_bottom_audio);
        this.txtSwitchMode = (TextView) findViewById(R.id.txt_switch_label);
        this.txtChapter = (TextView) findViewById(R.id.txt_bottom_chapter);
        this.imgSwitch = (ImageView) findViewById(R.id.img_switch);
        this.imgDisplay = (ImageView) findViewById(R.id.img_display);
        this.imgAudio = (ImageView) findViewById(R.id.img_switch_player);
        this.imgChapter = (ImageView) findViewById(R.id.img_main_settings);
        this.divider = findViewById(R.id.divider);
        // Styling runs last, once every view reference is assigned.
        setView();
    }
}
