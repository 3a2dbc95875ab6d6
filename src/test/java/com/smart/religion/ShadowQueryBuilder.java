/*
 * Records query conditions and ordering as Java predicates and comparators while the app chains
 * builder calls. build then creates a Query and hands these to its ShadowQuery. Values are read
 * from entity fields by the property's name through reflection, so each queried property needs an
 * entity field with that name. A row must meet every recorded condition to match.
 */
package com.smart.religion;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Robolectric's part for ObjectBox's QueryBuilder (its conditions are built in the native store):
 * the conditions the app uses (equal on numbers, equal on strings in either case order) and the
 * order by a property, ascending or DESCENDING, handed to the Query that build() makes.
 */
@Implements(QueryBuilder.class)
public class ShadowQueryBuilder<T> {
    @RealObject
    QueryBuilder<T> real;
    /**
     * Passed on by build, so the query reads this box's rows through ShadowBox.
     */
    Box<T> box;
    final List<Predicate<T>> conditions = new ArrayList<>();
    Comparator<T> order;

    @Implementation
    protected void __constructor__(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    @Implementation
    protected QueryBuilder<T> equal(Property<T> property, long value) {
        // Compares as long, so an int field boxed as Integer 3 matches equal(p, 3L). A null or
        // non-number field never matches.
        conditions.add(e -> value(e, property) instanceof Number && ((Number) value(e, property)).longValue() == value);
        return real;
    }

    @Implementation
    protected QueryBuilder<T> equal(Property<T> property, String value, QueryBuilder.StringOrder order) {
        conditions.add(e -> {
            Object v = value(e, property);
            // A null field never matches. In the case-insensitive branch the field is cast to
            // String.
            return v != null && (order == QueryBuilder.StringOrder.CASE_SENSITIVE ? v.equals(value) : ((String) v).equalsIgnoreCase(value));
        });
        return real;
    }

    @Implementation
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected QueryBuilder<T> order(Property<T> property, int flags) {
        // Nulls sort before every other value.
        Comparator<T> by = Comparator.comparing(e -> (Comparable) value(e, property), Comparator.nullsFirst(Comparator.naturalOrder()));
        if ((flags & QueryBuilder.DESCENDING) != 0) by = by.reversed();
        // A later order call breaks ties left by earlier ones: order(a) then order(b) sorts by a,
        // then by b.
        order = order == null ? by : order.thenComparing(by);
        return real;
    }

    @Implementation
    protected Query<T> build() {
        Query<T> query = ReflectionHelpers.callConstructor(Query.class, ClassParameter.from(Box.class, box),
                ClassParameter.from(long.class, 0L), ClassParameter.from(List.class, null),
                ClassParameter.from(QueryFilter.class, null), ClassParameter.from(Comparator.class, null));
        ShadowQuery<T> shadow = Shadow.extract(query);
        shadow.box = box;
        // A copy, so conditions added to this builder after build leave the built query unchanged.
        shadow.conditions = new ArrayList<>(conditions);
        shadow.order = order;
        return query;
    }

    static Object value(Object entity, Property<?> property) {
        return ReflectionHelpers.getField(entity, property.name);
    }
}
