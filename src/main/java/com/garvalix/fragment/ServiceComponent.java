/*
 * Shows tags as a multiple-choice list inside an AlertDialog and leaves the tag state to
 * TagSelectionPresenter, injected from the application component. The presenter is attached while
 * the dialog is started and detached when it stops. It fills the list through showTags and is told
 * to save the selection when the dialog is dismissed. Tapping a row toggles that tag in the
 * presenter.
 */
package com.garvalix.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bb.aa.rf.TagSelectionPresenter;
import com.app.core.info.QuranInfo;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.dao.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The tag dialog of a bookmark or of selected ayahs: every tag with a check box, and a last row
 * that adds a new tag. Checking a tag goes to the tag selection presenter; closing the dialog asks
 * it to save the selection.
 */
public class ServiceComponent extends DialogFragment {

    public QuranInfo quranInfo;
    public TagSelectionPresenter tagSelectionPresenter;

    public ListView listView;
    public List<Tag> tags = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        QuranApplicationHelper.Companion.get().getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The check mark is set from the presenter's answer, so the list shows what the
            // presenter holds rather than the list's own toggle.
            boolean added = tagSelectionPresenter.toggleTag(tags.get(position).getId());
            listView.setItemChecked(position, added);
        });
        return new AlertDialog.Builder(requireContext())
                .setView(listView)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        tagSelectionPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        // Pairs with the attach in onStart, so the presenter holds this view only while the dialog
        // is started.
        tagSelectionPresenter.detachView(this);
        super.onStop();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // OK, Back and an outside touch all end in a dismiss, so each way of closing saves the
        // selection.
        tagSelectionPresenter.saveSelection();
        super.onDismiss(dialog);
    }

    /** The tags in order; the presenter's last one (id -1) is the "add tag" row. */
    public void showTags(List<Tag> tags, Set<Long> selectedTagIds) {
        // The list is kept even before the view exists, so row clicks still map to the right tag.
        this.tags = tags;
        if (listView == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (Tag tag : tags) {
            // Rows with an id above 0 show the tag name; any other id shows "+".
            names.add(tag.getId() > 0 ? tag.getName() : "+");
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_multiple_choice, names));
        // Check marks are set after the adapter, so each row reflects whether its id is in
        // selectedTagIds.
        for (int i = 0; i < tags.size(); i++) {
            listView.setItemChecked(i, selectedTagIds.contains(tags.get(i).getId()));
        }
    }

    public void showAddTagDialog() {
        EditText input = new EditText(requireContext());
        new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    // Blank or whitespace-only names are ignored; others go straight to the
                    // presenter's tag repository.
                    if (!TextUtils.isEmpty(name)) {
                        tagSelectionPresenter.tagRepository.addTag(name);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
