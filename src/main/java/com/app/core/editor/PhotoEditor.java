/*
 * Builder gathers the context, the PhotoEditorView and the pinch flag, and build passes them to
 * the constructor. addText places each TextView on the view and records it in addedViews, the list
 * that clearAllViews empties from its end and whose size the listener hears. saveWithWatermark
 * decodes a watermark resource and hands off to saveAsFile. saveAsFile renders on the calling
 * thread, compresses on a worker thread and posts the outcome back through mainHandler.
 * DragListener reads the editor's pinch flag, context and listener on every touch.
 */
package com.app.core.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bb.aa.util.BitmapUtils;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

/**
 * Puts texts over the picture of a PhotoEditorView and saves the result as an image file with the
 * app's watermark in the bottom right corner and an optional caption in the bottom left. Texts
 * are centred; a movable one can be dragged, and pinched to scale when the builder allows it.
 */
public class PhotoEditor {
    /**
     * Creates the text views and scale detectors and supplies resources for watermark decoding;
     * saveAsFile measures its margins with its own context argument instead.
     */
    public final Context context;
    public final PhotoEditorView parentView;
    /**
     * Read by DragListener on each touch, so it only affects texts added as movable; false unless
     * the builder set it.
     */
    public final boolean pinchTextScalable;
    /**
     * Texts in the order they were added; clearAllViews removes from the end, and a tap reports
     * the current size.
     */
    public final List<View> addedViews = new ArrayList<>();
    /**
     * Bound to the main looper so the save worker can hand its results back to the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Optional; each call site checks for null, so an editor with no listener still works and
     * reports nothing.
     */
    public PhotoEditorListener listener;

