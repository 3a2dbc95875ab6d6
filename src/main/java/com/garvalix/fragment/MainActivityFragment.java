/*
 * Builds a dialog with a sura spinner, an ayah spinner that is refilled whenever the sura changes,
 * and a numeric page field. Pressing OK runs jump, which turns either the typed page or the
 * spinner choice into a full (page, sura, ayah) triple using QuranInfo. It passes that triple to
 * the hosting activity, provided the activity implements JumpListener. quranInfo is injected from
 * the application component in onAttach, before the dialog is built.
 */
package com.garvalix.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bb.aa.cache.JumpListener;
import com.bb.aa.core.QuranSingletons;
import com.app.core.info.QuranInfo;
import com.garvalix.labs.androidquran.QuranApplicationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The "jump to" dialog: pick a sura and an ayah, or type a page number (1-604); the page typed
 * wins. The choice goes to the activity's JumpListener as (page, sura, ayah).
 */
public class MainActivityFragment extends DialogFragment {

    public QuranInfo quranInfo;

    public Spinner suraSpinner;
    public Spinner ayahSpinner;
    public EditText pageInput;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        QuranApplicationHelper.Companion.get().getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; at density 2 this is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);

        List<String> suras = new ArrayList<>();
        // Row position p holds sura p + 1, which jump relies on when it turns the selected
        // position back into a sura number.
        for (int sura = 1; sura <= 114; sura++) {
            suras.add(sura + ". " + QuranSingletons.instance.getSuraNameFormatter().getSurahName(sura));
        }
        suraSpinner = new Spinner(context);
        suraSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, suras));
        ayahSpinner = new Spinner(context);
        suraSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                List<Integer> ayahs = new ArrayList<>();
                // Fills the ayah spinner with 1 up to the ayah count of the chosen sura, so
                // choosing position 0 lists the ayahs of sura 1; its selected position likewise
                // maps to ayah position + 1.
                for (int ayah = 1; ayah <= quranInfo.getNumberOfAyahs(position + 1); ayah++) {
                    ayahs.add(ayah);
                }
                ayahSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, ayahs));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        pageInput = new EditText(context);
        pageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        pageInput.setHint("1 - 604");
        content.addView(suraSpinner);
        content.addView(ayahSpinner);
        content.addView(pageInput);

        return new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> jump())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public final void jump() {
        // Without a JumpListener host the choice is dropped silently.
        if (!(getActivity() instanceof JumpListener)) {
            return;
        }
        JumpListener listener = (JumpListener) getActivity();
        String typed = pageInput.getText().toString();
        // A non-empty page field overrides the spinners.
        if (!TextUtils.isEmpty(typed)) {
            int page;
            try {
                // Clamps the page to 1-604: typing 0 gives 1 and 700 gives 604. The sura and ayah
                // sent are then the first ayah on that page.
                page = Math.max(1, Math.min(Integer.parseInt(typed), 604));
            } catch (NumberFormatException e) {
                // The field takes digits only, so a number too large for an int is past the last page.
                page = 604;
            }
            listener.jumpTo(page, quranInfo.getSuraForPage(page), quranInfo.getAyahForPage(page));
            return;
        }
        // Spinner positions are zero-based, hence + 1; the page is looked up from the chosen ayah.
        int sura = suraSpinner.getSelectedItemPosition() + 1;
        int ayah = ayahSpinner.getSelectedItemPosition() + 1;
        listener.jumpTo(quranInfo.getPageForAyah(sura, ayah), sura, ayah);
    }
}
