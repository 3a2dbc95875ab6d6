/*
 * Builds a new ServiceHelper from a Context and the number of pages reported by QuranInfo.
 */
package com.bb.aa.di;

import android.content.Context;

import com.app.core.info.QuranInfo;
import com.bb.aa.service.ServiceHelper;

public class ServiceModule {

    public static ServiceHelper provideService(Context context, QuranInfo quranInfo) {
        return new ServiceHelper(context, quranInfo.getNumberOfPages());
    }

}
