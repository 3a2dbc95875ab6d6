package com.bb.aa.editor;

import ja.burhanrashid52.photoeditor.ViewType;

/**
 * Hears the views of the watermark editor: a drag starts, a view is updated, a drag ends, a view
 * is tapped (with its position among the added views).
 */
public interface PhotoEditorListener {
    void onEditorStart(ViewType viewType);

    void onEditorUpdate(ViewType viewType, int position);

    void onEditorEnd(ViewType viewType);

    void onEditorItemClicked(ViewType viewType, int position);
}