    public PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        pinchTextScalable = builder.pinchTextScalable;
    }

    public static class Builder {
        public final Context context;
        public final PhotoEditorView parentView;
        public boolean pinchTextScalable;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }

        /**
         * Returns the builder so calls can be chained before build.
         */
        public Builder setPinchTextScalable(boolean scalable) {
            pinchTextScalable = scalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    /**
     * onFailure runs on the caller's thread when the bitmap cannot be created, and on the main
     * thread for write errors; onSuccess always runs on the main thread.
     */
    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public void setOnPhotoEditorListener(PhotoEditorListener listener) {
        this.listener = listener;
    }

    /**
     * Fixed text: without a touch listener it stays centred and only reports taps.
     */
    public void addText(String text, int color, int textSizeSp) {
        addText(text, color, textSizeSp, false);
    }

    public void addText(String text, int color, int textSizeSp, boolean movable) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // Gravity centres the lines inside the view, while the CENTER_IN_PARENT rule below centres
        // the view in the parent.
        textView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The count is read at tap time, so it includes this view and any added after it; with
        // three texts on screen, any tap reports 3.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddViewListener(ViewType.TEXT, addedViews.size());
            }
        });
        // Only movable texts get a DragListener; since its onTouch consumes events, it performs
        // clicks itself on a still tap.
        if (movable) {
            textView.setOnTouchListener(new DragListener());
        }
        parentView.addView(textView, params);
        addedViews.add(textView);
    }

    /**
     * Removes the newest text first and reports the remaining count after each removal, so three
     * texts produce reports of 2, 1 and 0; an empty list reports nothing.
     */
    public void clearAllViews() {
        while (!addedViews.isEmpty()) {
            parentView.removeView(addedViews.remove(addedViews.size() - 1));
            if (listener != null) {
                listener.onRemoveViewListener(ViewType.TEXT, addedViews.size());
            }
        }
    }

    /**
     * Same as clearAllViews, since texts are the only views tracked here.
     */
    public void clearAll() {
        clearAllViews();
    }

    public void saveWithWatermark(String imagePath, SaveSettings settings, OnSaveListener onSaveListener,
                                  String caption, int captionColor, int watermarkRes) {
        // decodeResource yields null for a resource it cannot decode, and saveAsFile then skips
        // the watermark; the editor's own context also serves for the margins.
        saveAsFile(imagePath, settings, onSaveListener, caption, captionColor,
                BitmapFactory.decodeResource(context.getResources(), watermarkRes), context);
    }

    /**
     * Draws the picture with its texts (on white unless the settings keep transparency), the
     * watermark a fifth of the width wide and the caption, then writes the file off the main
     * thread. The listener hears the result on the main thread; the texts are cleared after a
     * successful save when the settings ask for it.
     */
    public void saveAsFile(String imagePath, SaveSettings settings, OnSaveListener onSaveListener,
                           String caption, int captionColor, Bitmap watermark, Context context) {
        Bitmap picture;
        try {
            // Throws IllegalArgumentException when the view has zero width or height, such as
            // before layout; the failure is reported at once on the calling thread and nothing is
            // written.
            picture = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (IllegalArgumentException e) {
            onSaveListener.onFailure(e);
            return;
        }
        Canvas canvas = new Canvas(picture);
        if (!settings.isTransparencyEnabled()) {
            canvas.drawColor(Color.WHITE);
        }
        // The view is drawn on the calling thread, so each text's current translation and scale
        // appear in the image.
        parentView.draw(canvas);
        // One 8 dp margin keeps both the watermark and the caption off the picture edges.
        int margin = BitmapUtils.dpToPx(context, 8);
        if (watermark != null) {
            int width = picture.getWidth() / 5;
            // Keeps the watermark's aspect ratio: a 1000 px wide picture gives a 200 px width, and
            // a 400 by 100 watermark becomes 200 by 50; Math.max guards against a zero-width
            // bitmap.
            int height = width * watermark.getHeight() / Math.max(1, watermark.getWidth());
            // The right and bottom edges sit one margin inside the picture's bottom-right corner.
            Rect dest = new Rect(picture.getWidth() - margin - width, picture.getHeight() - margin - height,
                    picture.getWidth() - margin, picture.getHeight() - margin);
            canvas.drawBitmap(watermark, null, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        // A null or empty caption draws nothing.
        if (caption != null && !caption.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(captionColor);
            paint.setTextSize(BitmapUtils.dpToPx(context, 12));
            // The y argument is the text baseline, so the caption's baseline rests one margin
            // above the bottom edge.
            canvas.drawText(caption, margin, picture.getHeight() - margin, paint);
        }
        // Only compression and file writing leave the calling thread; picture is not drawn on
        // after this point, so the worker can read it.
        new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                picture.compress(settings.getCompressFormat(), settings.getCompressQuality(), out);
                // Posted so that clearing views and the listener call run on the main thread,
                // where views may be changed.
                mainHandler.post(() -> {
                    // Views are removed before onSuccess, so when the settings clear views the
                    // listener already sees an empty editor.
                    if (settings.isClearViewsEnabled()) {
                        clearAllViews();
                    }
                    onSaveListener.onSuccess(imagePath);
                });
            } catch (Exception e) {
                // Covers failures opening, writing or closing the file; try-with-resources closes
                // the stream before this block runs.
                mainHandler.post(() -> onSaveListener.onFailure(e));
            }
        }, "photo-save").start();
    }

    /**
     * Drags a text with one finger and, when allowed, scales it with two; a touch that does not move
     * is a tap.
     */
    public class DragListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates of the last event; raw values are used because the view's own
         * coordinates shift as it is translated.
         */
        public float lastX;
        public float lastY;
        /**
         * True once any event since the last ACTION_DOWN has a position different from the
         * previous one; decides whether ACTION_UP counts as a tap.
         */
        public boolean moved;
        /**
         * Created on the first touch while pinching is allowed, then reused for the same view.
         */
        public ScaleGestureDetector scaleDetector;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (pinchTextScalable) {
                if (scaleDetector == null) {
                    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            // Multiplies the current scale by the gesture factor and clamps the
                            // result to 0.5–4: a 3.5 scale with factor 1.5 gives 5.25, held at 4;
                            // X and Y stay equal.
                            float scale = Math.max(0.5f, Math.min(4f, view.getScaleX() * detector.getScaleFactor()));
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            return true;
                        }
                    });
                }
                // Every event goes to the detector before the drag logic so it can track both
                // fingers.
                scaleDetector.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    moved = false;
                    if (listener != null) {
                        listener.onStartViewChangeListener(ViewType.TEXT);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    moved |= event.getRawX() != lastX || event.getRawY() != lastY;
                    // Only one-finger moves translate the text, so a pinch does not drag it; the
                    // last position is still updated below, so the next one-finger move starts
                    // from the current point.
                    if (event.getPointerCount() == 1) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onStopViewChangeListener(ViewType.TEXT);
                    }
                    if (!moved) {
                        // Because onTouch consumes all events, the view's own click detection
                        // never fires; this call triggers the tap listener set in addText.
                        view.performClick();
                    }
                    break;
                default:
                    break;
            }
            // Returning true keeps the rest of the gesture coming to this listener.
            return true;
        }
    }
}
