/*
 * Declares a component with one inject method for each of four module types, created through a
 * nested Builder that takes an ArrayHolder through setModule and then yields the component from
 * build.
 */
package com.app.di;

import com.bb.aa.factory.ArrayHolder;
import com.garvalix.fragment.DialogModule;
import com.garvalix.fragment.MainModule;
import com.garvalix.fragment.ReaderModule;
import com.garvalix.fragment.SettingsModule;

/**
 * <pre>
 * ApplicationComponent
 * </pre>
 *
 */
@SuppressWarnings("WeakerAccess")
public interface AppComponent {

    void inject(MainModule object);

    void inject(ReaderModule object);

    void inject(SettingsModule object);

    void inject(DialogModule object);

    interface Builder {

        /**
         * 设置对应的module
         */
        Builder setModule(ArrayHolder module);

        AppComponent build();
    }
}
