/*
 * A bottom-sheet verse picker: an expandable grid lists all 114 suras as sections, each with one
 * numbered cell per ayah, plus an optional search panel. onCreateDialog reads the mode and current
 * position from the arguments, injects suraNameFormatter and quranInfo, and themes the sheet. It
 * then builds the grid and the search wiring. In search mode the sheet opens expanded and focuses
 * the search field after a short delay. Cell taps reach VerseSelectListener as (sura, ayah), and
 * both section and cell taps are logged.
 */
package com.garvalix.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.util.DisplayUtils;
import com.bb.aa.za.ExpandGridListener;
import com.bb.aa.za.ExpandGridManager;
import com.app.core.info.QuranInfo;
import com.bb.aa.core.AppPreferences;
import com.app.core.data.SuraNameFormatter;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.KeyboardUtils;
import com.bb.aa.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtator.common.base.BaseApp;
import com.evtator.common.widget.expandgrid.Item;
import com.evtator.common.widget.expandgrid.Section;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.ui.helpers.search.SearchQuranHelper;

import java.util.ArrayList;

public class QuranGuideDialog extends BottomSheetDialogFragment implements ExpandGridListener {
    public RecyclerView recyclerView;

    public boolean searchMode = false;
    public BottomSheetBehavior behavior;
    public VerseSelectListener listener;
    public SuraNameFormatter suraNameFormatter;
    public QuranInfo quranInfo;
    public EditText searchEdit;
    /**
     * Set in onDismiss and checked by the delayed focus runnable, so focus and keyboard are not
     * requested after the sheet has gone.
     */
    public boolean dismissed = false;
    /**
     * The 1-based sura and ayah of the current position. They default to 1 when the keys are
     * missing, or stay 0 when there are no arguments at all.
     */
    public int currentSura, currentAyah;

    /**
     * Only logs event 30053 with the section's base number; section taps do not notify the
     * VerseSelectListener.
     */
    @Override
    public void onSectionClick(Section section) {
        Bundle bundle = new Bundle();
        bundle.putString("chapter", String.valueOf(section.getBaseNum()));
        EventTracker.logEventWithParams(30053, bundle);
    }

    public interface VerseSelectListener {
        void onVerseSelected(int sura, int ayah);
    }

    public static QuranGuideDialog newInstance(boolean isSearch, int sura, int ayah) {
        QuranGuideDialog dialog = new QuranGuideDialog();
        Bundle args = new Bundle();
        args.putBoolean("isSearchMode", isSearch);
        args.putInt("current_sura", sura);
        args.putInt("current_ayah", ayah);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(VerseSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The item's group id is the sura and its id is the ayah, as set in initGrid, so tapping cell
     * 7 under sura 2 reports (2, 7). The dialog does not dismiss itself here.
     */
    @Override
    public void onItemClick(Item baseInfo) {
        if (listener != null) {
            listener.onVerseSelected(baseInfo.getGroupId(), baseInfo.getId());
        }
        Bundle bundle = new Bundle();
        bundle.putString("chapter", baseInfo.getGroupId() + "");
        bundle.putString("volume", baseInfo.getId() + "");
        EventTracker.logEventWithParams(30054, bundle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 参数处理
        if (getArguments() != null) {
            // Missing keys fall back to non-search mode at 1:1.
            searchMode = getArguments().getBoolean("isSearchMode", false);
            currentSura = getArguments().getInt("current_sura", 1);
            currentAyah = getArguments().getInt("current_ayah", 1);
        }
        // initGrid dereferences suraNameFormatter and quranInfo, so injection has to happen
        // before the grid is built below.
        QuranApplicationHelper.Companion.get().applicationComponent.inject(this);
        // 创建基础对话框
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_guide_content, null);
        dialog.setContentView(contentView);
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        boolean isNightMode = AppPreferences.getInstance(BaseApp.getInstance()).isNightMode();
        bottomSheet.setBackgroundResource(isNightMode ? R.drawable.common_bg_bottom_sheet_dialog_night
                : R.drawable.common_bg_bottom_sheet_dialog);
        // 行为设置
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        int peekHeight = (int) (DisplayUtils.getScreenHeight() * 0.5);
        behavior.setPeekHeight(peekHeight);
        // Looked up through the sheet container, which holds the inflated contentView.
        View searchLayout = bottomSheet.findViewById(R.id.rl_search);
        if (searchMode) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        View imgTouchView = contentView.findViewById(R.id.img_touch);
        imgTouchView.setBackgroundResource(isNightMode ? R.drawable.bg_shape_touch_night :
                R.drawable.bg_shape_touch);
        initGrid(contentView, isNightMode);
        initSearchEdit(contentView);
        return dialog;
    }

    private void initGrid(View contentView, boolean isNightMode) {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // Six cells per grid row; the same value is used for the scroll offset below.
        int SPAN_COUNT = 6;
        ExpandGridManager expandGridManager = new ExpandGridManager(
                getContext(), recyclerView, this, SPAN_COUNT, isNightMode);
        int chapterSpace = 0;
        int chapterCount = 114;
        for (int i = 1; i <= chapterCount; i++) {
            String name = suraNameFormatter.getSuraName(getContext(), i, false, false);
            String nameAr = suraNameFormatter.getSuraNameAr(i);
            int verseCount = quranInfo.getNumberOfAyahs(i);
            // 创建section
            Section section = new Section(name, nameAr, i, verseCount);
            // Only the current sura starts expanded. chapterSpace records its 0-based section
            // index as the scroll target; with currentSura at 0, no section matches and the target
            // stays 0.
            if (i == currentSura) {
                chapterSpace = i - 1;
                section.isExpanded = true;
            }
            // 创建items
            ArrayList<Item> items = new ArrayList<>();
            // Cells are labelled 1 to verseCount and carry the sura as group id and the ayah as
            // id.
            for (int j = 0; j < verseCount; j++) {
                Item item = new Item(String.valueOf(j + 1), i, j + 1);
                items.add(item);
            }
            expandGridManager.addSection(section, items);
        }
        expandGridManager.setSelection(currentSura, currentAyah);
        expandGridManager.refresh();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Scrolls to the current sura's position, shifted up by 40dp for each full group of six
        // ayahs. For example, ayah 20 gives 20/6 = 3 in integer division, so the offset is -120dp
        // converted to pixels. This is skipped unless the layout manager is a GridLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(chapterSpace,
                    -(currentAyah / SPAN_COUNT) * ScreenUtils.dpToPx(40));
        }
    }

    /**
     * SearchQuranHelper receives this fragment in two parameters. In search mode the result views
     * are shown at once, and focus plus keyboard are requested 200 ms later unless the dialog has
     * been dismissed in the meantime.
     */
    private void initSearchEdit(View contentView) {
        searchEdit = contentView.findViewById(R.id.searchContent);
        View clearSearch = contentView.findViewById(R.id.iv_clear_search);
        RecyclerView searchResultList = contentView.findViewById(R.id.rv_search_result);
        SearchQuranHelper helper = new SearchQuranHelper(searchEdit, clearSearch,
                searchResultList, requireActivity(), this, this);
        if (searchMode) {
            helper.showResultViews();
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dismissed) {
                        return;
                    }
                    searchEdit.requestFocus();
                    KeyboardUtils.showKeyboard(searchEdit, requireActivity());
                }
            }, 200);
        }
    }

    /**
     * Sets the flag before hiding the keyboard, so a still-pending focus runnable returns early.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        dismissed = true;
        KeyboardUtils.hideKeyboard(searchEdit, requireActivity());
        super.onDismiss(dialog);
    }
}
