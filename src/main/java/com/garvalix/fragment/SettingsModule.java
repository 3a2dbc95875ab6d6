/*
 * Shows a single reader page inside the pager and acts as the view side of StartPresenter.
 * newInstance stores the page number in the arguments, and onAttach reads it back and has the host
 * reader's component set the public fields, so the presenter is in place before onCreateView
 * builds the views. The view is attached to the presenter once the layout exists and detached
 * before it is torn down. Between those two calls the presenter drives the progress wheel, the
 * image and the error text through the StartView callbacks.
 */
package com.garvalix.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.core.pageinfo.PageDetails;
import com.app.core.pageinfo.PageInfo;
import com.app.core.presenter.StartPresenter;
import com.app.core.presenter.StartView;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.ScreenInfo;
import com.bb.aa.factory.ArrayHolder;
import com.app.core.data.SuraNameFormatter;
import com.app.core.highlight.AyahHighlight;
import com.app.core.info.QuranInfo;
import com.app.core.translator.TranslationManager;
import com.garvalix.labs.androidquran.dao.bookmark.Bookmark;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;
import com.garvalix.labs.androidquran.view.QuranImagePageLayout;
import com.garvalix.labs.androidquran.view.QuranTabletImagePageLayout;

import java.util.List;
import java.util.Set;

/**
 * One mushaf page (1-604) as an image: the start presenter loads the page picture, its info and
 * its bookmarks. While the image loads a progress wheel shows; a failure shows its message, and a
 * tap on it asks the presenter to retry.
 */
public class SettingsModule extends Fragment implements StartView {

    /**
     * Bundle key for the page number: newInstance writes it and onAttach reads it.
     */
    private static final String ARG_PAGE = "page";

    /**
     * This class never assigns these; they are left for the inject(this) call in onAttach and stay
     * null before it runs.
     */
    public QuranInfo quranInfo;
    public SuraNameFormatter suraNameFormatter;
    public AppPreferences preferences;
    public StartPresenter startPresenter;
    public TranslationManager translations;
    public AyahSelectedListener selectedListener;
    public ScreenInfo screenInfo;
    public Set<AyahHighlight> highlights;

    /**
     * Set in onAttach from the arguments, or 1 when the argument is missing.
     */
    public int page;
    /**
     * Set in onCreateView; the StartView callbacks below use these views, so they must not run
     * before the view exists.
     */
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView errorView;
    /**
     * Only stored by the presenter callbacks; nothing in this class reads them back.
     */
    public PageInfo pageInfo;
    public PageDetails pageDetails;
    public List<Bookmark> bookmarks;

    public static SettingsModule newInstance(int page) {
        SettingsModule fragment = new SettingsModule();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The page is read before injection because the module handed to the component is built
        // from it. The cast requires the host to be a PagerActivity, otherwise it throws
        // ClassCastException.
        page = requireArguments().getInt(ARG_PAGE, 1);
        ((PagerActivity) requireActivity()).getReaderComponent().getComponentBuilder()
                .setModule(new ArrayHolder(page)).build().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Under a MainModule parent it uses the tablet layout; otherwise it uses the phone layout,
        // which wraps the image in a scroll view.
        QuranImagePageLayout root = getParentFragment() instanceof MainModule
                ? new QuranTabletImagePageLayout(context) : new QuranImagePageLayout(context);
        imageView = root.getImageView();
        progressBar = new ProgressBar(context);
        // Centred over the image and visible from the start, until showImage or an error callback
        // hides it.
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        // Hidden until showErrorMessage or onLoadError shows it.
        errorView.setVisibility(View.GONE);
        // A tap hides the error first, so that only the presenter's next callback decides what is
        // shown after retry.
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(View.GONE);
            startPresenter.retry();
        });
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here rather than in onAttach means the presenter's first callback already
        // finds the views built.
        startPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops the presenter from calling into views that are about to be
        // dropped.
        startPresenter.detachView(this);
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showImage(int page, Bitmap bitmap) {
        // The error text is already hidden at this point, by showLoading or by the retry tap.
        progressBar.setVisibility(View.GONE);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void showErrorMessage(int messageId) {
        // messageId is a string resource id, which goes to setText(int) rather than being shown as
        // text.
        progressBar.setVisibility(View.GONE);
        errorView.setText(messageId);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void showBookmarks(List<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
    }

    @Override
    public void showPageDetails(PageDetails pageDetails) {
        this.pageDetails = pageDetails;
    }

    @Override
    public void onLoadError() {
        progressBar.setVisibility(View.GONE);
        errorView.setText(com.alderio.common.R.string.string_error_connect);
        errorView.setVisibility(View.VISIBLE);
    }
}
