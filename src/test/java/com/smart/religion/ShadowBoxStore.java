package com.smart.religion;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.EntityInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric's part for ObjectBox's BoxStore, whose store is native code (a library per machine)
 * that the tests don't load: a store built from BoxStoreBuilder knows the builder's entities and
 * hands out one Box per entity class; ShadowBox keeps that box's objects in memory.
 */
@Implements(BoxStore.class)
public class ShadowBoxStore {
    @RealObject
    BoxStore real;
    final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    @Implementation
    protected void __constructor__(BoxStoreBuilder builder) {
        List<EntityInfo<?>> list = ReflectionHelpers.getField(builder, "entityInfoList");
        for (EntityInfo<?> info : list) infos.put(info.getEntityClass(), info);
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected <T> EntityInfo<T> getEntityInfo(Class<T> entityClass) {
        return (EntityInfo<T>) infos.get(entityClass);
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (!infos.containsKey(entityClass)) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> ReflectionHelpers.callConstructor(Box.class,
                ClassParameter.from(BoxStore.class, real), ClassParameter.from(Class.class, c)));
    }

    @Implementation
    protected void close() {
        ReflectionHelpers.setField(real, "closed", true);
    }
}
