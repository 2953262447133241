/*
 * Robolectric tests of IntentChooserModel against three fake share targets, Mail, Notes and Chat,
 * registered in that order for a text/plain ACTION_SEND before each test. They check that a chosen
 * activity is written to a history file and read back by another model. They check that
 * setDefaultActivity moves an activity to the front, and that an interceptor returning true stops
 * a choice.
 */
package com.evrimex.appp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IntentChooserModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");

    /**
     * Names derive from name: Mail gives package org.example.Mail, class org.example.Mail.Share
     * and label Mail. ViewerTest reuses this helper.
     */
    static ResolveInfo target(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example." + name;
        info.activityInfo.name = "org.example." + name + ".Share";
        info.nonLocalizedLabel = name;
        return info;
    }

    @Before
    public void installTargets() {
        for (String name : new String[] {"Mail", "Notes", "Chat"}) {
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(send, target(name));
        }
    }

    private static String first(IntentChooserModel model) {
        return model.getDefaultActivity().activityInfo.packageName;
    }

    @Test
    public void theWrittenHistoryIsReadBackByAModelOnTheSameFile() throws Exception {
        IntentChooserModel writer = IntentChooserModel.getInstance(context, "history");
        writer.setIntent(send);
        // Index 2 is Chat; the history appears off the main thread, so the test waits for
        // history.xml to exist.
        writer.chooseActivity(2);
        Screens.waitFor(() -> context.getFileStreamPath("history.xml").exists());

        // The reader names the file history.xml while the writer named it history; the test
        // expects both to reach the same file.
        final IntentChooserModel reader = IntentChooserModel.getInstance(context, "history.xml");
        // A copy of the intent, not the same object, must still bring in the history and rank Chat
        // first.
        reader.setIntent(new Intent(send));
        Screens.waitFor(() -> "org.example.Chat".equals(first(reader)));
        assertEquals(1, reader.historyRecords.size());
    }

    @Test
    public void theDefaultActivityOutweighsTheFormerFirstAndTiesKeepTheQueryOrder() {
        IntentChooserModel model = IntentChooserModel.getInstance(context, "default");
        model.setIntent(send);
        assertEquals("org.example.Mail", first(model));
        // Moving index 1 (Notes) to the front gives Notes, Mail, Chat. Index 2 is then Chat, and
        // raising it gives Chat, Notes, Mail.
        model.setDefaultActivity(1);
        assertSame(model.getActivity(0), model.getDefaultActivity());
        assertEquals("org.example.Notes", first(model));
        model.setDefaultActivity(2);
        assertEquals(Arrays.asList("org.example.Chat", "org.example.Notes", "org.example.Mail"),
                Arrays.asList(model.getActivity(0).activityInfo.packageName,
                        model.getActivity(1).activityInfo.packageName, model.getActivity(2).activityInfo.packageName));
    }

    @Test
    public void anInterceptedChoiceReturnsNothingAndRecordsNothing() {
        IntentChooserModel model = IntentChooserModel.getInstance(context, "intercepted");
        model.setIntent(send);
        // The interceptor answers true, so the choice is dropped: no Intent, no record, and Mail
        // stays first.
        model.setInterceptor(() -> true);
        assertNull(model.chooseActivity(2));
        assertEquals(0, model.historyRecords.size());
        assertEquals("org.example.Mail", first(model));
    }
}
