/*
 * Contract for a reader component whose builder takes a TranslationModule before build; the built
 * component is attached to a PagerActivity and exposes an AppComponent.Builder.
 */
package com.app.core.reader;

import com.app.di.AppComponent;
import com.bb.aa.di3.TranslationModule;
import com.garvalix.labs.androidquran.ui.PagerActivity;

public interface ReaderComponent {
    interface ReaderComponentBuilder {
        ReaderComponent build();

        ReaderComponentBuilder setModule(TranslationModule module);
    }

    void attach(PagerActivity pagerActivity);

    AppComponent.Builder getComponentBuilder();
}
