/*
 * Shows a Ramadan content item as a banner image with its length formatted as a duration, using an
 * AvatarItemBinding inflated into this layout. showData loads the banner and sets the text. Both
 * it and attaching to a window make avatar and image visible.
 */
package com.smart.religion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bb.aa.action.ImageLoader;
import com.bb.aa.binding2.AvatarItemBinding;
import com.bb.aa.util.DateUtils;
import com.smart.religion.model.RamadanContentItem;

public class RecyclerviewVideoView extends RelativeLayout {

    private Context context;
    public AvatarItemBinding binding;

    public RecyclerviewVideoView(Context context) {
        super(context);

        this.context = context;

        init();
    }

    public RecyclerviewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public RecyclerviewVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }


    private void init() {
        // Attaches the inflated views to this layout, so the binding's views are its children.
        binding = AvatarItemBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    private void initView() {

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Visibility is forced on each attach, undoing any hiding done while detached.
        binding.avatar.setVisibility(VISIBLE);
        binding.image.setVisibility(VISIBLE);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void showData(RamadanContentItem item) {
        ImageLoader.loadUrlImage(item.getBanner(), binding.avatar);
        // The length is multiplied by 1000 before formatting, so a length of 95 is passed as
        // 95000.
        binding.text.setText(DateUtils.formatDuration(item.getLength() * 1000));
        binding.avatar.setVisibility(VISIBLE);
        binding.image.setVisibility(VISIBLE);
    }


}
