/*
 * Factory for PageCheckManager with no dependencies. The single factory object lives in the nested
 * holder, and get returns a new PageCheckManager on every call.
 */
package com.bb.aa.core;

import dagger.internal.Factory;

public final class PageCheckManagerFactory implements Factory<PageCheckManager> {
    @Override
    public PageCheckManager get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        public static final PageCheckManagerFactory instance = new PageCheckManagerFactory();
        
        public static PageCheckManagerFactory getInstance() {
            return instance;
        }
    }

    public static PageCheckManagerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static PageCheckManager newInstance() {
        return new PageCheckManager();
    }
}
