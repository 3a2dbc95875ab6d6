/*
 * Collects text styling choices in a map keyed by TextStyle and later pushes them onto a TextView.
 * The with methods record a value, replacing any earlier value for the same key. applyStyle walks
 * the map, casts each value to the type its key expects and calls the matching apply method. A
 * background may be either a Drawable or an Integer color, while a text appearance must be an
 * Integer, and the apply methods pick the older or newer TextView setter by SDK level.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TextStyleBuilder {

    /**
     * Each value must match its key: Float for SIZE, Integer for COLOR and GRAVITY, Typeface for
     * FONT_FAMILY. Any other type throws ClassCastException in applyStyle, and a null Float or
     * Integer throws when unboxed.
     */
    public Map<TextStyle, Object> values = new HashMap<>();

    public enum TextStyle {
        SIZE("TextSize"),
        COLOR("TextColor"),
        GRAVITY("Gravity"),
        FONT_FAMILY("FontFamily"),
        BACKGROUND("Background"),
        TEXT_APPEARANCE("TextAppearance");

        /**
         * applyStyle switches on the constant itself, not on this name.
         */
        private String property;

        TextStyle(String property) {
            this.property = property;
        }

        public String getProperty() {
            return property;
        }
    }

    /**
     * Applies every stored style to the given view.
     */
    public void applyStyle(final TextView textView) {
        // HashMap iteration order is unspecified, so styles are applied in no fixed order; for
        // example, a TEXT_APPEARANCE that sets a color may land before or after a COLOR entry and
        // so win or lose.
        for (Map.Entry<TextStyle, Object> entry : values.entrySet()) {
            TextStyle style = entry.getKey();
            switch (style) {
                case SIZE:
                    applyTextSize(textView, (Float) entry.getValue());
                    break;
                case COLOR:
                    applyTextColor(textView, (Integer) entry.getValue());
                    break;
                case FONT_FAMILY:
                    applyFontFamily(textView, (Typeface) entry.getValue());
                    break;
                case GRAVITY:
                    applyGravity(textView, (Integer) entry.getValue());
                    break;
                case BACKGROUND:
                    // Values of any other type are skipped without error here.
                    if (entry.getValue() instanceof Drawable) {
                      applyBackgroundDrawable(textView, (Drawable) entry.getValue());
                    } else if (entry.getValue() instanceof Integer) {
                      applyBackgroundColor(textView, (Integer) entry.getValue());
                    }
                    break;
                case TEXT_APPEARANCE:
                    if (entry.getValue() instanceof Integer) {
                      applyTextAppearance(textView, (Integer) entry.getValue());
                    }
                    break;
            }
        }
    }

    public void applyTextAppearance(final TextView textView, final int textAppearance) {
        // setTextAppearance(int) was added in API 23; older levels need the overload that takes a
        // Context.
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(textAppearance);
        } else {
            textView.setTextAppearance(textView.getContext(), textAppearance);
        }
    }

    public void applyBackgroundDrawable(final TextView textView, final Drawable background) {
        // setBackground exists from API 16; earlier levels use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            textView.setBackground(background);
        } else {
            textView.setBackgroundDrawable(background);
        }
    }

    public void applyBackgroundColor(final TextView textView, final int color) {
        textView.setBackgroundColor(color);
    }

    public void applyGravity(final TextView textView, final int gravity) {
        textView.setGravity(gravity);
    }

    public void applyFontFamily(final TextView textView, final Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void applyTextColor(final TextView textView, final int color) {
        textView.setTextColor(color);
    }

    public void applyTextSize(final TextView textView, final float size) {
        // setTextSize(float) reads the size as scaled pixels, so 14f means 14sp.
        textView.setTextSize(size);
    }

    /**
     * Stores the text color to apply.
     *
     * @param color color value
     */
    public void withTextColor(final int color) {
        // The color is autoboxed to Integer, which matches the cast in applyStyle; a second call
        // replaces the first color.
        values.put(TextStyle.COLOR, color);
    }

    /**
     * Stores the font to apply.
     *
     * @param textTypeface font to be used for the text
     */
    public void withTextFont(final Typeface textTypeface) {
        values.put(TextStyle.FONT_FAMILY, textTypeface);
    }
}
