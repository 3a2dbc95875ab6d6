package com.base.lib.wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Feeds a WheelView from a list: one wheel row per list item, shown by its toString.
 */
public class ListWheelAdapter<T> implements WheelAdapter<T> {
    public final List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    /**
     * An index outside the list gives an empty row.
     */
    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
