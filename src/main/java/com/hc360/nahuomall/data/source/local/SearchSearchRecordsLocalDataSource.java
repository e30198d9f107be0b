package com.hc360.nahuomall.data.source.local;

import android.text.TextUtils;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.data.MyObjectBox;
import com.hc360.nahuomall.data.SearchHistoryRecord;
import com.hc360.nahuomall.data.source.SearchRecordsDataSource;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Search history kept in an ObjectBox box. Ids grow with each put, so the newest record has the
 * highest id; a keyword is stored once, under the id of its latest save.
 */
public class SearchSearchRecordsLocalDataSource implements SearchRecordsDataSource {

    private static SearchSearchRecordsLocalDataSource INSTANCE = null;
    private final Box<SearchHistoryRecord> mRecordBox;

    private SearchSearchRecordsLocalDataSource() {
        BoxStore boxStore = MyObjectBox.builder().androidContext(App.getInstance()).build();
        mRecordBox = boxStore.boxFor(SearchHistoryRecord.class);
    }

    public static SearchSearchRecordsLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SearchSearchRecordsLocalDataSource();
        }
        return INSTANCE;
    }

    /**
     * Emits all records once, newest first, as the search screen shows them.
     */
    @Override
    public Flowable<List<SearchHistoryRecord>> getRecords() {
        return Flowable.fromCallable(new Callable<List<SearchHistoryRecord>>() {
            @Override
            public List<SearchHistoryRecord> call() {
                List<SearchHistoryRecord> records = mRecordBox.getAll();
                Collections.reverse(records);
                return records;
            }
        });
    }

    /**
     * An older record with the same keyword is removed first, so a repeated search moves the
     * keyword to the front, as the search screen does with its list.
     */
    @Override
    public void saveRecord(SearchHistoryRecord record) {
        deleteRecord(record.getKeyword());
        mRecordBox.put(record);
    }

    public void removeRecord(SearchHistoryRecord record) {
        mRecordBox.remove(record);
    }

    @Override
    public void deleteRecord(String recordName) {
        for (SearchHistoryRecord item : mRecordBox.getAll()) {
            if (TextUtils.equals(item.getKeyword(), recordName)) {
                mRecordBox.remove(item);
            }
        }
    }

    @Override
    public void clearRecords() {
        mRecordBox.removeAll();
    }

    @Override
    public Flowable<Optional<SearchHistoryRecord>> getRecord(final String recordName) {
        return Flowable.fromCallable(new Callable<Optional<SearchHistoryRecord>>() {
            @Override
            public Optional<SearchHistoryRecord> call() {
                for (SearchHistoryRecord item : mRecordBox.getAll()) {
                    if (TextUtils.equals(item.getKeyword(), recordName)) {
                        return Optional.of(item);
                    }
                }
                return Optional.empty();
            }
        });
    }
}
