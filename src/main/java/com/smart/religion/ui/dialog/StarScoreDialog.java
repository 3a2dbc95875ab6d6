/*
 * A rating dialog: the user picks stars and the confirm button sends the score to the server. On
 * success a score at or above the stored threshold (4 when no config is stored) opens the app
 * store for this app. A lower score opens a mail composer addressed to the configured address when
 * a config exists. Either way the dialog then closes. The cancel button logs an event and closes,
 * and the listener hears of every close.
 */
package com.smart.religion.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.BindView;
import com.bb.aa.member.MemberApi;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.user.UserPrefs;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.Throttle;
import com.bb.aa.util.ToastUtils;
import com.evtator.common.api.model.scoreconfig.ScoreConfig;
import com.evtator.common.net.response.BaseResponse;
import com.smart.religion.app.App;
import com.bb.aa.base.BaseDialogFragment;
import com.smart.religion.R;



public class StarScoreDialog extends BaseDialogFragment {

    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;

    @BindView(R.id.txt_reward_title)
    public TextView txtTitle;

    @BindView(R.id.btnGiveFeedback)
    public TextView btnGiveFeedback;

    @BindView(R.id.btnNoThanks)
    public TextView btnNoThanks;

    /**
     * Optional; only told when the dialog closes.
     */
    public RatingListener listener;

    /**
     * Whole stars taken from the bar; it stays 0 until the user moves the bar.
     */
    public int rating;

    public static StarScoreDialog newInstance() {
        StarScoreDialog fragment = new StarScoreDialog();
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_star_score;
    }

    @Override
    public void initView() {
        super.initView();

        ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);

        String htmlString = getString(R.string.star_score_title);
        txtTitle.setText(htmlString);

        btnGiveFeedback.setVisibility(View.VISIBLE);
        btnNoThanks.setVisibility(View.VISIBLE);
        btnGiveFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Throttle.isCalledWithin1s()) return;
                // With no stars chosen the tap does nothing and the dialog stays open.
                if (rating > 0) {
                    submitRating(rating);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", String.valueOf(2));
                    bundle.putString("result", String.valueOf(rating));
                    EventTracker.logEvent2(10081);
                }
            }
        });
        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", String.valueOf(1));
                EventTracker.logEvent2(10081);
                // Closes without sending any score.
                dismiss();
            }
        });
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every close, including the one that follows a successful submit.
        if (listener != null) {
            listener.onDismissed();
        }
        super.onDismiss(dialog);
    }

    public interface RatingListener {
        void onDismissed();
    }

    private void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        // The float is truncated, so 3.5 gives 3.
        this.rating = (int) f;
    }

    /**
     * Sends the score and waits for the server; the dialog stays open until the answer arrives and
     * closes only on success.
     */
    public final void submitRating(final int score) {
        new MemberApi().addScore(score, new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // A dialog closed before the answer came has nothing left to open or dismiss.
                if (!isAdded()) return;
                ScoreConfig scoreConfig = UserPrefs.getScoreConfig();
                // High ratings go to the store page, lower ones open a feedback mail
                int minScore = scoreConfig != null ? scoreConfig.gpScore : 4;
                if (score >= minScore) {
                    IntentJumper.openAppStore(getContext(), App.getInstance2().getPackageName());
                } else if (scoreConfig != null) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // ACTION_SENDTO with a mailto URI limits the choice of handlers to mail apps;
                    // the subject is "TO " plus the app name and the body is empty.
                    intent.setData(Uri.parse("mailto:" + scoreConfig.email));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "TO " + getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No mail application: the dialog closes all the same.
                    }
                }
                // Reached after either branch, so the listener's onDismissed follows every
                // successful submit.
                dismiss();
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure only the message is shown; the dialog stays open, so the user can
                // submit again.
                ToastUtils.showToast(message);
            }
        });
    }
}
