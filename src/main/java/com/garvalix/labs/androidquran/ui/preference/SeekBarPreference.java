package com.garvalix.labs.androidquran.ui.preference;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;

import com.bb.aa.a1.l;
import com.bb.aa.core.QuranUtils;
import com.garvalix.labs.androidquran.R;

public class SeekBarPreference extends Preference
        implements SeekBar.OnSeekBarChangeListener {

    public Context context;

    public SeekBar seekBar;
    public TextView valueView;
    public String suffix;
    public int maxValue;
    public int defaultValue;
    public int progress;
    public int accentColor;
    public int currentValue=0;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Reads the standard android:text, android:defaultValue and android:max attributes,
        // defaulting to 30 and 100. attrs must not be null.
        final String androidns = "http://schemas.android.com/apk/res/android";
        this.suffix = attrs.getAttributeValue(androidns, "text");
        this.defaultValue = attrs.getAttributeIntValue(androidns, "defaultValue", 30);
        this.maxValue = attrs.getAttributeIntValue(androidns, "max", 100);
        q0(R.layout.seekbar_pref);
        this.accentColor = androidx.core.content.ContextCompat.getColor(context, R.color.accent_color);
    }

    public final void tintProgressAndThumb() {
        // Tinting is applied only below Lollipop. mutate() keeps the colour filter from reaching
        // other drawables that share the same state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final Drawable progressDrawable = seekBar.getProgressDrawable();
            if (progressDrawable != null) {
                if (progressDrawable instanceof LayerDrawable) {
                    LayerDrawable progressLayers = (LayerDrawable) progressDrawable;
                    for (int i = 0, count = progressLayers.getNumberOfLayers(); i < count; i++) {
                        progressLayers.getDrawable(i).mutate()
                                .setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    progressDrawable.mutate()
                            .setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                }
            }

            // getThumb() needs Jelly Bean, hence the nested check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Drawable thumbDrawable = seekBar.getThumb();
                if (thumbDrawable != null) {
                    thumbDrawable.mutate()
                            .setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    @Override
    public void P(l holder) {
        super.P(holder);

        seekBar = (SeekBar) holder.a(R.id.seekbar);
        valueView = (TextView) holder.a(R.id.value);
        // The listener is attached before setProgress, so the initial value can update valueView.
        // valueView must be bound before this point.
        seekBar.setOnSeekBarChangeListener(this);

        tintProgressAndThumb();
        currentValue = B0() ? t(defaultValue) : 0;
        // Set max before progress, since progress is clamped to the current max, which defaults to
        // 100.
        seekBar.setMax(maxValue);
        seekBar.setProgress(currentValue);
    }

    @Override
    public void Z( Object defaultValue) {
        super.Z(defaultValue);
        // The parameter shadows the field; this.defaultValue is the XML attribute. A null argument
        // gives 0, and a non-Integer argument throws ClassCastException.
        currentValue = B0() ? t(this.defaultValue)
                : (defaultValue != null ? (int) defaultValue : 0);
    }

    @Override
    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
        String val = QuranUtils.formatNumber(context,value);
        // The suffix is appended with no separator: 30 with suffix "%" shows "30%". A null suffix
        // shows only the number.
        valueView.setText(suffix == null ? val : val + suffix);
        // Keeps the last reported value for use when tracking stops.
        progress = value;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
        if (B0()) {
            e0(progress);
            b(progress);
        }
    }
}
