/*
 * Keeps one entity box's rows in a sorted map keyed by id, so reads, writes and removals work
 * without the native store. Every row stored and every row returned is a separate copy, so a
 * caller changing an entity after put or get does not change what the box holds until it puts
 * again. ShadowQuery reads and deletes through the same rows map. info finds the entity metadata
 * that ShadowBoxStore collected from the builder.
 */
package com.smart.religion;

import io.objectbox.Box;
import io.objectbox.EntityInfo;
import io.objectbox.query.QueryBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

/**
 * Robolectric's part for ObjectBox's Box (its reads and writes go to the native store): the box's
 * objects in memory by id, stored and handed out as copies as a database does. A put with id 0
 * takes the next id and writes it into the entity's id property.
 */
@Implements(Box.class)
public class ShadowBox<T> {
    @RealObject
    Box<T> real;
    /**
     * Sorted by id, so getAll, and queries without an order, return rows in ascending id order.
     */
    final TreeMap<Long, T> rows = new TreeMap<>();
    /**
     * Highest id handed out or seen in a put. Removals never lower it, so a removed id is not
     * handed out again.
     */
    long lastId;

    @Implementation
    protected T get(long id) {
        return copy(rows.get(id));
    }

    @Implementation
    protected long count() {
        return rows.size();
    }

    @Implementation
    protected List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (T row : rows.values()) all.add(copy(row));
        return all;
    }

    @Implementation
    protected boolean contains(long id) {
        return rows.containsKey(id);
    }

    @Implementation
    protected long put(T entity) {
        long id = real.getId(entity);
        if (id == 0) {
            // Example: after puts with explicit ids 3 and 7, lastId is 7 and the next new entity
            // gets 8. That id is written into the caller's object so it can later be updated or
            // removed by id.
            id = ++lastId;
            ReflectionHelpers.setField(entity, info().getIdProperty().name, id);
        } else {
            lastId = Math.max(lastId, id);
        }
        // The copy is taken after the id is set, so the stored row holds its own id.
        rows.put(id, copy(entity));
        return id;
    }

    @Implementation
    protected void put(Collection<T> entities) {
        for (T entity : entities) put(entity);
    }

    @Implementation
    protected boolean remove(long id) {
        return rows.remove(id) != null;
    }

    @Implementation
    protected boolean remove(T entity) {
        // An entity that was never put has id 0, which is never a key, so this returns false.
        return remove(real.getId(entity));
    }

    @Implementation
    protected void removeAll() {
        rows.clear();
    }

    @Implementation
    protected QueryBuilder<T> query() {
        // ShadowQueryBuilder's constructor keeps only the box, so the handle 0 and the entity name
        // reach no native code.
        return ReflectionHelpers.callConstructor(QueryBuilder.class, ClassParameter.from(Box.class, real),
                ClassParameter.from(long.class, 0L), ClassParameter.from(String.class, info().getDbName()));
    }

    @SuppressWarnings("unchecked")
    EntityInfo<T> info() {
        // The entity info sits on the store's shadow, filled from the builder when the store was
        // built.
        ShadowBoxStore store = Shadow.extract(real.getStore());
        return (EntityInfo<T>) store.infos.get(real.getEntityClass());
    }

    /** A field-by-field copy of an entity (null stays null). */
    @SuppressWarnings("unchecked")
    static <E> E copy(E entity) {
        if (entity == null) return null;
        // The entity class needs a no-argument constructor for this call.
        E copy = (E) ReflectionHelpers.callConstructor(entity.getClass());
        // Walks up the superclasses so inherited fields are copied too. The copy is shallow: a
        // field holding a list or other object refers to the same object in both.
        for (Class<?> c = entity.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    f.set(copy, f.get(entity));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return copy;
    }
}
