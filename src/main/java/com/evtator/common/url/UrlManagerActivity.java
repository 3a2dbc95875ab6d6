/*
 * Shows a vertical list of URLs: the setup in initStatusBar finds the RecyclerView in the layout
 * named by getLayoutId, gives it a linear layout manager and a UrlListAdapter, and starts the
 * adapter on an empty list.
 */
package com.evtator.common.url;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.urlpicker.UrlListAdapter;
import com.alderio.common.R;
import com.evtator.common.base.view.activity.BaseActivity;

import java.util.ArrayList;

public class UrlManagerActivity extends BaseActivity {
    public RecyclerView urlList;
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // findViewById returns null if activity_url_manager has no list_urls view, and the next
        // call would then throw.
        urlList = findViewById(R.id.list_urls);
        urlList.setLayoutManager(new LinearLayoutManager(this));
        UrlListAdapter urlListAdapter = new UrlListAdapter();
        urlList.setAdapter(urlListAdapter);
        urlListAdapter.setData(new ArrayList<>());
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_url_manager;
    }

}
