/*
 * Renders a text bubble to a bitmap from an inflated layout. The root view's background is a
 * BubbleDrawable, and the root holds a RotationLayout whose amu_text view shows the text. A style
 * number picks the bubble color and the text appearance together. renderText sets the text, then
 * renderBitmap measures, lays out and draws the root, turned by the rotation field.
 */
package com.ads.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.R;
import com.google.maps.android.ui.RotationLayout;

/**
 * 文本气泡
 */
public class TextBubble {
    public final Context context;
    public RotationLayout rotationLayout;
    public ViewGroup rootLayout;
    public TextView textView;
    /**
     * Quarter turns applied by renderBitmap: 1 is 90°, 2 is 180°, 3 is 270°, and any other value
     * means none.
     */
    public int rotation;
    public BubbleDrawable bubbleDrawable;
    public View contentView;

    /**
     * 构造器
     */
    public TextBubble(Context context) {
        this.context = context;
        bubbleDrawable = new BubbleDrawable(context);
        rootLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        // The layout's first child must be a RotationLayout, or this cast fails.
        rotationLayout = (RotationLayout) rootLayout.getChildAt(0);
        textView = rotationLayout.findViewById(R.id.amu_text);
        // 默认样式：白色气泡、深色文字
        applyBubbleStyle(1);
    }

    /**
     * 获得文字样式
     *
     * @param bubbleStyle 泡泡样式
     */
    public static int getTextStyle(int bubbleStyle) {
        // Styles 3 to 7 are the colored bubbles in getBubbleColor and get light text; every other
        // value gets dark text.
        switch (bubbleStyle) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return R.style.amu_Bubble_TextAppearance_Light;
            default:
                return R.style.amu_Bubble_TextAppearance_Dark;
        }
    }

    /**
     * 转成图片
     */
    public Bitmap renderBitmap() {
        // UNSPECIFIED lets the root take its natural size; the size 0 is ignored in this mode.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = widthMeasureSpec;
        rootLayout.measure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = rootLayout.getMeasuredWidth();
        int measuredHeight = rootLayout.getMeasuredHeight();
        rootLayout.layout(0, 0, measuredWidth, measuredHeight);
        int width = measuredWidth;
        int height = measuredHeight;
        // A quarter turn swaps the sides: measured 120 x 40 with rotation 1 gives a 40 x 120
        // bitmap.
        if (rotation == 1 || rotation == 3) {
            width = measuredHeight;
            height = measuredWidth;
        }
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.TRANSPARENT);
        Canvas c = new Canvas(b);
        switch (rotation) {
            case 1:
                // Translate by the new width, then rotate 90° clockwise, so the content's top-left
                // lands at the top-right corner and fills the bitmap.
                c.translate(width, 0);
                c.rotate(90);
                break;
            case 2:
                c.rotate(180, measuredWidth / 2, measuredHeight / 2);
                break;
            case 3:
                // Translate down by the new height, then rotate 270°, so the content's top-left
                // lands at the bottom-left corner.
                c.translate(0, height);
                c.rotate(270);
                break;
            default:
        }
        rootLayout.draw(c);
        return b;
    }

    /**
     * 呈现文字
     */
    public Bitmap renderText(CharSequence text) {
        // textView is null after setContent with a view that has no amu_text TextView; the bitmap
        // is still rendered.
        if (textView != null) {
            textView.setText(text);
        }
        return renderBitmap();
    }

    /**
     * 设置背景
     */
    public void setBackground(Drawable d) {
        // Padding is copied from the drawable so the content sits inside it; for BubbleDrawable
        // that is the mask's padding. A null drawable clears the padding.
        rootLayout.setBackgroundDrawable(d);
        if (d != null) {
            Rect rect = new Rect();
            d.getPadding(rect);
            rootLayout.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            rootLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 设置气泡色
     */
    public void setBubbleColor(int color) {
        bubbleDrawable.setColor(color);
        // Set again so the padding is reapplied; the drawable reads its color at draw time.
        setBackground(bubbleDrawable);
    }

    /**
     * 设置内容
     */
    public void setContent(View contentView) {
        rotationLayout.removeAllViews();
        rotationLayout.addView(contentView);
        this.contentView = contentView;
        // The text view is looked up again in the new content, so a text appearance set earlier
        // does not carry over.
        View textView = rotationLayout.findViewById(R.id.amu_text);
        this.textView = (textView instanceof TextView) ? (TextView) textView : null;
    }

    /**
     * 应用气泡样式
     *
     * @param bubbleStyle 泡泡样式
     */
    public void applyBubbleStyle(int bubbleStyle) {
        setBubbleColor(getBubbleColor(bubbleStyle));
        applyTextStyle(context, getTextStyle(bubbleStyle));
    }

    /**
     * 设置文本样式
     */
    public void setTextStyle(int textStyle) {
        applyTextStyle(context, textStyle);
    }

    /**
     * 设置文本外观
     *
     * @param context        用于解析样式的上下文
     * @param textAppearance 文本外观样式资源
     */
    public void applyTextStyle(Context context, int textAppearance) {
        if (textView != null) {
            textView.setTextAppearance(context, textAppearance);
        }
    }

    /**
     * 获得气泡颜色
     *
     * @param bubbleStyle 泡泡样式
     */
    public static int getBubbleColor(int bubbleStyle) {
        // Any value outside 3 to 7, including the constructor's 1, gives white.
        switch (bubbleStyle) {
            case 3:
                return 0xFFCC0000;
            case 4:
                return 0xFF0099CC;
            case 5:
                return 0xFF669900;
            case 6:
                return 0xFF9933CC;
            case 7:
                return 0xFFFF8800;
            default:
                return Color.WHITE;
        }
    }
}
