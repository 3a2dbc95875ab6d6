package com.app.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Child item has a unique position view mapping relation
 */
public abstract class SparseItemPagerAdapter extends PagerAdapter {
    /**
     * Maps a position to the object created for it. Entries are never removed.
     */
    public SparseArray<Object> items = new SparseArray<>();

    /**
     * 创建页面，里面不允许绑定数据，应该在 {@link #bindItemView(ViewGroup, Object, int)}里面进行
     *
     * @param container view容器
     * @param position  当前页
     * @return 创建的views
     */
    public abstract Object createItemView(ViewGroup container, int position);

    /**
     * 绑定数据，自定义的绑定逻辑
     *
     * @param container view容器
     * @param view      创建的views，就是 {@link #createItemView(ViewGroup, int)} 返回的view
     * @param position  当前页
     */
    public abstract void bindItemView(ViewGroup container, Object view, int position);

    /**
     * 删除某页，自定义的删除逻辑
     *
     * @param container view容器
     * @param object    子View
     * @param position  当前页
     */
    public abstract void destroyItemView(ViewGroup container, int position, Object object);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates. The cached object stays in items, so the same object comes back for this
        // position.
        destroyItemView(container, position, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // createItemView runs once per position, while bindItemView runs on every instantiation.
        Object view = items.get(position);
        if (view == null) {
            view = createItemView(container, position);
            items.put(position, view);
        }
        bindItemView(container, view, position);
        return view;
    }
}// end of SparseItemPagerAdapter
