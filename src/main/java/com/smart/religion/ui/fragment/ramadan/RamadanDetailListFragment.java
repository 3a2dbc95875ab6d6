/*
 * Shows the Ramadan detail list. initView builds the adapter and fills it at once from the cached
 * detail list, or from two placeholder rows of types 1 and 8 when there is no cache. It then
 * observes a fragment-scoped RamadanViewModel: its network state ends the refresh, and its item
 * list replaces the adapter data. Adapter callbacks open the pray-tip dialog or the reminder
 * dialog, or share an item to Facebook, WhatsApp or plain text. EventBus handlers either re-read
 * the cached list or confirm a reminder deletion before re-reading it. onResume and onPause start
 * and end the "ramadan_detail" page timer.
 */
package com.smart.religion.ui.fragment.ramadan;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.action.ShareHelper;
import com.bb.aa.adapter2.RamadanDetailAdapter2;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.binding2.SimpleRootBinding;
import com.bb.aa.dialog2.ConfirmListener;
import com.bb.aa.dialog2.MessageDialog;
import com.bb.aa.dialog2.RamadanReminderDialog;
import com.bb.aa.network.NetworkState;
import com.smart.religion.ui.ramadan.RamadanViewModel;
import com.bb.aa.ramadan.ReminderDialogListener;
import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.PageTimer;
import com.bb.aa.viewmodel.RamadanHelper;
import com.smart.religion.R;
import com.smart.religion.model.RamadanDetailListItem;
import com.smart.religion.model.event.DeleteRamadanReminder;
import com.smart.religion.model.event.ReloadRamadanDetailCache;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.fragment.base.BaseListFragment;
import com.smart.religion.ui.fragment.dialogfragment.RamadanPrayTipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ClassAnnotation
public class RamadanDetailListFragment extends BaseListFragment {

    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.left_icon)
    public ImageView leftIcon;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public RamadanViewModel viewModel;
    public RamadanDetailAdapter2 adapter;
    /**
     * Created lazily on the first prayer-card click and then reused; its listener is set again on
     * every click.
     */
    public RamadanReminderDialog tipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ramadan_detail_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Sets the spacer view's height to the device status-bar height, so the page content
        // starts below the status bar.
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getLifecycleActivity());
        disableLoadMore();
        EventLogKt.logEvent(10112);
        adapter = new RamadanDetailAdapter2(this);
        // The fasting flag and day count are read only once, here; nothing in this class updates
        // them when the list reloads.
        adapter.setFastingStarted(HomeDataHelper.wasRamadanPrayRecorded());
        adapter.setFastingDayCount(HomeDataHelper.getRamadanPrayCount());
        adapter.setActionListener(new RamadanDetailAdapter2.RamadanActionListener() {
            @Override
            public void onFastingStarted() {
                // A new RamadanPrayTipDialog is made on each call, and its callback ignores both
                // the result and the dismissal.
                BaseDialogFragment f = RamadanPrayTipDialog.newInstance();
                f.setCallback(new BaseDialogFragment.AdCallback() {
                    @Override
                    public void onResult(int i, Object o) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                f.show(getChildFragmentManager());
            }

            @Override
            public void onPrayerCardClick() {
                if (tipDialog == null) {
                    tipDialog = RamadanReminderDialog.newInstance();
                }

                tipDialog.setListener(ReminderDialogListener.INSTANCE);

                tipDialog.show(getChildFragmentManager(), RamadanReminderDialog.class.getName());
            }

            @Override
            public void onItemAction(int actionType, RamadanDetailListItem item) {
                // Action 1 passes the content and the URL to Facebook separately. Actions 2 and 3
                // join them with two spaces, so content "abc" and URL "u" become "abc  u". Any
                // other action type shares nothing but is still logged as event 10125. An
                // exception from a share call is caught here, and that also skips the log line.
                try {
                    if (actionType == 1) {
                        ShareHelper.shareFacebookLink(requireActivity(), item.getShareContent(), item.getShareUrl());
                    } else if (actionType == 2) {
                        String content = item.getShareContent();
                        String s = content + "  " + item.getShareUrl();
                        // This is com.bb.aa.util.ShareHelper, a different class from the imported
                        // com.bb.aa.action.ShareHelper, called with request code 1002.
                        com.bb.aa.util.ShareHelper.shareTextToWhatsapp(requireActivity(), s, 1002);
                    } else if (actionType == 3) {
                        String content = item.getShareContent();
                        String s = content + "  " + item.getShareUrl();
                        ShareHelper.shareText(requireActivity(), s);
                    }
                    EventLogKt.logWithBlock(10125, b -> b.putString("type", "" + actionType));

                } catch (Exception e) {
                }

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // With false, inflate does not attach the root to the RecyclerView; the root goes into the
        // adapter as a footer instead.
        SimpleRootBinding bindingEmpty = SimpleRootBinding.inflate(getLayoutInflater(), recyclerView, false);
        adapter.addFooterView(bindingEmpty.getRoot());

        // The view model is scoped to this fragment, and both observers use the fragment as their
        // lifecycle owner.
        viewModel = ViewModelProviders.of(this).get(RamadanViewModel.class);
        viewModel.getNetworkState().observe(this, this::onLoadStateChanged);
        viewModel.getItems().observe(this, this::onListLoaded);

        // The cached or placeholder rows are shown first, so the page has content while the base
        // class's reloadData asks for fresh data.
        loadList();

        reloadData();
    }

    /**
     * RUNNING does nothing. SUCCESS and FAILED both end refreshing, and a failure reaches
     * onLoadFailed only when it carries a throwable. A FAILED state without one just ends the
     * refresh.
     */
    private void onLoadStateChanged(NetworkState status) {
        if (status.getStatus().equals(Status.RUNNING)) {
        } else if (status.getStatus().equals(Status.SUCCESS)) {
            finishRefreshing();
        } else if (status.getStatus().equals(Status.FAILED)) {
            finishRefreshing();
            if (status.getThrowable() != null)
                onLoadFailed(adapter, status.getThrowable().getMessage());
        }
    }

    /**
     * Data is cleared first when a refresh is in progress. A null list keeps the current rows and
     * sets hasMore to false. An empty list, for example size 0, is set on the adapter and then
     * gets the empty view.
     */
    private void onListLoaded(ArrayList<RamadanDetailListItem> items) {
        clearDataIfRefreshing(adapter);
        if (items != null) {
            adapter.setList(items);
            if (adapter.getData().size() == 0) {
                adapter.setEmptyView(createEmptyView());
            }
        } else {
            hasMore = false;
        }

        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(createEmptyView());
        }
    }

    /**
     * The back icon finishes the hosting activity.
     */
    @OnClick({R.id.left_icon})
    public void OnClick(View view) {
        if (view.getId() == R.id.left_icon) {
            getLifecycleActivity().finish();
        }
    }

    /**
     * The base loadData runs first, then the view-model fetch; its results arrive through the
     * getItems observer.
     */
    @Override
    public void loadData(boolean forceLoad) {
        super.loadData(forceLoad);
        viewModel.loadRamadanDetails();
    }

    /**
     * A non-empty cache replaces the adapter data. A null or empty cache gives two placeholder
     * items of types 1 and 8, so the list always has rows before network data arrives.
     */
    public final void loadList() {
        ArrayList<RamadanDetailListItem> list = RamadanHelper.getCachedDetailList();

        if (list != null && list.size() > 0) {
            adapter.setList(list);
        } else {
            list = new ArrayList<>();
            RamadanDetailListItem item = new RamadanDetailListItem();
            item.setItemType(1);
            list.add(item);

            item = new RamadanDetailListItem();
            item.setItemType(8);
            list.add(item);

            adapter.setList(list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only re-reads the cache; it does not start a network load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReloadRamadanDetailCache e) {
        if (e != null) {
            loadList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTimer.getInstance().endModule("ramadan_detail");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("ramadan_detail");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteRamadanReminder e) {
        // An id of 0 is ignored. Only onConfirm acts: the cancel path and both dialog callbacks do
        // nothing.
        if (e != null && e.getId() != 0) {

            MessageDialog dialog = MessageDialog.newInstance(getString(R.string.are_you_sure_you_want_to_delete_), getString(R.string.delete_this_prayer_reminder_), getResources().getString(R.string.btn_cancel), getResources().getString(R.string.btn_delete));
            dialog.setListener(new ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The reminder is deleted before loadList, so the cached list is re-read after
                    // the removal.
                    RamadanHelper.deleteReminder(e.getId());
                    loadList();
                }

                @Override
                public void onCancel() {

                }
            });

            dialog.setCallback(new BaseDialogFragment.AdCallback() {
                @Override
                public void onResult(int i, Object o) {

                }

                @Override
                public void onDismiss() {

                }
            });
            dialog.show(getChildFragmentManager());

        }
    }

}
