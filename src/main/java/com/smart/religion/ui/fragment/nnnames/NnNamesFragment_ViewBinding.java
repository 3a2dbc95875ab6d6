/*
 * Binds NnNamesFragment's views after the base binding. Each required view is looked up in the
 * source view and cast to its field type, and the back and play views get debounced click
 * listeners that call the fragment's OnClick. unbind reverses this by nulling the fields and
 * listeners before the base unbind.
 */
package com.smart.religion.ui.fragment.nnnames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;
import com.smart.religion.ui.fragment.base.BaseListFragment_ViewBinding;

public class NnNamesFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public NnNamesFragment target;

    public View leftIconView;
    public View doPlayView;

    /**
     * A missing or wrongly typed view makes the Butter Knife Utils lookup throw, and the message
     * names the field.
     */
    public NnNamesFragment_ViewBinding(NnNamesFragment target, View source) {
        super(target, source);

        this.target = target;

        target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        View view;
        view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        // The view is kept so that unbind can remove its listener after the field is nulled.
        leftIconView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not trigger
        // OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.doPlay, "field 'doPlay' and method 'OnClick'");
        target.doPlay = Utils.castView(view, R.id.doPlay, "field 'doPlay'", ImageView.class);
        doPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.playLin = Utils.findRequiredViewAsType(source, R.id.playLin, "field 'playLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NnNamesFragment target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleWrapperLin = null;
        target.v_status_bar = null;
        target.leftIcon = null;
        target.recyclerView = null;
        target.doPlay = null;
        target.seekBar = null;
        target.titleTv = null;
        target.playLin = null;

        // Listeners are detached so the released views no longer call into the fragment.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        doPlayView.setOnClickListener(null);
        doPlayView = null;

        super.unbind();
    }
}
