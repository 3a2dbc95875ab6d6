/*
 * Lets the user pick one of three fixed counts on a wheel and report it to a listener. initView
 * styles the wheel, fills it with "3", "33" and "99" and preselects the middle one. btnNoThanks
 * passes the chosen position and label to the listener and closes; the other two buttons only
 * close. Every close reaches onDismiss, so a confirmed choice delivers onSelected and then
 * onDismissed.
 */
package com.smart.religion.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bb.aa.base.BaseDialogFragment;
import com.app.core.display.DensityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.base.lib.wheel.ListWheelAdapter;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.BarHide;
import com.smart.religion.R;

import java.util.ArrayList;
import java.util.List;

public class ChangeTasbihDialog extends BaseDialogFragment {
    @BindView(R.id.closeBtn)
    public ImageView closeBtn;
    @BindView(R.id.txt_reward_title)
    public TextView txtTitle;
    @BindView(R.id.btnGiveFeedback)
    public TextView btnGiveFeedback;
    @BindView(R.id.btnNoThanks)
    public TextView btnNoThanks;
    @BindView(R.id.wvDhirk)
    public WheelView wheelView;

    /**
     * Optional callback set through setListener; when it is null a choice is simply not reported.
     */
    public SelectionListener listener;

    public static ChangeTasbihDialog newInstance() {
        ChangeTasbihDialog fragment = new ChangeTasbihDialog();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dhikr_change;
    }

    @Override
    public void initView() {
        super.initView();

        wheelView.setCyclic(false);
        wheelView.setDividerColor(getResources().getColor(R.color.c_f0f0f0));
        // The divider width is given in dp and converted to pixels.
        wheelView.setDividerWidth(DensityUtils.dpToPx(1.0F));
        wheelView.setTextColorCenter(getResources().getColor(R.color.c_00a16e));
        wheelView.setTextColorOut(getResources().getColor(R.color.c_999999));
        List<String> items = new ArrayList<>();
        items.add("3");
        items.add("33");
        items.add("99");
        ListWheelAdapter<String> adapter = new ListWheelAdapter<>(items);
        wheelView.setAdapter(adapter);
        // Index 1 preselects "33".
        wheelView.setCurrentItem(1);

        // Closes without reporting any selection.
        btnGiveFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The wheel's current index points straight into items, so index 2 reports pos
                    // 2 with "99".
                    listener.onSelected(wheelView.getCurrentItem(), items.get(wheelView.getCurrentItem()));
                }
                // Dismissing also triggers onDismiss, so the listener gets onDismissed right after
                // onSelected.
                dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every way the dialog closes, whether by a button or by the framework.
        if (listener != null) {
            listener.onDismissed();
        }
        super.onDismiss(dialog);
    }

    /**
     * Receives the picked index and label, and a notice each time the dialog closes.
     */
    public interface SelectionListener {
        void onSelected(int pos, String selectedNum);

        void onDismissed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styles the system bars each time the dialog starts: transparent status and navigation
        // bars, dark status text and a hidden navigation bar.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true);
        statusBar.transparentNavigationBar();
        statusBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        statusBar.autoDarkModeEnable(true, 0.16f);
        // The settings above take effect only when init is called.
        statusBar.init();
    }
}
