package com.smart.religion;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Robolectric's part for ObjectBox's Query (run by the native store): the box's objects that meet
 * every condition of the ShadowQueryBuilder, in id order or the builder's order, read each time
 * the query runs; find hands out copies, remove deletes the matches from the box.
 */
@Implements(Query.class)
public class ShadowQuery<T> {
    Box<T> box;
    List<Predicate<T>> conditions;
    Comparator<T> order;

    @Implementation
    protected void __constructor__(Box<T> box, long handle, List<?> eagerRelations, QueryFilter<T> filter, Comparator<T> comparator) {
    }

    List<Map.Entry<Long, T>> matches() {
        ShadowBox<T> rows = Shadow.extract(box);
        List<Map.Entry<Long, T>> found = new ArrayList<>();
        for (Map.Entry<Long, T> row : rows.rows.entrySet()) {
            if (conditions.stream().allMatch(c -> c.test(row.getValue()))) found.add(row);
        }
        if (order != null) found.sort((a, b) -> order.compare(a.getValue(), b.getValue()));
        return found;
    }

    @Implementation
    protected List<T> find() {
        List<T> list = new ArrayList<>();
        for (Map.Entry<Long, T> row : matches()) list.add(ShadowBox.copy(row.getValue()));
        return list;
    }

    @Implementation
    protected T findFirst() {
        List<Map.Entry<Long, T>> found = matches();
        return found.isEmpty() ? null : ShadowBox.copy(found.get(0).getValue());
    }

    @Implementation
    protected long count() {
        return matches().size();
    }

    @Implementation
    protected long remove() {
        List<Map.Entry<Long, T>> found = matches();
        ShadowBox<T> rows = Shadow.extract(box);
        for (Map.Entry<Long, T> row : found) rows.rows.remove(row.getKey());
        return found.size();
    }
}
