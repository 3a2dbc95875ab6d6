/*
 * Shows the result of a recorded audio score. newInstance packs the item, recording path,
 * duration, new score and previous best into the arguments. initView reads them back, shows the
 * level badge and score, and picks one of two layouts. When the new score beats the old best, the
 * play row is hidden and a new-best label is shown. Otherwise the button row is hidden and the
 * recording can be played with a seek bar driven by AudioPlayer messages. onDismiss sets the
 * dismissed flag, so late player messages and the seek reset do nothing; it also stops the light
 * spin and releases the player.
 */
package com.smart.religion.ui.fragment.dialogfragment;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.bb.aa.action.ImageLoader;
import com.app.base.player.AudioPlayer;
import com.app.util.AudioScoreStore;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.model.AudioScoreItem;
import java.io.File;
import com.bb.aa.handler.WebBridgeHost;
import com.bb.aa.base.BaseDialogFragment;




public class FinishAudioScoreDialog extends BaseDialogFragment {

    @BindView(R.id.doClose)
    public TextView doClose;
    @BindView(R.id.doClose1)
    public ImageView doClose1;
    @BindView(com.google.android.gms.base.R.id.light)
    public SimpleDraweeView light;
    @BindView(R.id.playLin)
    public LinearLayout playLin;
    @BindView(R.id.btnsLin)
    public LinearLayout btnsLin;
    @BindView(R.id.durationTv)
    public TextView durationTv;
    @BindView(R.id.doPlay)
    public ImageView doPlay;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.pointTv)
    public TextView pointTv;
    @BindView(R.id.oldPointTv)
    public TextView oldPointTv;
    @BindView(R.id.doDownload)
    public ImageView doDownload;
    @BindView(R.id.doDownload1)
    public ImageView doDownload1;
    @BindView(R.id.levelImg)
    public ImageView levelImg;
    @BindView(R.id.newbestTv)
    public TextView newbestTv;

    /**
     * Invoked only for the doClose button; doClose1 dismisses directly instead.
     */
    public OnCloseListener closeListener;

    /**
     * Set in onDismiss and checked by the player callback and the delayed seek reset, so neither
     * touches state after the dialog has closed.
     */
    public boolean dismissed = false;
    public AudioPlayer player;
    /**
     * Last position reported by the player; it is updated even while the user drags the seek bar.
     */
    public int currentProgress;
    public float score;
    public float oldBestScore;
    public long duration;
    /**
     * True while the user drags the seek bar, so progress messages don't move the thumb under the
     * finger.
     */
    public boolean tracking;
    /**
     * Used only to post the delayed reset of tracking; the player is given its own separate
     * WebBridgeHost.
     */
    public WebBridgeHost handler = new WebBridgeHost();

    public String filePath;
    /**
     * Guards downloadAudio so the item is saved at most once per dialog instance.
     */
    public boolean submitted = false;
    public AudioScoreItem audioScoreItem;
    /**
     * Kept so onDismiss can cancel the endless animation.
     */
    private ObjectAnimator rotation;

    /**
     * These argument keys must match the reads in initView; the item must be Serializable.
     */
    public static FinishAudioScoreDialog newInstance(AudioScoreItem data, String path,
                                                     long duration, float score, float oldBestScore) {
        FinishAudioScoreDialog dialogFragment = new FinishAudioScoreDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("filePath", path);
        args.putLong("duration", duration);
        args.putFloat("score", score);
        args.putFloat("oldBestScore", oldBestScore);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.finish_audio_score_dialog;
    }

    @Override
    public float getDialogAlpha() {
        return 1f;
    }

    @Override
    public void initView() {
        super.initView();
        // The light is loaded and spun before the arguments are checked, so it animates even when
        // the dialog dismisses itself just below.
        ImageLoader.loadResImage(R.mipmap.audio_score_light, light);
        startRotation(light);

        Bundle bundle = getArguments();
        // Missing arguments, a null item or an empty path close the dialog at once. In those cases
        // player stays null.
        if (bundle == null) {
            dismiss();
            return;
        }
        audioScoreItem = (AudioScoreItem) bundle.getSerializable("data");
        filePath = bundle.getString("filePath");
        duration = bundle.getLong("duration");
        score = bundle.getFloat("score");
        oldBestScore = bundle.getFloat("oldBestScore");
        if (audioScoreItem == null || DeviceUtils.isEmptyOrNull(filePath)) {
            dismiss();
            return;
        }

        // A resource id of zero means no badge for this level, so the image is hidden instead of
        // shown.
        int res = AudioScoreStore.getScoreLevelRes(audioScoreItem.getLevel_pri(), true);
        if (res != 0) {
            levelImg.setVisibility(View.VISIBLE);
            levelImg.setImageResource(res);
        } else {
            levelImg.setVisibility(View.GONE);
        }

        pointTv.setText(DeviceUtils.formatFloat(score));
        // Only a strictly higher score counts as a new best. For example, score 85.5 against an
        // old best of 85.5 gives a difference of 0, so the playback branch runs. The player is
        // created only in this else branch, so in the new-best case player remains null.
        if (score - oldBestScore > 0) {
            playLin.setVisibility(View.GONE);
            newbestTv.setVisibility(View.VISIBLE);
        } else {
            btnsLin.setVisibility(View.GONE);
            oldPointTv.setText(DeviceUtils.formatFloat(oldBestScore));
            newbestTv.setVisibility(View.GONE);
            // Shows the duration passed in. The seek bar maximum is set only later, when the
            // player reports MSG_DURATION.
            durationTv.setText(DateUtils.formatDuration(duration));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    tracking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // After seeking to the released position, tracking stays true for another 10
                    // ms. Progress messages in that window leave the thumb where the user dropped
                    // it.
                    player.seekTo(seekBar.getProgress());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!dismissed) {
                                tracking = false;
                            }
                        }
                    }, 10);
                }
            });

            // Both message cases cast obj to int, so the player must send Integer payloads for
            // progress and duration.
            player = new AudioPlayer(getContext(), new WebBridgeHost(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    if (dismissed) {
                        return false;
                    }
                    switch (message.what) {
                        // playback progress update
                        case AudioPlayer.MSG_PROGRESS:
                            // Progress is stored every time, but the thumb moves only when the
                            // user isn't dragging.
                            currentProgress = (int) message.obj;
                            if (!tracking && !dismissed && seekBar != null) {
                                seekBar.setProgress(currentProgress);
                            }
                            break;
                        // total duration known
                        case AudioPlayer.MSG_DURATION:
                            // The reported duration becomes both the label and the seek bar
                            // maximum, so seek positions use the player's own unit.
                            duration = (int) message.obj;
                            durationTv.setText(DateUtils.formatDuration(duration));
                            seekBar.setMax((int) duration);
                            break;
                    }
                    return false;
                }
            }));
        }
    }

    @OnClick({R.id.doClose, R.id.doClose1, R.id.doPlay,
            R.id.doDownload, R.id.doDownload1})
    public void OnClick(View view) {
        // doClose1 closes the dialog itself, while doClose only notifies the listener and leaves
        // closing to it. Without a listener, doClose does nothing.
        switch (view.getId()) {
            case R.id.doClose1:
                dismiss();
                break;
            case R.id.doClose:
                if (closeListener != null) {
                    closeListener.onClose();
                }
                break;
            case R.id.doPlay:
                playAudio();
                break;
            case R.id.doDownload:
            case R.id.doDownload1:
                downloadAudio();
                break;
        }
    }

    public final void downloadAudio() {
        // The toast appears on every tap, but the save below runs only on the first.
        ToastUtils.showLongToast(getContext().getResources().getString(R.string.webbrower_download_success));
        if (submitted) {
            return;
        }
        submitted = true;
        AudioScoreStore.saveAudioScore(audioScoreItem);
    }

    public final void playAudio() {
        // Plays only when the path is non-empty and the file still exists on disk; otherwise the
        // tap is ignored with no message.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                player.play(filePath);
            }
        }
    }

    public void setCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public final void startRotation(View img) {
        rotation = ObjectAnimator.ofFloat(img, "rotation", 0, 360);
        rotation.setDuration(6000);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
    }

    /**
     * The base class runs first. Setting dismissed then blocks later player messages and the
     * posted seek reset. An exception from release is caught and dropped, so it cannot escape
     * onDismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissed = true;
        if (rotation != null) {
            rotation.cancel();
        }
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Lets the host decide what doClose does. Set it through setCloseListener, since a doClose tap
     * with no listener is ignored.
     */
    public interface OnCloseListener {

        void onClose();

    }

}
