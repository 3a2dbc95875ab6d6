/*
 * Makes an activity's window translucent at runtime by calling Activity's non-public
 * convertToTranslucent method through reflection. From Lollipop on, the form that takes
 * ActivityOptions is used and is passed the activity's own options; earlier versions call the
 * single-argument form. Any reflection failure is swallowed, and the window is left unchanged.
 */
package com.bb.aa.hb;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class TranslucentHelper {

    public static void setTranslucent(Activity activity) {
        // The API level decides which convertToTranslucent signature to look up, because the two
        // forms take different parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentWithOptions(activity);
        } else {
            setTranslucentLegacy(activity);
        }
    }

    /**
     * 有options的透明方式，用在Android L 以上设备中。
     */
    public static void setTranslucentWithOptions(Activity activity) {
        try {
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            // The activity's current options are read so they can be passed back unchanged to the
            // conversion.
            Object options = getActivityOptions.invoke(activity);

            Class[] classes = Activity.class.getDeclaredClasses();
            Class<?> aClass = null;
            for (Class cls : classes) {
                // The listener type is not public, so it is found by name among Activity's nested
                // classes; if several match, the last one wins.
                if (cls.getSimpleName().contains("TranslucentConversionListener")) {
                    aClass = cls;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", aClass, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // A null listener means no completion callback is requested.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 没有有options的透明方式，用在老版本中
     */
    public static void setTranslucentLegacy(Activity activity) {
        try {
            Class[] classes = Activity.class.getDeclaredClasses();
            Class<?> aClass = null;
            for (Class cls : classes) {
                if (cls.getSimpleName().contains("TranslucentConversionListener")) {
                    aClass = cls;
                }
            }
            // 获得convertToTranslucent的方法对象
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", aClass);
            // Access must be forced because the method is not public.
            convertToTranslucent.setAccessible(true);
            // 转换成透明的
            convertToTranslucent.invoke(activity, new Object[]{null});
        } catch (Throwable ignored) {
        }
    }
}
