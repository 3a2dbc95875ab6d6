/*
 * Fresco Supplier that, on each get, hands the constructor's MemoryCacheParams to
 * FrescoInitTask.memoryParams and returns that same object.
 */
package com.bb.aa.qh;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.smart.religion.app.FrescoInitTask;

public final class MemoryCacheSupplier implements Supplier {

    public final MemoryCacheParams params;

    public MemoryCacheSupplier(MemoryCacheParams params) {
        this.params = params;
    }

    @Override
    public final Object get() {
        FrescoInitTask.memoryParams(params);
        return params;
    }

}
