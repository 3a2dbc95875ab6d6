/*
 * Shows a message dialog with an optional title, content text, two buttons and an optional link
 * row. The factory methods chain with defaults: newInstance shows the title,
 * newInstanceWithShowTitle adds an empty url, and newInstanceWithUrl packs every value into the
 * arguments. initView reads these values back, fills the views, shows the link row only for a
 * non-empty url and wires the buttons. The left button reports cancel and the right button reports
 * confirm through the optional ConfirmListener, and both then dismiss. With no arguments the
 * dialog dismisses itself.
 */
package com.bb.aa.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.DeviceUtils;
import com.smart.religion.R;
import com.smart.religion.ui.activity.webview.WebviewActivity;

public class MessageDialog extends BaseDialogFragment {
    /**
     * Optional and not saved in the arguments, so a recreated fragment has none.
     */
    public ConfirmListener listener;

    public MessageDialog() {
    }

    public static MessageDialog newInstance(CharSequence title, CharSequence content, String leftButton, String rightButton) {
        return newInstanceWithShowTitle(title, content, leftButton, rightButton, true);
    }

    public static MessageDialog newInstanceWithShowTitle(CharSequence title, CharSequence content, String leftButton, String rightButton, boolean showTitle) {
        // An empty url keeps the link row hidden, because initView shows that row only for a
        // non-empty url.
        return newInstanceWithUrl(title, content, leftButton, rightButton, showTitle, "");
    }

    public static MessageDialog newInstanceWithUrl(CharSequence title, CharSequence content, String leftButton, String rightButton, boolean showTitle, String url) {
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        // These keys must match the ones initView reads back, or it gets null or false there.
        bundle.putCharSequence("title", title);
        bundle.putCharSequence("content", content);
        bundle.putString("left_text", leftButton);
        bundle.putString("right_text", rightButton);
        bundle.putBoolean("show_title", showTitle);
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ve;
    }

    @Override
    public void initView() {
        super.initView();
        // A tap outside closes the dialog without going through onCancelClick, so the listener
        // hears nothing.
        setCanceledOnTouchOutside(true);

        if (getArguments() != null) {
            CharSequence title = getArguments().getCharSequence("title");
            CharSequence content = getArguments().getCharSequence("content");
            String leftButton = getArguments().getString("left_text");
            String rightButton = getArguments().getString("right_text");
            boolean showTitle = getArguments().getBoolean("show_title");
            String url = getArguments().getString("url");
            LinearLayout title_layout = rootView.findViewById(R.id.ag);
            if (showTitle) {
                title_layout.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden title takes no space in the layout.
                title_layout.setVisibility(View.GONE);
            }

            TextView titleView = rootView.findViewById(R.id.pb);
            titleView.setText(title);
            TextView contentView = rootView.findViewById(R.id.ja);
            contentView.setText(content);
            TextView leftTextView = rootView.findViewById(R.id.k6);
            // An empty or null label leaves the text set in the layout.
            if (DeviceUtils.isNotEmpty(leftButton)) {
                leftTextView.setText(leftButton);
            }
            TextView rightTextView = rootView.findViewById(R.id.k7);
            if (DeviceUtils.isNotEmpty(rightButton)) {
                rightTextView.setText(rightButton);
            }
            // Left always means cancel and right means confirm, whatever labels were passed.
            leftTextView.setOnClickListener(this::onCancelClick);
            rightTextView.setOnClickListener(this::onConfirmClick);

            // Optional link row that opens the given url in the web view
            if (!DeviceUtils.isEmptyOrNull(url)) {
                LinearLayout privacy_layout = rootView.findViewById(R.id.bd);
                privacy_layout.setVisibility(View.VISIBLE);
                privacy_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog stays open behind the page, and the listener is not called.
                        IntentJumper.startWebActivity(getContext(), WebviewActivity.class, "", url);
                    }
                });
            }
        } else {
            // With no arguments there is nothing to show.
            dismiss();
        }

    }
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
