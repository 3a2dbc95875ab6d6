/*
 * Keeps the child views of a container in step with a data list and reuses removed views through a
 * pool. Callers add or replace data and then call refresh, which removes surplus views from the
 * end or appends views taken from the pool or made by createView. It then binds each data item to
 * the view at the same index. clearData empties the data and removes every view at once.
 */
package com.app.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pools;
import com.qmuiteam.qmui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * list数据和views的绑定
 * </pre>
 *
 */
public abstract class ViewRecycler<T, V extends View> {
    public List<T> dataList = new ArrayList<>();
    public List<V> viewList = new ArrayList<>();
    public ViewGroup container;
    public Pools.Pool<V> pool;

    public ViewRecycler(ViewGroup container) {
        this.container = container;
    }

    public ViewRecycler<T, V> addData(T bean) {
        dataList.add(bean);
        return this;
    }

    public void clearData() {
        dataList.clear();
        recycleViews(viewList.size());
    }

    public void recycleViews(int count) {
        // Removes views from the end of viewList until count is used up or the list is empty; with
        // 5 views and a count of 2, it removes indexes 4 and 3.
        for (int i = viewList.size(); i > 0 && count > 0; i--, count--) {
            V v = viewList.remove(i - 1);
            if (pool == null) {
                // The pool is created on the first recycle and has room for 12 views.
                pool = new Pools.SimplePool<>(12);
            }
            // 只有当前view没有标记为不可复用，才被缓存
            Object canNotCacheTag = v.getTag(R.id.qmui_view_can_not_cache_tag);
            // A view whose tag marks it as not cacheable is removed from the container without
            // being pooled; the tag must hold a Boolean for this cast.
            if (canNotCacheTag == null || !(boolean) canNotCacheTag) {
                try {
                    pool.release(v);
                } catch (Exception ex) {
                }
            }
            container.removeView(v);
        }
    }

    public abstract V createView(ViewGroup container);

    public abstract void bindView(T t, V v, int index);

    public T getData(int index) {
        if (dataList == null) {
            return null;
        }
        return (index >= 0 && index < dataList.size()) ? dataList.get(index)
                : null;
    }

    public int getDataCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    public final V obtainView() {
        View ob = null;
        if (pool != null) {
            ob = pool.acquire();
        }
        // A pooled view is returned with its old content, and refresh rebinds it.
        return ob != null ? (V) ob : createView(container);
    }

    public List<V> getViews() {
        return viewList;
    }

    public void setData(int index, T data) throws IllegalAccessException {
        // Only indexes from 0 to size-1 are accepted; this method never grows the list.
        if (index < dataList.size() && index >= 0) {
            dataList.set(index, data);
        } else {
            throw new IllegalAccessException("替换数据不存在");
        }
    }

    /**
     * 刷新视图，数据多了创建新的视图，数据少了就把视图缓存起来
     */
    public void refresh() {
        int dataCount = dataList.size();
        int viewCount = viewList.size();

        if (viewCount > dataCount) {//数据比当前View少了，要回收
            recycleViews(viewCount - dataCount);
        } else if (viewCount < dataCount) {//数据比View多了，拓展view
            // With 2 views and 5 data items, this appends 3 views in order.
            for (int i = 0; i < dataCount - viewCount; i++) {
                V v = obtainView();
                container.addView(v);
                viewList.add(v);
            }
        }
        // 绑定已有数据
        for (int i = 0; i < dataCount; i++) {
            // After the resize, viewList has exactly dataCount views, so every view is rebound,
            // including existing ones.
            V v = viewList.get(i);
            bindView(dataList.get(i), v, i);
        }
        container.invalidate();
        container.requestLayout();
    }
}// end of ViewRecycler
