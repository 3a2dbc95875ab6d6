package com.app.core.editor;

import android.view.View;

import ja.burhanrashid52.photoeditor.ViewType;

/**
 * Hears the text views of a PhotoEditor: a text changed, a text tapped (onAddViewListener, with
 * the number of views on the picture), a text removed, and the start and end of a drag.
 */
public interface PhotoEditorListener {
    void onEditTextChangeListener(View rootView, String text, int colorCode);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
