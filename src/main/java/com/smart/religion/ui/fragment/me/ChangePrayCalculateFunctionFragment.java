/*
 * Lists the prayer-time calculation methods kept in CalculateStore and highlights the one
 * currently stored. A tap saves the tapped method straight away, logs its id and name, and
 * finishes the host activity. selectedPosition records the position matched when the list was
 * first shown. When the view is destroyed it is compared with the adapter's current selection, and
 * any difference posts RefreshHomeData and raises PrayFragment.forceRefresh.
 */
package com.smart.religion.ui.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bb.aa.adapter2.CalculatorAdapter;
import com.bb.aa.base.BaseFragment;
import com.bb.aa.listener.ItemClickListener;
import com.app.util.CalculateStore;
import com.bb.aa.util.EventLogKt;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.religion.R;
import com.smart.religion.model.CalculaterItem;
import com.smart.religion.model.event.RefreshHomeData;
import com.smart.religion.ui.fragment.pray.PrayFragment;

import java.util.ArrayList;

public class ChangePrayCalculateFunctionFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public CalculatorAdapter adapter;
    /**
     * Remains -1 when the stored list is empty or when no stored method matches an item.
     */
    public int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_pray_calculate_function;
    }

    @Override
    public void initView() {
        super.initView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CalculatorAdapter();
        // No confirmation step follows: the choice is saved and the screen closes on the first
        // tap.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                CalculaterItem item = adapter.getItem(position);
                CalculateStore.savePrayCalculate(item);
                // Logs the chosen id and name as two separate events.
                EventLogKt.logWithBlock(10028, bundle -> bundle.putString("id", item.id + ""));
                EventLogKt.logWithBlock(10041, bundle -> bundle.putString("name", item.name));
                // The activity can be gone if the fragment is detached. Finishing it tears down
                // this view, and onDestroyView then runs the change check.
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        ArrayList<CalculaterItem> calculaterItems = CalculateStore.getCalculaterList();
        // With no methods stored, the adapter stays empty and selectedPosition stays -1.
        if (calculaterItems == null || calculaterItems.size() <= 0) {
            return;
        }
        adapter.setNewData(calculaterItems);
        CalculaterItem calculate = CalculateStore.getPrayCalculate();
        if (calculate == null) {
            return;
        }
        // Matches on id, and the first item with the stored id becomes the initial selection.
        for (int i = 0; i < calculaterItems.size(); i++) {
            // 找到匹配的计算方式
            if (calculate.id - calculaterItems.get(i).id == 0) {
                adapter.setSelectedPosition(i);
                selectedPosition = i;
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // If the screen opened on position 2 and the user tapped 5, the difference is -3 and a
        // refresh follows. Tapping the item at 2 again gives 0, and no refresh is sent.
        int desPosition = selectedPosition - adapter.getSelectedPosition();

        if (desPosition != 0) {
            // post refresh me home; the prayer tab reloads its days on its next resume, as after
            // the other calculation settings
            EventBus.getDefault().post(new RefreshHomeData());
            PrayFragment.forceRefresh = true;
        }
        super.onDestroyView();
    }
}
