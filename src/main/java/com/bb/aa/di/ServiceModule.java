package com.bb.aa.di;

import android.content.Context;

import com.bb.aa.data.QuranInfo;
import com.bb.aa.service.ServiceHelper;

public class ServiceModule {

    /**
     * Static, so ServiceFactory can call it without a module instance.
     */
    public static ServiceHelper provideService(Context context, QuranInfo config) {
        return new ServiceHelper(context, config.getNumberOfPages());
    }

}
