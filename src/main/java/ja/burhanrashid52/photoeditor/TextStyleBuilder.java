package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TextStyleBuilder {

    /**
     * The key fixes the value type: SIZE Float, COLOR and GRAVITY Integer, FONT_FAMILY Typeface,
     * BACKGROUND Drawable or Integer, TEXT_APPEARANCE Integer. Putting a style again replaces its
     * earlier value.
     */
    public Map<TextStyle, Object> a_4 = new HashMap<>();

    public enum TextStyle {
        SIZE("TextSize"),
        COLOR("TextColor"),
        GRAVITY("Gravity"),
        FONT_FAMILY("FontFamily"),
        BACKGROUND("Background"),
        TEXT_APPEARANCE("TextAppearance");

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
    public void e(final TextView textView) {
        // HashMap order is unspecified, so a text appearance may override or be overridden by the
        // size or color set here.
        for (Map.Entry<TextStyle, Object> entry : a_4.entrySet()) {
            TextStyle style = entry.getKey();
            switch (style) {
                case SIZE:
                    // A wrong value type here throws ClassCastException, and a null SIZE fails on
                    // unboxing. BACKGROUND and TEXT_APPEARANCE skip unexpected types instead.
                    h(textView, (Float) entry.getValue());
                    break;
                case COLOR:
                    g(textView, (Integer) entry.getValue());
                    break;
                case FONT_FAMILY:
                    c(textView, (Typeface) entry.getValue());
                    break;
                case GRAVITY:
                    d(textView, (Integer) entry.getValue());
                    break;
                case BACKGROUND:
                    if (entry.getValue() instanceof Drawable) {
                      b(textView, (Drawable) entry.getValue());
                    } else if (entry.getValue() instanceof Integer) {
                      a(textView, (Integer) entry.getValue());
                    }
                    break;
                case TEXT_APPEARANCE:
                    if (entry.getValue() instanceof Integer) {
                      f(textView, (Integer) entry.getValue());
                    }
                    break;
            }
        }
    }

    public void f(final TextView textView, final int textAppearance) {
        // The int-only overload exists from API 23; older devices need the Context form.
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(textAppearance);
        } else {
            textView.setTextAppearance(textView.getContext(), textAppearance);
        }
    }

    public void b(final TextView textView, final Drawable background) {
        // setBackground exists from API 16; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            textView.setBackground(background);
        } else {
            textView.setBackgroundDrawable(background);
        }
    }

    public void a(final TextView textView, final int color) {
        textView.setBackgroundColor(color);
    }

    public void d(final TextView textView, final int gravity) {
        textView.setGravity(gravity);
    }

    public void c(final TextView textView, final Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void g(final TextView textView, final int color) {
        textView.setTextColor(color);
    }

    public void h(final TextView textView, final float size) {
        // The single-argument form reads size as scaled pixels (sp).
        textView.setTextSize(size);
    }

    /**
     * Stores the text color to apply.
     *
     * @param color color value
     */
    public void i(final int color) {
        a_4.put(TextStyle.COLOR, color);
    }

    /**
     * Stores the font to apply.
     *
     * @param textTypeface font to be used for the text
     */
    public void j(final Typeface textTypeface) {
        a_4.put(TextStyle.FONT_FAMILY, textTypeface);
    }
}
