package com.evrimex.appp1;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the model's history records to its history file as XML, one historical-record element
 * each, oldest first. HistoryReadTask reads this format back.
 */
final class HistoryWriteTask implements Runnable {
    final IntentChooserModel model;

    /**
     * The byte parameter is ignored.
     */
    HistoryWriteTask(IntentChooserModel model, byte unused) {
        this.model = model;
    }

    @Override
    public final void run() {
        // The records are copied under the lock, so the file is written without holding it.
        List records;
        synchronized (model.historyLock) {
            records = new ArrayList(model.historyRecords);
        }
        try {
            // MODE_PRIVATE replaces the file instead of appending, so the file always holds the
            // full list.
            OutputStream out = model.appContext.openFileOutput(model.historyFile, Context.MODE_PRIVATE);
            try {
                XmlSerializer serializer = Xml.newSerializer();
                serializer.setOutput(out, "UTF-8");
                // The encoding must match the one HistoryReadTask passes to setInput.
                serializer.startDocument("UTF-8", true);
                serializer.startTag(null, "historical-records");
                for (Object record : records) {
                    HistoricalRecord historicalRecord = (HistoricalRecord) record;
                    serializer.startTag(null, "historical-record");
                    // flattenToString is the inverse of the unflattenFromString used when reading.
                    serializer.attribute(null, "activity", historicalRecord.activity.flattenToString());
                    serializer.attribute(null, "time", String.valueOf(historicalRecord.time));
                    // String.valueOf writes text that Float.parseFloat reads back, for example 1.0
                    // as "1.0".
                    serializer.attribute(null, "weight", String.valueOf(historicalRecord.weight));
                    serializer.endTag(null, "historical-record");
                }
                serializer.endTag(null, "historical-records");
                serializer.endDocument();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failed write is only logged. The history in memory is left as it was.
            Log.e(IntentChooserModel.TAG, "Error writing history file " + model.historyFile, e);
        }
    }
}
