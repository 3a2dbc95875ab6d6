/*
 * Wires a tab row's views to the holder's public fields. The constructor stores the holder and
 * looks up the icon, title and badge views by id in the row view. unbind later sets all three
 * fields back to null.
 */
package com.smart.religion.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.religion.R;

public class PageTabLayout$TabListAdapter$TabViewHolder_ViewBinding implements Unbinder {
    public PageTabLayout.TabListAdapter.TabViewHolder target;

    public PageTabLayout$TabListAdapter$TabViewHolder_ViewBinding(PageTabLayout.TabListAdapter.TabViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row or the view has another
        // type, so the layout must contain all three ids.
        target.imgTab = Utils.findRequiredViewAsType(source, R.id.imgTab, "field 'imgTab'", ImageView.class);
        target.txtTabName = Utils.findRequiredViewAsType(source, R.id.txtTabName, "field 'txtTabName'", TextView.class);
        target.txtRedDot = Utils.findRequiredViewAsType(source, R.id.txt_red_dot, "field 'txtRedDot'", TextView.class);
    }

    @Override
    public void unbind() {
        PageTabLayout.TabListAdapter.TabViewHolder target = this.target;
        // A second unbind call finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTab = null;
        target.txtTabName = null;
        target.txtRedDot = null;
    }
}
