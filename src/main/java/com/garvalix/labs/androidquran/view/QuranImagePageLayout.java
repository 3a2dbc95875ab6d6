package com.garvalix.labs.androidquran.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * Holds the image of one mushaf page, full width; on phones it sits in a scroll view so a tall
 * page can be scrolled (tablet layouts say otherwise).
 */
public class QuranImagePageLayout extends FrameLayout {

    private final ImageView imageView;

    public QuranImagePageLayout(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (shouldWrapWithScrollView()) {
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(imageView, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean shouldWrapWithScrollView() {
        return true;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
