/*
 * Lets the user create, edit or delete a dhikr entry. The form is validated and sent through
 * DhikrViewModel, and the local ObjectBox copy is written or removed only after the server reports
 * success; then the list fragment is flagged for reload and the screen closes. An existing entry
 * arrives as the serializable extra "data", and its presence switches the screen into edit mode,
 * fills the form and shows the delete button. A text watcher keeps the count string in step with
 * the count field. The name, reading, meaning and arabic strings are captured only in saveDhikr,
 * and the observers that run after a request read them back.
 */
package com.smart.religion.ui.activity.dhikr;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.bb.aa.database.BoxStoreHolder;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.objectbox.DhikrItem;
import com.smart.religion.model.CreateDhikrResponse;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.fragment.dhikr.DhikrListFragment;
import com.smart.religion.ui.fragment.dhikr.DhikrViewModel;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import java.math.BigInteger;
import java.util.HashMap;
import androidx.lifecycle.ViewModelProviders;
import com.smart.religion.R;





public class AddDhikrActivity extends BaseActivity {

    @BindView(R.id.nameEdi)
    public TextInputEditText nameEdi;
    @BindView(R.id.countEdi)
    public TextInputEditText countEdi;
    @BindView(R.id.meaningEdi)
    public TextInputEditText meaningEdi;
    @BindView(R.id.arbicEdi)
    public TextInputEditText arbicEdi;
    @BindView(R.id.readingEdi)
    public TextInputEditText readingEdi;

    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.titleWrapperLin)
    public LinearLayout titleWrapperLin;
    @BindView(R.id.leftIcon)
    public ImageView leftIcon;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.doSave)
    public TextView doSave;
    @BindView(R.id.doDelete)
    public TextView doDelete;

    @BindView(R.id.countTvA)
    public TextView countTvA;
    @BindView(R.id.countTvB)
    public TextView countTvB;

    /**
     * Local ObjectBox store for dhikr entries. It stays null when BoxStoreHolder has no store.
     */
    public Box<DhikrItem> box;

    /**
     * Entry being edited, taken from the launching intent. Null means the screen creates a new
     * entry, and every add/edit branch below depends on this.
     */
    public DhikrItem item;

    public DhikrViewModel viewModel;

    /**
     * Values captured from the form. count is updated on every change to countEdi by the watcher,
     * while the other four are read only in saveDhikr; the response observers use all five to
     * build the stored entry.
     */
    public String count, name, reading, meaning, arabic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_adddhikr;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        titleWrapperLin.setBackgroundResource(R.color.white);
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);
        initStatusBarBlackText();
        titleTv.setText(R.string.add_dhikr);

        initStore();

        initCountTabs();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            item = (DhikrItem) bundle.getSerializable("data");
        }

        // The watcher is installed before any setText below, so filling the form or applying the
        // default tab also runs it and sets count. Without that order, count would stay null and
        // saveDhikr would reject an untouched form.
        countEdi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                count = countEdi.getText().toString();

                // A lone "0" is cleared. That setText re-enters this watcher, which sets count to
                // "", so the size check that follows is skipped.
                if (!DeviceUtils.isEmptyOrNull(count)) {
                    if (count.equals("0")) countEdi.setText("");
                }

                if (!DeviceUtils.isEmptyOrNull(count)) {
                    // Values of 10000 or more are cut to their first four digits; for example,
                    // typing "12345" leaves "1234". The nested watcher call then sees a value
                    // below 10000 and stops.
                    if (new BigInteger(count).compareTo(BigInteger.valueOf(10000)) >= 0) {
                        count = count.substring(0, 4);
                        countEdi.setText(count);
                    }
                }

            }
        });

        initViewModel();

        // In edit mode the entry is copied into the form; otherwise tab A is highlighted and its
        // text is copied into the count field.
        if (item != null) {
            fillForm();
        } else {
            //默认为33
            countTvA.setBackgroundResource(R.drawable.bg_count_selected);
            countTvA.setTextColor(getResources().getColor(R.color.color_00A16E));
            countTvB.setBackgroundResource(R.drawable.bg_count_unselected);
            countTvB.setTextColor(getResources().getColor(R.color.c_999999));
            countEdi.setText(countTvA.getText());
        }

    }

    @OnClick({R.id.leftIcon, R.id.doSave, R.id.doDelete})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.doSave) {
            saveDhikr();
        } else if (id == R.id.leftIcon) {
            finish();
        } else if (id == R.id.doDelete) {
            // Delete is only reachable in edit mode, because only fillForm makes doDelete visible,
            // so item is set here. The entry is removed locally only after the delete state
            // reports success.
            showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("dhikrVerseId", item.getId());
            viewModel.deleteDhikr(params, item.getId());

            // Event 50002 is logged with type "3" for delete, "1" for create and "2" for edit.
            EventLogKt.logWithBlock(50002, bundle -> bundle.putString("type", "3"));
        }
    }

    /**
     * Validates the form, then sends a create or edit request. The loading indicator shown here is
     * dismissed by the state observers.
     */
    public final void saveDhikr() {
        name = nameEdi.getText().toString();
        if (DeviceUtils.isEmptyOrNull(name)) {
            nameEdi.setText("");
            nameEdi.setError("Name can't be empty");
            return;
        }
        // count comes from the watcher rather than being re-read from the field, so a cleared or
        // "0" count arrives here as empty and is rejected.
        if (DeviceUtils.isEmptyOrNull(count)) {
            countEdi.setText("");
            countEdi.setError("Count can't be empty");
            return;
        }
        reading = readingEdi.getText().toString();
        meaning = meaningEdi.getText().toString();
        arabic = arbicEdi.getText().toString();

        showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("count", count);
        params.put("reading", reading);
        params.put("meaning", meaning);
        params.put("arabic", arabic);

        // With no existing item the request creates a new entry. With one, the entry's id is sent
        // as dhikrVerseId so that entry is edited.
        if (item == null) {
            viewModel.createDhikr(params);
            EventLogKt.logWithBlock(50002, bundle -> bundle.putString("type", "1"));
        } else {
            params.put("dhikrVerseId", item.getId());
            viewModel.editDhikr(params, item.getId());
            EventLogKt.logWithBlock(50002, bundle -> bundle.putString("type", "2"));
        }

    }

    public final void initStore() {
        BoxStore store = BoxStoreHolder.INSTANCE.getBoxStore();
        if (store != null) {
            box = store.boxFor(DhikrItem.class);
        }
    }

    /**
     * The two preset tabs act as a toggle. Tapping one styles it selected and the other
     * unselected, then copies its text into countEdi, which runs the watcher and updates count.
     */
    public final void initCountTabs() {

        countTvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countTvA.setBackgroundResource(R.drawable.bg_count_selected);
                countTvA.setTextColor(getResources().getColor(R.color.color_00A16E));
                countTvB.setBackgroundResource(R.drawable.bg_count_unselected);
                countTvB.setTextColor(getResources().getColor(R.color.c_999999));
                countEdi.setText(countTvA.getText());
            }
        });

        countTvB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countTvB.setBackgroundResource(R.drawable.bg_count_selected);
                countTvB.setTextColor(getResources().getColor(R.color.color_00A16E));
                countTvA.setBackgroundResource(R.drawable.bg_count_unselected);
                countTvA.setTextColor(getResources().getColor(R.color.c_999999));
                countEdi.setText(countTvB.getText());
            }
        });

    }

    public final void initViewModel() {
        // Creation is split across two observers: the state observer only handles loading and
        // errors, while the data observer stores the new entry and closes the screen. Edit and
        // delete do all of their work in their state observers.
        viewModel = ViewModelProviders.of(this)
                .get(DhikrViewModel.class);
        viewModel.getCreateState().observe(this, state -> onRequestStatus(state));
        viewModel.getCreateData().observe(this, response -> onCreateResponse(response));
        viewModel.getEditState().observe(this, state -> onUpdateStatus(state));
        viewModel.getDeleteState().observe(this, state -> onDeleteStatus(state));
    }

    private void onRequestStatus(com.bb.aa.network.NetworkState state) {
        // RUNNING needs no action because the loading indicator was already shown when the request
        // was sent.
        if (state.getStatus().equals(Status.RUNNING)) {
        } else if (state.getStatus().equals(Status.SUCCESS)) {
            dismissLoading();
        } else if (state.getStatus().equals(Status.FAILED)) {
            dismissLoading();
            if (state.getThrowable() != null)
                ToastUtils.showLongToast(state.getThrowable().getMessage());
        }
    }

    private void onCreateResponse(CreateDhikrResponse response) {
        // response.data carries the new entry's id as a decimal string. When it is empty, an error
        // toast is shown and the screen stays open.
        if (!DeviceUtils.isEmptyOrNull(response.data)) {
            // The new local entry starts with click and lap at 0 and takes the id the server
            // assigned, so later edits and deletes refer to the same id.
            DhikrItem dhikrItem = new DhikrItem();
            dhikrItem.setLap(0);
            dhikrItem.setClick(0);
            dhikrItem.setArabic(arabic);
            dhikrItem.setCount(Integer.parseInt(count));
            dhikrItem.setId(Long.parseLong(response.data));
            dhikrItem.setMeaning(meaning);
            dhikrItem.setName(name);
            dhikrItem.setReading(reading);
            box.put(dhikrItem);

            // Static flag that DhikrListFragment reads to reload its list. Unlike edit and delete,
            // no result code is set before finishing here.
            DhikrListFragment.shouldReload = true;

            EventTracker.logEvent2(50014);

            finish();
        } else {
            ToastUtils.showToastWithContext(currentActivity, getResources().getString(R.string.error_try_again));
        }
    }

    private void onUpdateStatus(com.bb.aa.network.NetworkState state) {
        if (state.getStatus().equals(Status.RUNNING)) {
        } else if (state.getStatus().equals(Status.SUCCESS)) {
            dismissLoading();

            // The stored entry is updated only after the server accepts the edit, and it is
            // stamped with the current time.
            item.setAppTimestamp(System.currentTimeMillis());
            item.dealShowTime();

            item.setArabic(arabic);
            item.setMeaning(meaning);
            item.setName(name);
            item.setReading(reading);
            // Progress is reset only when the count changes, compared as text. An entry with count
            // 33 saved with "99" gets click and lap set to 0, while saving "33" keeps them.
            if (!count.equals(item.getCount() + "")) {
                item.setClick(0);
                item.setLap(0);
            }
            item.setCount(Integer.parseInt(count));
            box.put(item);

            DhikrListFragment.shouldReload = true;
            setResult(Activity.RESULT_OK);
            finish();
        } else if (state.getStatus().equals(Status.FAILED)) {
            dismissLoading();
            if (state.getThrowable() != null)
                ToastUtils.showLongToast(state.getThrowable().getMessage());
        }
    }

    private void onDeleteStatus(com.bb.aa.network.NetworkState state) {
        if (state.getStatus().equals(Status.RUNNING)) {
        } else if (state.getStatus().equals(Status.SUCCESS)) {
            dismissLoading();

            // Removing by the entry object relies on its id matching the one stored when it was
            // created or last saved.
            box.remove(item);

            DhikrListFragment.shouldReload = true;
            setResult(Activity.RESULT_OK);
            finish();
        } else if (state.getStatus().equals(Status.FAILED)) {
            dismissLoading();
            if (state.getThrowable() != null)
                ToastUtils.showLongToast(state.getThrowable().getMessage());

        }
    }

    /**
     * Runs only in edit mode. Setting countEdi triggers the watcher, so count holds the entry's
     * count even if the user never touches the field.
     */
    public final void fillForm() {
        titleTv.setText(R.string.edit_dhikr);
        nameEdi.setText(DeviceUtils.nullToEmpty(item.getName()));
        countEdi.setText(item.getCount() + "");
        readingEdi.setText(DeviceUtils.nullToEmpty(item.getReading()));
        meaningEdi.setText(DeviceUtils.nullToEmpty(item.getMeaning()));
        arbicEdi.setText(DeviceUtils.nullToEmpty(item.getArabic()));
        doDelete.setVisibility(View.VISIBLE);

        // Only the preset values 33 and 99 highlight a tab. Any other count leaves both tabs with
        // their layout styling.
        if (item.getCount() == 33) {
            countTvA.setBackgroundResource(R.drawable.bg_count_selected);
            countTvA.setTextColor(getResources().getColor(R.color.color_00A16E));
            countTvB.setBackgroundResource(R.drawable.bg_count_unselected);
            countTvB.setTextColor(getResources().getColor(R.color.c_999999));
            countEdi.setText(countTvA.getText());
        } else if (item.getCount() == 99) {
            countTvB.setBackgroundResource(R.drawable.bg_count_selected);
            countTvB.setTextColor(getResources().getColor(R.color.color_00A16E));
            countTvA.setBackgroundResource(R.drawable.bg_count_unselected);
            countTvA.setTextColor(getResources().getColor(R.color.c_999999));
            countEdi.setText(countTvB.getText());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page time is tracked under separate module names for add and edit. Timing starts in
        // onResume and ends in onPause, so each visible span is measured.
        if (item == null) {
            PageTimer.getInstance().endModule("dhikr_add");
        } else {
            PageTimer.getInstance().endModule("dhikr_edi");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (item == null) {
            PageTimer.getInstance().startModule("dhikr_add");
        } else {
            PageTimer.getInstance().startModule("dhikr_edi");
        }
    }

}
