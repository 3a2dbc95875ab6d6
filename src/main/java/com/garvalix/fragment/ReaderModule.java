/*
 * Shows one sura as a list of ayahs. onAttach reads the sura and injects dependencies via the
 * hosting PagerActivity. onCreateView builds the RecyclerView with a TranslationListAdapter that
 * reports taps and long presses back here, and onViewCreated calls preload, which loads all the
 * sura's ayahs asynchronously into the adapter. Scroll requests made before the data arrives are
 * held in pendingAyah and pendingHighlight and replayed in onAyahsLoaded. A long press opens
 * QuranMenuDialog, whose actions write notes, bookmarks and highlight colors through
 * DisplayStateRepository and then refresh the adapter.
 */
package com.garvalix.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import com.app.core.translator.TranslationManager;
import com.bb.aa.cache.AyahInfoLoader;
import com.bb.aa.cache.DisplayStateRepository;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranSingletons;
import com.bb.aa.di2.PlaybackModule;
import com.bb.aa.factory.ArrayHolder;
import com.bb.aa.translation.TranslationListAdapter;
import com.bb.aa.ayah.AyahRange;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.dialog.NoteAddDialog;
import com.garvalix.dialog.NoteEditDialog;
import com.garvalix.dialog.QuranColorDialog;
import com.garvalix.dialog.QuranMenuDialog;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;
import com.garvalix.labs.androidquran.ui.ImageEditActivity;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;

import java.util.List;

/**
 * One sura in translation mode: its ayahs with their Arabic text, transliteration and translation
 * in a list. Scrolling the list moves the reader's bars; the ayah the user marks becomes the
 * reader's selection. Auto scroll moves the list slowly until the end or a touch.
 */
