/*
 * Supplies application-wide objects from the held Application: the Application itself as Context,
 * its cache directory, the default Display, that display's pixel size, a LocaleSettings that
 * DataStore builds from the size, and the AppPreferences instance. The provide methods chain: a
 * Display from provideDisplay feeds provideScreenSize, whose DisplaySize feeds provideScreenInfo.
 */
package com.bb.aa.di;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.bb.aa.display.DataStore;
import com.bb.aa.display.DisplaySize;
import com.bb.aa.display.LocaleSettings;
import com.bb.aa.core.AppPreferences;

import java.io.File;

public class ApplicationModule {

    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public Context provideContext() { return this.application; }

    public File provideCacheDir() { return this.application.getCacheDir(); }


    public Display provideDisplay(Context context) {
        return ((WindowManager)context.getSystemService(
                        Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public DisplaySize provideScreenSize(Display display){
        Point size = new Point();
        // On API 17 and later the full physical size is read, including system bars; older
        // versions fall back to getSize, which leaves out decor areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        return new DisplaySize(size.x, size.y);
    }

    public LocaleSettings provideScreenInfo(DataStore dataStore, DisplaySize displaySize) {
        return dataStore.createDisplayConfig(displaySize);
    }


    public AppPreferences provideStore() {
        return AppPreferences.getInstance(application);
    }

}
