/*
 * Exposes search history through one lazily created shared instance. Reads, saves, removal and
 * clearing are forwarded to a local data source that is fetched once in the private constructor.
 */
package com.hc360.nahuomall.data.source;

import com.hc360.nahuomall.data.SearchHistoryRecord;
import com.hc360.nahuomall.data.source.local.SearchSearchRecordsLocalDataSource;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Optional;

public class SearchRecordsRepository implements SearchRecordsDataSource {

    /**
     * The shared instance; null until the first getInstance call and again after destroyIntance.
     */
    private static SearchRecordsRepository INSTANCE = null;
    private SearchSearchRecordsLocalDataSource mLocalDataSource;

    private SearchRecordsRepository() {
        mLocalDataSource = SearchSearchRecordsLocalDataSource.getInstance();
    }

    /**
     * After this call, the next getInstance builds a new repository, which fetches the local
     * source again; objects still holding the old instance keep using it.
     */
    public static void destroyIntance() {
        INSTANCE = null;
    }


    public static SearchRecordsRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SearchRecordsRepository();
        }
        return INSTANCE;
    }

    @Override
    public void clearRecords() {
        mLocalDataSource.clearRecords();
    }

    @Override
    public Flowable<List<SearchHistoryRecord>> getRecords() {
        return mLocalDataSource.getRecords();
    }

    /**
     * Not part of SearchRecordsDataSource, so callers need the concrete repository type to remove
     * a record by object.
     */
    public void removeRecord(SearchHistoryRecord record) {
        mLocalDataSource.removeRecord(record);
    }

    @Override
    public void saveRecord(SearchHistoryRecord record) {
        mLocalDataSource.saveRecord(record);
    }

    @Override
    public void deleteRecord(String recordName) {

    }

    @Override
    public Flowable<Optional<SearchHistoryRecord>> getRecord(String recordName) {
        return null;
    }
}
