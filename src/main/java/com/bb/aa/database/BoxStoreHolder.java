/*
 * Keeps one process-wide ObjectBox store. init first runs migrateIfNeeded, which deletes the
 * objectbox directory under the app's files dir when the saved version is below the live constant.
 * It then builds the store from ObjectBoxModel only while boxStore is still null. getBoxStore
 * returns null until an init call succeeds.
 */
package com.bb.aa.database;

import android.app.Application;
import io.objectbox.BoxStoreBuilder;
import com.bb.aa.util.LogUtils;
import io.objectbox.BoxStore;
import java.io.File;
import com.blankj.utilcode.util.FileUtils;
import com.app.core.prefs.PreferenceStore;




/**
 * 方便切换数据库版本
 */
public final class BoxStoreHolder {
    //因某种原因发生数据库变更时，升级此版本
    //只支持往大升  不可降级
    //升级版本时清除数据（objectbox文件）
    private static final int OBJECT_BOX_VERSION_LIVE = 1;

    public static final BoxStoreHolder INSTANCE = new BoxStoreHolder();
    public static final BoxStoreHolder instance = INSTANCE;
    public static BoxStore boxStore;

    public final void migrateIfNeeded(Application application) {
        Object stored = PreferenceStore.getInstance().get("OBJECT_BOX_VERSION");
        // 没有保存过版本时按 1 处理
        int old = stored instanceof Integer ? (Integer) stored : 1;
        // With the live value 1 and an unsaved version read as 1, this branch is skipped. Raising
        // the constant to 2 saves 2 first, then deletes the files.
        if(OBJECT_BOX_VERSION_LIVE > old){
            //不兼容处理：删除旧的 objectbox
            PreferenceStore.getInstance().put("OBJECT_BOX_VERSION", OBJECT_BOX_VERSION_LIVE);
            FileUtils.delete(new File(application.getFilesDir(),"objectbox"));
        }
    }
    public static BoxStore getBoxStore() {
        return boxStore;
    }
    public final void init(Application application){
        LogUtils.logDebug("ObjectBox: boxStore init");
        try {
            migrateIfNeeded(application);
            if(boxStore == null) {
                BoxStoreBuilder builder = ObjectBoxModel.createBoxStoreBuilder();
                builder.androidContext(application);
                boxStore = builder.build();
            }
        }catch (Exception e){
            // Any failure, migration included, is only logged, so boxStore stays null and a later
            // init call tries again.
            if(LogUtils.enabled){ LogUtils.logDebug("ObjectBox: boxStore异常："+e.getLocalizedMessage()); }
        }
    }



}
