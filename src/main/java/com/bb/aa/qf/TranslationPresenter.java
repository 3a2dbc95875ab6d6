/*
 * Loads the translation list for a TranslationsCallback view. On success, fetchTranslations passes
 * the fetched list through deliverTranslations to showTranslations. That method flags entries
 * whose database file exists, sorts a copy, and puts a built-in default translation first. On
 * failure the view gets a list holding only that default. Each delivery first checks that the view
 * is not null.
 */
package com.bb.aa.qf;

import com.bb.aa.ha.JsonCallback;
import com.bb.aa.lf.TranslationFetcher;
import com.bb.aa.translation.TranslationsCallback;
import com.bb.aa.core.QuranUtils;
import com.bb.aa.util.CollectionUtils;
import com.base.lib.mvp.BasePresenter;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.TranslationData;
import com.garvalix.labs.androidquran.model.TranslationResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.bb.aa.urlpicker.ApiHostConfig;

public class TranslationPresenter extends BasePresenter<TranslationsCallback> {

    /**
     * Static bridge that lets the anonymous callback in fetchTranslations hand its raw list to
     * showTranslations.
     */
    public static void deliverTranslations(TranslationPresenter presenter, List list) {
        presenter.showTranslations(list);
    }

    /**
     * Builds the built-in entry with id -999 and recommend 1, which heads every list sent to the
     * view. Its name and translator come from string resources.
     */
    public final TranslationData createDefaultTranslation(){
        TranslationData data = new TranslationData();
        data.setName(BaseApp.getInstance().getResources().getString(R.string.str_default_translation));
        data.setId(-999);
        data.setRecommend(1);
        data.setTranslator(BaseApp.getInstance().getResources().getString(R.string.str_language_indo));
        data.setIcon(ApiHostConfig.contentUrl("https://cdn.app.example/app/local/icon/indonesian.png"));
        return data;
    }

    /**
     * Sets the download flag on the passed objects themselves when their file exists. It then
     * returns a sorted copy and leaves the caller's list order as it was. Entries without a file
     * keep whatever flag they already had.
     */
    public final List<TranslationData> prepareTranslations(List<TranslationData> translations){
        for (TranslationData t : translations){
            if (isDownloaded(t)){
                t.setDownload(true);
            }
        }
        List<TranslationData> copies = new ArrayList<>(translations);
        Collections.sort(copies);
        return copies;
    }

    public void fetchTranslations(){
        TranslationFetcher fetcher = new TranslationFetcher();
        fetcher.fetch(new JsonCallback<TranslationResponse>() {
            @Override
            public void onSuccess(TranslationResponse response) {
                List<TranslationData> results = response.getData();
                deliverTranslations(TranslationPresenter.this, results);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                List<TranslationData> fallback = new ArrayList<>();
                fallback.add(createDefaultTranslation());
                if (getView() != null) {
                    getView().onTranslationsLoaded(fallback);
                }
            }
        });
    }

    /**
     * Show translation to UI
     */
    public final void showTranslations(List<TranslationData> translations){
        // A null or empty result sends nothing to the view, unlike the failure path.
        if(CollectionUtils.isCollectionNotEmpty(translations)) {
            List<TranslationData> tmpList = prepareTranslations(translations);
            // The default is inserted after sorting, so it stays at index 0 whatever the sort
            // order is.
            tmpList.add(0, createDefaultTranslation());
            if (getView() != null) {
                getView().onTranslationsLoaded(tmpList);
            }
        }
    }

    /**
     * Looks for the database file named by QuranUtils in the app's databases directory. A null
     * input counts as not downloaded.
     */
    public final boolean isDownloaded(TranslationData mTranslationData) {
        if (mTranslationData != null) {
            final String localName = QuranUtils.getTranslationDbName(mTranslationData);
            String dbDir = QuranUtils.getDatabasesDir(BaseApp.getInstance());
            return new File(dbDir + File.separator + localName).exists();
        }
        return false;
    }
}
