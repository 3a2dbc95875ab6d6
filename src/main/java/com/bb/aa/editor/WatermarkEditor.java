package com.bb.aa.editor;

import android.content.Context;
import android.view.View;

import com.app.core.editor.PhotoEditor;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

/**
 * The share screen's editor: a PhotoEditor (texts on the picture, saved with the watermark) whose
 * events go to this package's PhotoEditorListener.
 */
public class WatermarkEditor extends PhotoEditor {

    public WatermarkEditor(Builder builder) {
        super(builder);
    }

    public static class Builder extends PhotoEditor.Builder {
        public Builder(Context context, PhotoEditorView parentView) {
            super(context, parentView);
        }

        /**
         * Whether the texts can be pinched to scale.
         */
        public Builder setTouchEnabled(boolean enabled) {
            setPinchTextScalable(enabled);
            return this;
        }

        @Override
        public WatermarkEditor build() {
            return new WatermarkEditor(this);
        }
    }

    /**
     * Hears whether the picture was saved.
     */
    public interface Callback extends OnSaveListener {
    }

    /**
     * A text being dragged starts, updates and ends an edit; a tap on a text is an item click.
     */
    public void setPhotoEditorListener(PhotoEditorListener editorListener) {
        setOnPhotoEditorListener(new com.app.core.editor.PhotoEditorListener() {
            @Override
            public void onEditTextChangeListener(View rootView, String text, int colorCode) {
                editorListener.onEditorUpdate(ViewType.TEXT, addedViews.indexOf(rootView));
            }

            @Override
            public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
                editorListener.onEditorItemClicked(viewType, numberOfAddedViews);
            }

            @Override
            public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
                // This listener has no removal event.
            }

            @Override
            public void onStartViewChangeListener(ViewType viewType) {
                editorListener.onEditorStart(viewType);
            }

            @Override
            public void onStopViewChangeListener(ViewType viewType) {
                editorListener.onEditorEnd(viewType);
            }
        });
    }

    public void clear() {
        clearAll();
    }

    /**
     * Saves the picture to imagePath with the caption in captionColor and the watermark drawable.
     */
    public void saveImage(String imagePath, SaveSettings settings, Callback callback, String caption, int captionColor,
            int watermarkRes) {
        saveWithWatermark(imagePath, settings, callback, caption, captionColor, watermarkRes);
    }
}
