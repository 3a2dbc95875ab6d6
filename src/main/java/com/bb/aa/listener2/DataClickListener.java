package com.bb.aa.listener2;

import android.view.View;

import com.garvalix.labs.androidquran.model.DailyQuranData;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;

/**
 * 数据条目点击监听接口
 */
public interface DataClickListener {
    /**
     * 每日古兰经条目点击事件
     */
    void onDailyQuranItemClick(View v, int section, DailyQuranData item);
    
    /**
     * 显示状态点击事件
     */
    void onDisplayStateItemClick(View v, int section, QuranDisplayStateData item);
}
