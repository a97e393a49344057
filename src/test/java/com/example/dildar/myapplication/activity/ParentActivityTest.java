/*
 * Checks behaviour MainActivity gets from ParentActivity: date and time pickers that write into an
 * edit field, message notifications gathered into one notification whose tap comes back through
 * onNewIntent, and the crash handler installed at start. launch points the app at the backend's
 * database and runs the activity through setup. It returns the controller so that tests can also
 * recreate the activity or hand it a new intent.
 */
package com.example.dildar.myapplication.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.dildar.myapplication.Backend;
import com.example.dildar.myapplication.Files.CustomExceptionHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParentActivityTest {

    static ActivityController<MainActivity> launch() throws Exception {
        Backend.useDatabase("");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void pickedDateAndTimeLandInTheFieldInTheCodesFormat() throws Exception {
        MainActivity activity = launch().get();
        AppCompatEditText date = new AppCompatEditText(activity);
        // The picker is added to the platform fragment manager, not the support one, so that
        // manager's pending transactions must run before the tag can be found.
        activity.showDateDialogue(date, null, null);
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("Datepickerdialog"));
        // Months arrive zero-based: 0 gives "01" and 10 gives "11", each padded to two digits like
        // the day.
        activity.onDateSet(null, 2026, 0, 5);
        assertEquals("2026-01-05", date.getText().toString());
        activity.onDateSet(null, 2026, 10, 25);
        assertEquals("2026-11-25", date.getText().toString());

        AppCompatEditText time = new AppCompatEditText(activity);
        activity.showTimeDialogue(time);
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("Timepickerdialog"));
        activity.onTimeSet(null, 9, 5, 0);
        assertEquals("09:05", time.getText().toString());
        // With isMintOption at 0 the minutes are dropped, so 14:45 is written as 14:00.
        activity.isMintOption = 0;
        activity.onTimeSet(null, 14, 45, 0);
        assertEquals("14:00", time.getText().toString());
    }

    @Test
    public void messagesShareOneNotificationWhoseTapReachesCallNotificationFragment() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // The message list and the status are static, so they are reset to keep messages from
        // earlier tests out of this notification.
        ParentActivity.messageNotifications.clear();
        ParentActivity.activityStatus = 0;
        activity.callNotification(new JSONObject().put("fname", "Ali").put("text", "Hi").put("tag", 1));
        activity.callNotification(new JSONObject().put("fname", "Ayse").put("text", "Hello").put("tag", 2));
        // With activityStatus at -1 the third message must be dropped, which keeps the inbox at
        // two lines.
        ParentActivity.activityStatus = -1;
        activity.callNotification(new JSONObject().put("fname", "Can").put("text", "Dropped").put("tag", 3));

        NotificationManager manager = (NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertArrayEquals(new CharSequence[]{"Ali: Hi", "Ayse: Hello"},
                notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES));
        // The inbox lines keep every message as "name: text", while the main text is only the
        // latest message.
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        ShadowLog.clear();
        // newIntent delivers the tap as the system would. The activity must log the data extra
        // under the tag dataComing and leave the intent's action as an empty string.
        controller.newIntent(tap);
        assertEquals(new JSONObject(tap.getStringExtra("data")).toString(),
                ShadowLog.getLogsForTag("dataComing").get(0).msg);
        assertEquals("", activity.getIntent().getAction());
    }

    @Test
    public void anUncaughtExceptionIsWrittenAndPassedOnByTheOneInstalledHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        // A recording handler is set first, so the one that the activity installs has a previous
        // handler to pass the exception on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> passedOn.add(throwable));
        try {
            ActivityController<MainActivity> controller = launch();
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(installed instanceof CustomExceptionHandler);
            // Recreating runs the start-up code again. The same handler instance must remain, so
            // it is not wrapped around itself.
            controller.recreate();
            assertSame(installed, Thread.getDefaultUncaughtExceptionHandler());

            RuntimeException crash = new RuntimeException("wallpaper crash");
            installed.uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), passedOn);
            // The handler writes a file whose name starts with crash- into the app's files
            // directory, holding the exception text.
            File[] written = controller.get().getFilesDir().listFiles((dir, name) -> name.startsWith("crash-"));
            assertEquals(1, written.length);
            assertTrue(Files.readString(written[0].toPath()).contains("java.lang.RuntimeException: wallpaper crash"));
        } finally {
            // Restoring the earlier default handler keeps this process-wide setting from reaching
            // other tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
