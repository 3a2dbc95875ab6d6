/*
 * Dagger factory that wraps a Context provider and builds a new Session for that context on each
 * get().
 */
package com.app.core.session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new Session for the current context.
 */
public final class SessionFactory implements Factory<Session> {
    public final Provider<Context> contextProvider;

    public SessionFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Session get() {
        // Session keeps only the application context of what it is given, so an activity context
        // passed in here is not held.
        return new Session(contextProvider.get());
    }

    public static SessionFactory create(Provider<Context> contextProvider) {
        return new SessionFactory(contextProvider);
    }
}
