package com.evrimex.appp1;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the history file that HistoryWriteTask wrote into the model's history, then has the model
 * re-sort its activities on its handler. A missing file is an empty history.
 */
final class HistoryReadTask implements Runnable {
    final IntentChooserModel model;

    /**
     * The byte parameter is ignored.
     */
    HistoryReadTask(IntentChooserModel model, byte unused) {
        this.model = model;
    }

    @Override
    public final void run() {
        List records = new ArrayList();
        try {
            InputStream in = model.appContext.openFileInput(model.historyFile);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                // Only historical-record start tags are read. The root element and any other
                // elements are passed over.
                for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                    if (type == XmlPullParser.START_TAG && "historical-record".equals(parser.getName())) {
                        // Records are kept in file order, which is oldest first, the order
                        // HistoryWriteTask writes them.
                        records.add(new HistoricalRecord(
                                ComponentName.unflattenFromString(parser.getAttributeValue(null, "activity")),
                                Long.parseLong(parser.getAttributeValue(null, "time")),
                                Float.parseFloat(parser.getAttributeValue(null, "weight"))));
                    }
                }
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            // Nothing has been chosen yet.
        } catch (IOException | XmlPullParserException e) {
            // Records parsed before the error are still merged below.
            Log.e(IntentChooserModel.TAG, "Error reading history file " + model.historyFile, e);
        }
        // Held only for the merge, so that choices recorded meanwhile are not lost or interleaved.
        synchronized (model.historyLock) {
            // Choices made while the file was read are newer, so the file's records go before them.
            model.historyRecords.addAll(0, records);
        }
        // Sorting happens on the model's handler, not on the thread that read the file.
        model.handler.post(new Runnable() {
            @Override
            public void run() {
                model.notifyListener();
            }
        });
    }
}
