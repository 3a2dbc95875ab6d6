/*
 * Background WorkManager job that readies Quran data on the device. The constructor injects the
 * helpers. doWork then probes whether the data directory is writable and has the storage helper
 * prepare the data. On the first run it also saves a default translation, original version and
 * phonetic as the selected ones. A stored flag makes later runs skip that seeding, and every run
 * that returns reports success.
 */
package com.garvalix.labs.androidquran.presenter.quran;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.core.cache.Cache2;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.QuranUtils;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.LogUtils;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.OriginalVersionData;
import com.garvalix.labs.androidquran.model.PhoneticData;
import com.garvalix.labs.androidquran.model.TranslationData;

import java.io.File;

public class StartWorker extends Worker {

    public Context context;
    /**
     * Nothing in this class assigns these except the inject call in the constructor, so they stay
     * null if that call leaves them unset.
     */
    public QuranSettings storageHelper;
    public AppPreferences preferences;
    public Cache2 downloadHelper;

    public StartWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // Injection fills storageHelper, preferences and downloadHelper, so it must finish
        // before doWork uses them.
        QuranApplicationHelper.Companion.get().applicationComponent.inject(this);
    }

    // Checks that the data directory is writable by creating and deleting a temporary file
    public final boolean canWrite(Context context) {
        // A null directory leaves nothing to probe, so the check fails at once.
        String dir = storageHelper.getQuranDataDir(context);
        if (dir == null) {
            return false;
        }
        try {
            File folder = new File(dir);
            // A missing folder is accepted only when isDataPresent reports the "_1260" data;
            // otherwise the method returns false without creating anything.
            if (!folder.exists() && !storageHelper.isDataPresent(context, "_1260")) {
                return false;
            }
            // The name is the current time in milliseconds, so if a file with that name already
            // exists, createNewFile returns false and so does this method.
            File file = new File(dir, "" + System.currentTimeMillis());
            if (file.createNewFile()) {
                // The probe file is removed right away. The delete result is ignored, so true is
                // returned even if the delete fails.
                file.delete();
                return true;
            }
            return false;
        } catch (Exception e) {
        }
        // Any exception thrown while probing, such as an IOException from createNewFile, ends up
        // here as false.
        return false;
    }

    @NonNull
    @Override
    public Result doWork() {

        LogUtils.logDebug("StartWorker doWork");

        canWrite(context);

        LogUtils.logDebug("quran canWrite");

        storageHelper.prepareQuranData(context);

        // Uses FALSE as the default value, so on a fresh install, where the key has never been
        // written, the seeding branch runs.
        boolean shouldInsertToTranslationDb1 = PreferenceStore.getInstance().get("INSERTED_TO_TRANSLATION_DB_1", Boolean.FALSE);
        if (!shouldInsertToTranslationDb1) {
            TranslationData translation = new TranslationData();
            // The fixed id -999 is also passed to markTranslationDownloaded, so the selection and
            // the downloaded mark refer to the same translation.
            translation.setId(-999);
            translation.setName(BaseApp.getInstance().getResources().getString(R.string.str_default_translation));
            translation.setLanguage(context.getResources().getString(R.string.str_language_indo));
            preferences.setSelectedTranslation(translation);
            QuranUtils.markTranslationDownloaded(translation.getId());

            OriginalVersionData originalVersionData = new OriginalVersionData();
            originalVersionData.setId(0);
            originalVersionData.setDbName("quran_kemenag");
            originalVersionData.setName(context.getResources().getString(R.string.str_original_version));
            originalVersionData.setTranslationName(context.getResources().getString(R.string.str_original_translation));
            preferences.setSelectedOriginal(originalVersionData);

            PhoneticData phoneticData = new PhoneticData();
            phoneticData.setId(1);
            phoneticData.setDbName("indonesian_phonetic.db");
            phoneticData.setName(context.getResources().getString(R.string.str_asian_phonetic));
            preferences.setSelectedPhonetic(phoneticData);

            // Set only after all three selections are saved, so if any earlier step throws, the
            // flag stays false and the next run repeats the seeding.
            PreferenceStore.getInstance().put("INSERTED_TO_TRANSLATION_DB_1", Boolean.TRUE);
            LogUtils.logDebug("myquran quran.en.haleem.db 从assets拷贝成功，插入数据库");
        } else {
            LogUtils.logDebug("myquran quran.en.haleem.db 之前已从assets拷贝，不执行插入数据库");
        }

        return Result.success();
    }
}
