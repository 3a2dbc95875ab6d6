/*
 * Builds the numbered ornament markers that are placed into verse text. A theme-dependent ornament
 * bitmap gets a label drawn on it and is layered over a colored shape, then wrapped as a centered
 * image span. It is attached to the last character of a range in either a SpannableStringBuilder
 * or an EditTextCursor's text. The whole range also gets a background color. toLocalizedDigits
 * turns a number into the app's own digit strings.
 */
package com.bb.aa.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import com.bb.aa.util.BitmapUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.widget.CenteredImageSpan;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.view.EditTextCursor;

import java.util.HashMap;

public class OrnamentUtils {
    // Bitmap drawn over a shape filled with the given color
    public static CenteredImageSpan createOrnamentDrawable(Bitmap bitmap, int color) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.getPaint().setColor(color);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable, bitmapDrawable});
        // The bounds are set to the bitmap's size because an image span sizes and places itself
        // from its drawable's bounds.
        layerDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new CenteredImageSpan(layerDrawable);
    }

    /**
     * Each decimal digit is looked up in the serial_number1 string array and the results are
     * joined in order. For example, 25 gives digitNames[2] followed by digitNames[5].
     */
    public static String toLocalizedDigits(int number) {
        String digits = String.valueOf(number);
        String[] digitNames = BaseApp.getInstance().getResources().getStringArray(R.array.serial_number1);
        String result;
        if (digits.length() == 1)
            result = digitNames[DeviceUtils.parseIntSafe(digits)];
        else {
            StringBuilder builder = new StringBuilder();
            int index = 0;
            while (true) {
                // result is refreshed at the top of every pass, so when the loop breaks it holds
                // all the digits appended so far.
                result = builder.toString();
                if (index >= digits.length())
                    break;
                builder.append(digitNames[DeviceUtils.parseIntSafe(String.valueOf(digits.charAt(index)))]);
                index++;
            }
        }
        return result;
    }

    public static SpannableStringBuilder appendOrnamentSpan(Context context, int start, int end, SpannableStringBuilder builder, int color, int index, HashMap<Integer, String> labels) {
        // With end at 0 there is no character at end - 1 to carry the ornament, so the builder
        // comes back unchanged.
        if (end == 0)
            return builder;

        builder.delete(end, end);
        boolean nightMode = AppPreferences.getInstance(context).isNightMode();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), nightMode ? R.drawable.white_ornament_index_ic : R.drawable.gold_ornament_index_ic);
        // labels is keyed from 1, so it is read with index - 1. The label text is drawn white in
        // night mode and black otherwise, at size 10.
        CenteredImageSpan ornamentDrawable = createOrnamentDrawable(BitmapUtils.drawCenteredText(context, bitmap, labels.get(index - 1), 10, nightMode ? -1 : -16777216), color);

        // The ornament image replaces how the last character of the range is drawn. The background
        // span then covers the whole range from start to end.
        builder.setSpan(ornamentDrawable,end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Does the same work as appendOrnamentSpan, but on the EditText's live text, and without the
     * end == 0 check. The caller must pass end of at least 1.
     */
    public static void insertOrnamentSpan(Context context, EditTextCursor editText, int start, int end, int color, int index,HashMap<Integer, String> labels) {
        editText.getText().delete(end, end);
        boolean nightMode = AppPreferences.getInstance(context).isNightMode();



        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), nightMode ? R.drawable.white_ornament_index_ic : R.drawable.gold_ornament_index_ic);

        CenteredImageSpan ornamentDrawable = createOrnamentDrawable(BitmapUtils.drawCenteredText(context,
                bitmap,  labels.get(index - 1), 10, nightMode ? -1 : -16777216), color);
        editText.getText().setSpan(ornamentDrawable, end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.getText().setSpan(new BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
