/*
 * Static helpers that build new bitmaps by drawing through a Canvas: rounded corners, overlays at
 * computed positions, white bottom padding, scaling and text. Position helpers turn dp margins
 * into pixels with dpToPx and then delegate to overlayAt or overlayAtPadded. Text helpers measure
 * the text with Paint.getTextBounds, then delegate to drawTextOnBitmap or drawTextAt.
 */
package com.bb.aa.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapUtils {

	/**
	 * Draws an opaque rounded rectangle as a mask, then draws the source with SRC_IN so only
	 * pixels inside the mask survive; the corners stay transparent.
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Must come after the mask is drawn, because SRC_IN keeps source pixels only where the
        // destination already has alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        final Rect src = rect;
        final Rect dst = rect;
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

	/**
	 * Centres bmp2 horizontally and puts it a third of the height gap down: a 300x300 base with a
	 * 100x90 overlay gives (100, 70). A null bmp1 returns null; bmp2 must be non-null.
	 */
	public static Bitmap overlayCentered(Bitmap bmp1, Bitmap bmp2) {
		if (bmp1 == null) { return null; }

		Bitmap bmOverlay = null;
		Canvas canvas = null;
		int width1 = bmp1.getWidth();
		int height1 = bmp1.getHeight();
		int width2 = bmp2.getWidth();
		int height2 = bmp2.getHeight();

		bmOverlay = Bitmap.createBitmap(width1, height1, Config.ARGB_8888);
		canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, 0, 0, null);
		canvas.drawBitmap(bmp2, (width1 - width2) / 2, (height1 - height2) / 3, null);

		canvas.save();
		canvas.restore();

		return bmOverlay;
	}

    /**
     * Resizes to widthNew x heightNew, then adds yOffset white rows below: 80x60 with yOffset 20
     * yields 80x80.
     */
    public static Bitmap scaleAndPadBottom(Bitmap bmp1, int widthNew, int heightNew, int yOffset) {
        if (bmp1 == null) { return null; }

        bmp1 = BitmapUtils.resizeBitmap(bmp1, widthNew, heightNew);

        Canvas canvas = null;
        int width1 = bmp1.getWidth();
        int height1 = bmp1.getHeight();

        Bitmap bmOverlay = Bitmap.createBitmap(width1, height1+yOffset, Config.ARGB_8888);
        canvas = new Canvas(bmOverlay);
        canvas.drawColor(0xFFFFFFFF);
        canvas.drawBitmap(bmp1, 0, 0, null);

        canvas.save();
        canvas.restore();

        return bmOverlay;
    }
	
	public static Bitmap overlayAt(Bitmap bmp1, Bitmap bmp2, int x, int y) {
		if (bmp1 == null) { return null; }

		Bitmap bmOverlay = null;
		Canvas canvas = null;
		int width1 = bmp1.getWidth();
		int height1 = bmp1.getHeight();

		bmOverlay = Bitmap.createBitmap(width1, height1, Config.ARGB_8888);
		canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, 0, 0, null);
		canvas.drawBitmap(bmp2, x, y, null);

		canvas.save();
		canvas.restore();

		return bmOverlay;
	}
	
	/**
	 * Works like overlayAt, but the result is yPadding pixels taller and pre-filled white, so bmp2
	 * can sit in the padding.
	 */
	public static Bitmap overlayAtPadded(Bitmap bmp1, Bitmap bmp2, int x, int y, int yPadding) {
		if (bmp1 == null) { return null; }

		Bitmap bmOverlay = null;
		Canvas canvas = null;
		int width1 = bmp1.getWidth();
		int height1 = bmp1.getHeight();

		bmOverlay = Bitmap.createBitmap(width1, height1+yPadding, Config.ARGB_8888);
		canvas = new Canvas(bmOverlay);
		canvas.drawColor(0xFFFFFFFF);
		canvas.drawBitmap(bmp1, 0, 0, null);
		canvas.drawBitmap(bmp2, x, y, null);

		canvas.save();
		canvas.restore();

		return bmOverlay;
	}

    /**
     * y is measured up from the bottom: at density 2, a base height of 400, an overlay height of
     * 50 and yDp 10 give y = 330.
     */
    public static Bitmap overlayBottomLeft(Context context, Bitmap bmp1, Bitmap bmp2, int xDp,
            int yDp) {
        int x = dpToPx(context, xDp);
        return BitmapUtils.overlayAt(bmp1, bmp2, x, bmp1.getHeight() - bmp2.getHeight()
                - dpToPx(context, yDp));
    }

    /**
     * x is a gap measured in from the right edge, but y is yDp measured down from the top.
     */
    public static Bitmap overlayBottomRight(Context context, Bitmap bmp1, Bitmap bmp2, int xDp,
            int yDp, int yPadding) {
        int x = bmp1.getWidth() - bmp2.getWidth() - dpToPx(context, xDp);
        int y = dpToPx(context, yDp);
        return BitmapUtils.overlayAtPadded(bmp1, bmp2, x, y, yPadding);
    }

    /**
     * Adding 0.5 before truncating rounds positive values: 3 dp at density 2.75 is 8.25, plus 0.5
     * is 8.75, which gives 8.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        int pixels = (int)(dp * scale + 0.5f);
        return pixels;
    }
    
    public static Bitmap drawTextOnBitmap(Context context, Bitmap bmp, String text, Paint paint, Rect bounds, int x, int y) {
        // A Canvas needs a mutable bitmap; the copy also leaves the caller's bitmap unchanged.
        bmp = bmp.copy(Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmp);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        canvas.drawText(text, x, y, paint);
        return bmp;
    }
    
    public static Bitmap drawTextAt(Bitmap bmp, String text, int widthNew, int heightNew, Paint paint, int x, int y) {
        bmp = resizeBitmap(bmp, widthNew, heightNew);
        Canvas canvas = new Canvas(bmp);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        canvas.drawText(text, x, y, paint);
        return bmp;
    }
    
    /**
     * textSize is in dp. The bitmap is resized to half its width and height: 200x100 with text
     * bounds of 40x12 becomes 100x50, with textX = (100-40)/2 = 30 and textY = (50+12)/2 = 31 plus
     * ScreenUtils.dpToPxInt(1).
     */
    public static Bitmap drawCenteredText(Context context, Bitmap bmp, String text, int textSize, int color) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(BitmapUtils.dpToPx(context, textSize));

        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int x = bmp.getWidth() / 2;
        int y = bmp.getHeight() / 2;
        int textX = (x-textBounds.width())/2;
        int textY = ((y+textBounds.height())/2) + ScreenUtils.dpToPxInt(1);
        bmp = BitmapUtils.drawTextAt(bmp, text, x, y, paint, textX, textY);
        
        return bmp;
    }
    
    /**
     * textSize is in raw pixels here. The measured text width is subtracted so the text ends near
     * xDp from the right edge, with its baseline yDp above the bottom.
     */
    public static Bitmap drawTextAtCorner(Context context, Bitmap bmp, String text, int textSize, int color, int xDp, int yDp) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int x = bmp.getWidth()-bounds.width()-dpToPx(context, xDp);
        int y = bmp.getHeight()-dpToPx(context, yDp);
        return drawTextOnBitmap(context, bmp, text, paint, bounds, x, y);
    }


	/**
	 * Uses the same factor on both axes, with no filtering; null returns null.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
		if (bitmap == null) { return null; }

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.preScale(scale, scale);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
		return bitmap;
	}

	/**
	 * Each axis scales independently, so the aspect ratio can change: 200x100 to 100x100 uses 0.5
	 * and 1.0. A null bitmap or a zero target returns the input unchanged.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, double desiredWidth, double desiredHeight) {
		if (desiredWidth != 0 && desiredHeight != 0 && bitmap != null) {
			int width  = bitmap.getWidth();
			int height = bitmap.getHeight();

			Matrix matrix = new Matrix();
			matrix.postScale((float)(desiredWidth / width), (float)(desiredHeight / height));

			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		}

		return bitmap;
	}
}
