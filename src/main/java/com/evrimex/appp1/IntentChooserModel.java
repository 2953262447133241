/*
 * Keeps one shared model per history file name; each model lists the activities that can handle a
 * query intent and ranks them by a record of past choices. getInstance creates or reuses the model
 * and, on its first use, schedules a HistoryReadTask on a single background thread. setIntent
 * fills the activity list from the package manager. chooseActivity and setDefaultActivity append
 * weighted HistoricalRecords, which are trimmed to the limit, queued for a HistoryWriteTask and
 * handed to the listener to re-sort the activities. historyLock guards both lists and the history
 * flags, and observers of this DataSetObservable hear of each change.
 */
package com.evrimex.appp1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class IntentChooserModel extends DataSetObservable {
    static final String TAG = IntentChooserModel.class.getSimpleName();

    private static final Object REGISTRY_LOCK = new Object();

    /**
     * Maps each history file name to its single model, keyed by the name as passed to getInstance
     * before any suffix is added; guarded by REGISTRY_LOCK.
     */
    private static final Map REGISTRY = new HashMap();

    /**
     * A single worker thread, so read and write tasks run one at a time in the order they were
     * submitted.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    final Object historyLock = new Object();

    final Context appContext;

    private final List activities = new ArrayList();

    final String historyFile;

    final List historyRecords = new ArrayList();

    private ChooserListener listener = new DefaultChooserListener(this, (byte) 0);

    private Intent queryIntent;

    private ChooserInterceptor interceptor;

    private int historyLimit = 50;

    /**
     * historyStale and historyDirty both start true, which lets the first getInstance call
     * schedule the read. After a write is queued, historyStale is true and historyDirty is false.
     */
    private boolean historyStale = true;

    private boolean historyLoaded = false;

    boolean historyDirty = true;

    /**
     * Created on the thread that constructs the model, so it is bound to that thread's Looper.
     */
    final Handler handler = new Handler();

    private IntentChooserModel(Context context, String historyFile) {
        this.appContext = context.getApplicationContext();
        // Appends the extension unless the name is null, empty or already ends in it: "recent"
        // becomes "recent.xml".
        if (!TextUtils.isEmpty(historyFile) && !historyFile.endsWith(".xml")) {
            this.historyFile = historyFile + ".xml";
        } else {
            this.historyFile = historyFile;
        }
    }

    public static IntentChooserModel getInstance(Context context, String historyFile) {
        synchronized (REGISTRY_LOCK) {
            IntentChooserModel dataModel = (IntentChooserModel) REGISTRY.get(historyFile);
            if (dataModel == null) {
                dataModel = new IntentChooserModel(context, historyFile);
                REGISTRY.put(historyFile, dataModel);
            }
            synchronized (dataModel.historyLock) {
                // The read is scheduled only when both flags are set, as they are on a new
                // instance. Setting historyLoaded here is what lets addHistoryRecord go on past
                // its check.
                if (dataModel.historyStale && dataModel.historyDirty) {
                    dataModel.historyStale = false;
                    dataModel.historyLoaded = true;

                    // With no file name, the model keeps its history in memory only and no read
                    // task is queued.
                    if (!TextUtils.isEmpty(dataModel.historyFile)) {
                        executor.execute(new HistoryReadTask(dataModel, (byte) 0));
                    }
                }
            }
            return dataModel;
        }
    }

    private boolean addHistoryRecord(HistoricalRecord historicalRecord) {
        synchronized (this.historyLock) {
            boolean added = this.historyRecords.add(historicalRecord);
            if (added) {
                this.historyDirty = true;

                trimHistory();

                // Once a record is added, the change is queued for a HistoryWriteTask and the
                // flags flip to historyDirty false and historyStale true.
                synchronized (this.historyLock) {
                    if (!this.historyLoaded) {
                        throw new IllegalStateException("No preceding call to #readHistoricalData");
                    }
                    if (this.historyDirty) {
                        this.historyDirty = false;
                        this.historyStale = true;

                        if (!TextUtils.isEmpty(this.historyFile))
                            executor.execute(new HistoryWriteTask(this, (byte) 0));
                    }
                }

                // Re-sorts the activity list against the updated history and notifies observers.
                notifyListener();
            }
            return added;
        }
    }

    /**
     * Lets the listener reorder the activities using a read-only view of the history, then
     * notifies observers. Does nothing when there is no listener or no activity.
     */
    final void notifyListener() {
        synchronized (this.historyLock) {
            if ((this.listener != null) && (!this.activities.isEmpty())) {
                this.listener.sortActivities(this.activities, Collections.unmodifiableList(this.historyRecords));

                notifyChanged();
            }
        }
    }

    // Drops the oldest records once the history grows past its limit.
    final void trimHistory() {
        // With the limit of 50 and 53 records, delta is 3, so index 0 is removed three times.
        // addHistoryRecord appends new records at the end, which places older ones at the front.
        List history = this.historyRecords;
        int sz = history.size();
        int delta = sz - this.historyLimit;
        if (delta <= 0) {
            return;
        }

        this.historyDirty = true;
        for (int i = 0; i < delta; i++) {
            history.remove(0);
        }
    }

    public final int getActivityCount() {
        synchronized (this.historyLock) {
            return this.activities.size();
        }
    }

    /**
     * Matches by reference, not by equality, and returns -1 when the ResolveInfo is not in the
     * current list.
     */
    public final int getActivityIndex(ResolveInfo resolveInfo) {
        List activities = this.activities;
        int count = activities.size();
        for (int i = 0; i < count; i++) {
            ActivityEntry activity = (ActivityEntry) activities.get(i);
            if (activity.resolveInfo == resolveInfo)
                return i;
        }
        return -1;
    }

    public final ResolveInfo getActivity(int index) {
        synchronized (this.historyLock) {
            ActivityEntry act = (ActivityEntry) this.activities.get(index);
            return act.resolveInfo;
        }
    }

    public final void setIntent(Intent intent) {
        synchronized (this.historyLock) {
            // Passing the same Intent object leaves the list untouched; any other object, even an
            // equal one, triggers a fresh package manager query.
            if (this.queryIntent == intent) {
                return;
            }
            this.queryIntent = intent;

            this.activities.clear();
            if (this.queryIntent != null) {
                List activities = this.appContext.getPackageManager().queryIntentActivities(this.queryIntent, 0);
                int count = activities.size();
                for (int i = 0; i < count; i++)
                {
                    ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
                    ActivityEntry activity = new ActivityEntry(this, resolveInfo);
                    this.activities.add(activity);
                }

                // When the query matched nothing, notifyListener returns without notifying
                // observers.
                notifyListener();
            } else {
                // A null intent empties the list and notifies observers directly, skipping the
                // listener.
                notifyChanged();
            }
        }
    }

    public final void setInterceptor(ChooserInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public final Intent chooseActivity(int index) {
        ActivityEntry chooseActivity = (ActivityEntry) this.activities.get(index);
        ComponentName chooseName = new ComponentName(chooseActivity.resolveInfo.activityInfo.packageName,
                chooseActivity.resolveInfo.activityInfo.name);
        // Copies the query intent and makes it explicit by targeting the chosen activity's package
        // and class.
        Intent chooseIntent = new Intent(this.queryIntent);
        chooseIntent.setComponent(chooseName);
        if (this.interceptor != null) {
            // If the interceptor asks to intercept, this returns null and no history is recorded.
            if (this.interceptor.shouldIntercept()) {
                return null;
            }
        }
        // Each ordinary choice is recorded with weight 1.0 and the current time.
        this.addHistoryRecord(new HistoricalRecord(chooseName, System.currentTimeMillis(), 1.0f));
        return chooseIntent;
    }

    /**
     * Returns the entry at the head of the current order, or null when the list is empty.
     */
    public final ResolveInfo getDefaultActivity() {
        synchronized (this.historyLock) {
            if (!this.activities.isEmpty()) {
                ActivityEntry act = (ActivityEntry) this.activities.get(0);
                return act.resolveInfo;
            }
        }
        return null;
    }

    public final void setDefaultActivity(int index) {
        ActivityEntry newDefaultEntry = (ActivityEntry) this.activities.get(index);
        ActivityEntry firstEntry = (ActivityEntry) this.activities.get(0);
        // The record weight is the first entry's weight minus the chosen entry's weight, plus 5:
        // with weights 3 and 1 it is 3 - 1 + 5 = 7. The weight falls back to 1.0 when the first
        // entry is null.
        float weight = (firstEntry != null) ? firstEntry.weight - newDefaultEntry.weight + 5.0f : 1.0f;
        ComponentName defaultName = new ComponentName(newDefaultEntry.resolveInfo.activityInfo.packageName,
                newDefaultEntry.resolveInfo.activityInfo.name);
        addHistoryRecord(new HistoricalRecord(defaultName, System.currentTimeMillis(), weight));
    }
}
