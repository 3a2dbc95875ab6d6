/*
 * Shows the donation usage guide: a title bar with a back button and up to three images whose
 * addresses come from a configuration value. initStatusBar sets up the bar, loads the images and
 * logs a view event. Tapping the third image opens the donation list screen and logs another
 * event.
 */
package com.smart.religion.ui.activity.donation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.FrescoUtils;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;

import java.util.ArrayList;

public class GuideHelpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_icon)
    public ImageView leftIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.sdv_one)
    public SimpleDraweeView sdvOne;
    @BindView(R.id.sdv_two)
    public SimpleDraweeView sdvTwo;
    @BindView(R.id.sdv_three)
    public SimpleDraweeView sdvThree;
    /**
     * Reached only through the third guide image's click listener.
     */
    private void openDonationList(View view) {
        IntentJumper.startActivityByClass(this, DonationListActivity.class);
        EventTracker.logEvent2(40055);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        leftIcon.setOnClickListener(this);
        tvTitle.setText(getString(R.string.donation_how_to_use));

        loadHowToImages();

        EventTracker.logEvent2(10072);
    }



    /**
     * Reads the image key of the DICT_HOWTOUSE_IMAGE config entry. Entries beyond the third are
     * ignored, and a two-item list fills only sdvOne and sdvTwo, leaving sdvThree without an
     * image.
     */
    public final void loadHowToImages() {
        // The config value is read as a JSON list of image URLs. Each available entry fills one
        // view, in order, scaled to screen width.
        String donationHowToUse = ConfigCache.getConfigValue("DICT_HOWTOUSE_IMAGE", "image");
        ArrayList<String> imagesList = JsonUtils.fromJsonList(donationHowToUse, String.class);
        if (imagesList.size() > 0) {
            FrescoUtils.loadImageFitWidth(imagesList.get(0), ScreenUtils.getScreenWidth(), sdvOne);
            if (imagesList.size() > 1) {
                FrescoUtils.loadImageFitWidth(imagesList.get(1), ScreenUtils.getScreenWidth(), sdvTwo);
            }
            if (imagesList.size() > 2) {
                FrescoUtils.loadImageFitWidth(imagesList.get(2), ScreenUtils.getScreenWidth(), sdvThree);
            }
        }

        // The click is attached whether or not a third image was loaded.
        sdvThree.setOnClickListener(view -> {
            openDonationList(view);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_donation_guid;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.left_icon) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