public class ReaderModule extends Fragment implements TranslationListAdapter.SelectionListener,
        QuranMenuDialog.MenuActionListener {

    private static final String ARG_SURA = "sura";
    /**
     * Delay between auto scroll steps in milliseconds; with the 2 px step this is about 67 px per
     * second.
     */
    private static final long AUTO_SCROLL_DELAY = 30L;

    public QuranInfo quranInfo;
    public SuraNameFormatter suraNameFormatter;
    public AppPreferences preferences;
    public PlaybackModule playbackModule;
    public TranslationManager translationManager;
    public AyahSelectedListener selectedListener;

    public int sura;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TranslationListAdapter adapter;
    public QuranAyahInfo selectedAyahInfo;
    public QuranMenuDialog menuDialog;
    /** The part of the selected ayah that was tapped: 0 the original, 1 the translation, 2 the phonetic. */
    public int selectedPart;
    public boolean loaded;
    public boolean autoScrolling;
    /** Ayah to show once the sura has loaded; 0 for none. */
    public int pendingAyah;
    public boolean pendingHighlight;

    /**
     * Each run moves 2 px and posts itself again, so one post starts a chain that ends when
     * autoScrolling turns false, the view is destroyed, or the list reaches its bottom.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling || recyclerView == null) {
                return;
            }
            // canScrollVertically(1) asks whether the list can still scroll down; at the end auto
            // scroll switches itself off.
            if (!recyclerView.canScrollVertically(1)) {
                autoScrolling = false;
                return;
            }
            recyclerView.scrollBy(0, 2);
            recyclerView.postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    public static ReaderModule newInstance(int sura) {
        ReaderModule fragment = new ReaderModule();
        Bundle args = new Bundle();
        args.putInt(ARG_SURA, sura);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Defaults to sura 1; the context must be a PagerActivity for the cast below to succeed.
        sura = requireArguments().getInt(ARG_SURA, 1);
        ((PagerActivity) context).getReaderComponent().getComponentBuilder()
                .setModule(new ArrayHolder(sura)).build().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        layoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TranslationListAdapter(inflater.getContext(), this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Only user drags are forwarded, so programmatic scrolls such as auto scroll or
                // scrollToPositionWithOffset don't reach onQuranPageScroll.
                if (view.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && getActivity() instanceof PagerActivity) {
                    ((PagerActivity) getActivity()).onQuranPageScroll(dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Once the list comes to rest, the activity re-checks its action bar state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && getActivity() instanceof PagerActivity) {
                    ((PagerActivity) getActivity()).checkActionBarState();
                }
            }
        });
        recyclerView.setOnTouchListener((v, event) -> {
            // Any touch stops auto scroll; returning false leaves the touch to the list, so it
            // still scrolls and reports taps normally.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                autoScrolling = false;
            }
            return false;
        });
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preload();
    }

    @Override
    public void onDestroyView() {
        // Stops the auto scroll chain at its next run. Resetting loaded makes preload fetch the
        // ayahs again for the new view.
        autoScrolling = false;
        loaded = false;
        recyclerView = null;
        super.onDestroyView();
    }

    /** Loads the sura's ayahs unless they are loaded. */
    public void preload() {
        if (loaded || adapter == null) {
            return;
        }
        // Set before the asynchronous load so repeated preload calls don't start a second load
        // while the first is running.
        loaded = true;
        int count = QuranSingletons.instance.getSuraAyahCount(sura);
        // One range from ayah 1 to the last ayah of this sura; the count equals the last ayah
        // number.
        new AyahInfoLoader().loadAyahs(new AyahRange(sura, 1, sura, count, count), this::onAyahsLoaded);
    }

    public final void onAyahsLoaded(List<QuranAyahInfo> ayahs) {
        if (adapter == null || ayahs == null) {
            return;
        }
        adapter.setAyahs(ayahs);
        // Replays a scroll or highlight requested before the ayahs arrived.
        if (pendingAyah > 0) {
            showAyah(pendingAyah, pendingHighlight);
        }
    }

    public void refreshContent() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void scrollToAyah(SuraAyah ayah) {
        // Positions in other suras are ignored.
        if (ayah != null && ayah.sura == sura) {
            scrollToAyah(ayah.ayah);
        }
    }

    public void scrollToAyah(int ayah) {
        showAyah(ayah, false);
    }

    public void highlightAyah(int ayah) {
        showAyah(ayah, true);
    }

    /**
     * With no items yet, the request is kept and replayed by onAyahsLoaded; a later request
     * replaces an earlier one.
     */
    private void showAyah(int ayah, boolean highlight) {
        if (adapter == null || adapter.getItemCount() == 0) {
            pendingAyah = ayah;
            pendingHighlight = highlight;
            return;
        }
        pendingAyah = 0;
        // Ayah n sits at position n - 1, clamped into the list: with 7 items, ayah 9 goes to
        // position 6 and ayah 0 to position 0.
        int position = Math.max(0, Math.min(ayah - 1, adapter.getItemCount() - 1));
        if (highlight) {
            // Highlighting marks the row as the splash position and rebinds only that row.
            adapter.setSplashPosition(position);
            adapter.notifyItemChanged(position);
        }
        // Offset 0 puts the ayah's row at the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public QuranAyahInfo getSelectedAyahInfo() {
        return selectedAyahInfo;
    }

    public void clearSelection() {
        selectedAyahInfo = null;
        if (adapter != null) {
            adapter.clearSelection();
        }
        if (selectedListener != null) {
            selectedListener.onSelectionCleared();
        }
    }

    /** Back on this sura after switching: the list starts at its first ayah. */
    public void onSwitchedBack() {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    public void onAutoScrollClick() {
        // Removing pending callbacks before posting keeps at most one chain running, even if the
        // button is pressed on, off and on again quickly.
        autoScrolling = !autoScrolling;
        if (autoScrolling && recyclerView != null) {
            recyclerView.removeCallbacks(autoScrollTask);
            recyclerView.post(autoScrollTask);
        }
    }

    /** The reader's bars moved by offset pixels; the list follows so its content keeps its place. */
    public void setScrollOffset(int offset) {
        if (recyclerView != null) {
            recyclerView.smoothScrollBy(0, offset);
        }
    }

    @Override
    public void onAyahSelected(int index, QuranAyahInfo ayahInfo, View translationView, int start, int end) {
        selectedAyahInfo = ayahInfo;
        // The start argument is stored as selectedPart, which onTextColorClick later uses to
        // choose the part whose color it edits.
        selectedPart = start;
        if (getActivity() instanceof PagerActivity) {
            ((PagerActivity) getActivity()).setSelectedAyahInfo(ayahInfo);
        }
        if (selectedListener != null) {
            // A long press both reports the ayah to the reader's listener and opens the action
            // menu, which calls back into the MenuActionListener methods below.
            selectedListener.handleAyahEvent(AyahSelectedListener.EventType.LONG_PRESS,
                    new SuraAyah(ayahInfo.sura, ayahInfo.ayah), null);
        }
        menuDialog = QuranMenuDialog.newInstance(ayahInfo);
        menuDialog.setListener(this);
        menuDialog.show(getChildFragmentManager(), "QuranMenuDialog");
    }

    @Override
    public void onDismiss() {
        // Closing the menu drops the selection here, in the adapter and in the reader's listener.
        clearSelection();
    }

    @Override
    public void onLearnedChanged(boolean learned) {
        refreshContent();
    }

    @Override
    public void onNotesClick() {
        // The ayah is read from the menu before it is dismissed; the note dialog's callbacks use
        // this local copy.
        QuranAyahInfo ayah = menuDialog.ayahInfo;
        menuDialog.dismiss();
        NoteAddDialog dialog = NoteAddDialog.newInstance(ayah, suraNameFormatter.getSuraName(getContext(), ayah.sura, false));
        dialog.setListener(new NoteEditDialog.NoteListener() {
            @Override
            public void onNoteSaved(String value) {
                DisplayStateRepository.setNote(ayah.sura, ayah.ayah, value);
                refreshContent();
            }

            @Override
            public void onNoteDeleted() {
                // Deleting stores a null note for the ayah.
                DisplayStateRepository.setNote(ayah.sura, ayah.ayah, null);
                refreshContent();
            }
        });
        dialog.show(getChildFragmentManager(), "NoteAddDialog");
    }

    @Override
    public void onBookmarkClick() {
        // Stores the opposite of the bookmark state the menu was opened with, then rebinds the
        // list.
        DisplayStateRepository.setBookmarked(menuDialog.ayahInfo.sura, menuDialog.ayahInfo.ayah, !menuDialog.isBookmarked);
        menuDialog.dismiss();
        refreshContent();
    }

    @Override
    public void onTextColorClick() {
        QuranAyahInfo ayah = menuDialog.ayahInfo;
        // The part is captured now because the color dialog's callbacks run later, when
        // selectedPart may have changed.
        int part = selectedPart;
        menuDialog.dismiss();
        QuranDisplayStateData state = DisplayStateRepository.getDisplayState(ayah.sura, ayah.ayah);
        // Part 1 reads the translation color, part 2 the symbol color, any other value the
        // original text color; the dialog opens with that color.
        String color = part == 1 ? DisplayStateRepository.getTranslationHighlight(state)
                : part == 2 ? DisplayStateRepository.getSymbolHighlight(state) : DisplayStateRepository.getOriginalHighlight(state);
        QuranColorDialog dialog = QuranColorDialog.newInstance(ayah, color);
        dialog.setListener(new QuranColorDialog.ColorSelectListener() {
            @Override
            public void onColorChanged(String color) {
                // Saves under the same part that was read; null clears it.
                DisplayStateRepository.setHighlight(ayah.sura, ayah.ayah, part, color);
                refreshContent();
            }

            @Override
            public void onColorCleared() {
                DisplayStateRepository.setHighlight(ayah.sura, ayah.ayah, part, null);
                refreshContent();
            }
        });
        dialog.show(getChildFragmentManager(), "QuranColorDialog");
    }

    @Override
    public void onPictureShareClick() {
        QuranAyahInfo ayah = menuDialog.ayahInfo;
        menuDialog.dismiss();
        Intent intent = new Intent(getContext(), ImageEditActivity.class);
        intent.putExtra("quranAyahInfo", ayah);
        // Requires the host to be a PagerActivity; the image editor gets the ayah, the activity's
        // share images and the sura name.
        intent.putParcelableArrayListExtra("imageList", ((PagerActivity) requireActivity()).getShareImages());
        intent.putExtra("suraName", suraNameFormatter.getSuraName(getContext(), ayah.sura, false));
        startActivity(intent);
    }

    @Override
    public void onCopyClick() {
        QuranAyahInfo ayah = menuDialog.ayahInfo;
        menuDialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the Arabic text is copied, labelled "ayah".
        clipboard.setPrimaryClip(ClipData.newPlainText("ayah", ayah.arabicText));
    }

    @Override
    public void onAyahTapped(int pos, QuranAyahInfo ayah, int sura) {
        // A single tap selects the ayah and reports it, without opening the menu.
        selectedAyahInfo = ayah;
        if (getActivity() instanceof PagerActivity) {
            ((PagerActivity) getActivity()).setSelectedAyahInfo(ayah);
        }
        if (selectedListener != null) {
            selectedListener.handleAyahEvent(AyahSelectedListener.EventType.SINGLE_TAP,
                    new SuraAyah(ayah.sura, ayah.ayah), null);
        }
    }
}
