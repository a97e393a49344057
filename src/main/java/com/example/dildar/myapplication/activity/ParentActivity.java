/*
 * Base activity that other screens extend to share fragment navigation, date and time pickers that
 * write formatted text into an edit field, and message notifications. onCreate installs a
 * process-wide uncaught exception handler once. Each picker method stores its target field and
 * shows a library dialog, which later calls onDateSet or onTimeSet with the stored field as the
 * place to write, so a show call must come before its callback. callNotification keeps a static
 * list of message lines shared by all instances, and the notification it posts carries the JSON
 * back in an intent that onNewIntent hands to callNotificationFragment.
 */
package com.example.dildar.myapplication.activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.example.dildar.myapplication.Files.CustomExceptionHandler;
import com.google.android.material.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * activity made so as to make its child activity to act as a superClass
 */
public class ParentActivity extends AppCompatActivity implements
        TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener {


    public Toolbar toolbar;
    public AppCompatDialog loaderDialog = null;
    /**
     * Set by showTimeDialogue and read by onTimeSet; it stays null until a time dialog has been
     * shown.
     */
    AppCompatEditText timeEditText;
    AppCompatEditText dateEditText;
    /**
     * Chooses the format in onTimeSet: 1 gives hours and minutes, 0 gives hours with ":00", and
     * any other value writes an empty string. It starts at 1 and this class never changes it.
     */
    int isMintOption = 1;
    /**
     * Static, so lines build up across every subclass instance for the life of the process; this
     * class only adds to the list.
     */
    public static List<String> messageNotifications = new ArrayList<>();
    /**
     * Read by callNotification, where a negative value suppresses messages with a positive tag;
     * this class never changes it from -1.
     */
    public static int activityStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instanceof check stops recreated activities from installing another handler each
        // time, so the first activity created supplies the context.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new CustomExceptionHandler(
                            ParentActivity.this));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * If a fragment with this tag is already on the stack, pops back to its entry (flag 0 keeps
     * that entry) instead of adding a duplicate. Otherwise it replaces the container with
     * animations and pushes an entry named by the tag, which is what lets the pop path find it
     * later.
     */
    public void startFragment(AppCompatDialogFragment appCompatFragment,
                              String tag) {
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            getSupportFragmentManager().popBackStack(tag, 0);
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(turkey.hd.wallpapers.collection.wallpaper.R.anim.enter,
                            turkey.hd.wallpapers.collection.wallpaper.R.anim.exit,
                            turkey.hd.wallpapers.collection.wallpaper.R.anim.pop_enter,
                            turkey.hd.wallpapers.collection.wallpaper.R.anim.pop_exit)
                    .replace(R.id.container, appCompatFragment, tag)
                    .addToBackStack(tag).commit();
        }
    }

    /**
     * Pops inclusively from the first entry's id, which removes every entry; with zero entries
     * nothing is popped. Any exception is printed and swallowed, and the log line is written
     * either way.
     */
    public void clearBackStack() {
        try {
            //You might need to add more checks in case you want to return to specific fragment
            FragmentManager fraMgr = getSupportFragmentManager();
            if (fraMgr.getBackStackEntryCount() > 0) {
                int firstEntryId = getSupportFragmentManager().getBackStackEntryAt(0).getId();
                fraMgr.popBackStack(firstEntryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("backStack", " cleared.");
    }

    public void setBackIcon(boolean value) {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null)
            actionbar.setDisplayHomeAsUpEnabled(value);
    }

    /**
     * function to show time dialogue and populate timeEditText
     *
     * @param timeEditText mutable editText
     */
    public void showTimeDialogue(AppCompatEditText timeEditText) {
        this.timeEditText = timeEditText;
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Opens at the current hour with minute 0, in 12-hour mode since the last argument is
        // false.
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                ParentActivity.this,
                hour, 0, false
        );
        // Hour step 1 and minute step 15, so only minutes 00, 15, 30 and 45 can be picked.
        tpd.setTimeInterval(1, 15);
        tpd.show(getFragmentManager(), "Timepickerdialog");
    }


    /**
     * function to show date dialogue and populate dateEditText min max dates of date needed to
     * be diplayed
     *
     * @param dateEditText mutable editText
     * @param min          date object for displayed dates start date
     * @param max          date object for displayed dates end date
     */
    public void showDateDialogue(AppCompatEditText dateEditText, Calendar min, Calendar max) {
        this.dateEditText = dateEditText;
        Calendar now = Calendar.getInstance();
        // Opens on today's date.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                ParentActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(ContextCompat.getColor(ParentActivity.this,
                turkey.hd.wallpapers.collection.wallpaper.R.color.colorPrimary));
        // A null bound leaves that side of the range open.
        if(min!=null)
            dpd.setMinDate(min);
        if(max!=null)
            dpd.setMaxDate(max);
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * date set callback function of DatePickerDialogue
     *
     * @param view       view of dialogue
     * @param year       selected year
     * @param month      selected month
     * @param dayOfMonth selected date in month
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        String monthStr = "";
        String dayOfMonthStr = "";
        // Calendar months are zero-based, so the callback's month is shifted before padding: month
        // 2 and day 5 become "-03-05" after the year.
        month = month + 1;
        if (month < 10)
            monthStr = "0" + month;
        else
            monthStr = "" + month;
        if (dayOfMonth < 10)
            dayOfMonthStr = "0" + dayOfMonth;
        else
            dayOfMonthStr = "" + dayOfMonth;
        String date = year + "-" + monthStr + "-" + dayOfMonthStr;
        // Writes into the field stored by the latest showDateDialogue call.
        dateEditText.setText(date);
    }

    /**
     * time set callback function of TimePickerDialogue
     *
     * @param view        view of dialogue
     * @param hourOfDay   hour selected
     * @param minute      minute selected
     * @param second      not used in our case
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {

        String time = "";
        // Seconds are ignored: hour 9 and minute 5 give "09:05" in mode 1 and "09:00" in mode 0.
        if (isMintOption == 1) {
            time = ((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + ""))
                    + ":"
                    + ((minute < 10 ? "0" + minute : minute + ""));
        } else if (isMintOption == 0) {
            time = ((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + ""))
                    + ":00";
        }
        timeEditText.setText(time);
    }

    /**
     * function to converts to size in dp using screen dpi
     *
     * @param dp value in dp that should be converted to px
     * @return integer value of px i.e. pixels
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Uses the system display density and truncates, so 10 dp at density 2.625 gives 26.25,
        // stored as 26 px.
        int px = (int) (dp * (displayMetrics.density));
        return px;
    }

    /**
     * Parses the "data" extra as JSON and logs it; a missing or malformed extra is caught and
     * printed. Whatever the parse result, it then clears the action of the activity's own
     * getIntent() intent, not of the intent passed in.
     */
    public void callNotificationFragment(Intent intent) {
        try {
            String data = intent.getStringExtra("data");
            JSONObject jsonObject = new JSONObject(data);
            Log.i("dataComing", jsonObject.toString());
            jsonObject.optInt("tag");
        } catch (Exception e) {
            e.printStackTrace();
        }
        getIntent().setAction("");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when an existing instance is reused, such as by the single-top intent that
        // callNotification puts in its notification.
        callNotificationFragment(intent);
    }


    /**
     * function to start a notification to alert logged in user
     *
     * @param jsonObject jsonObject containing needed notification data
     */
    public void callNotification(JSONObject jsonObject) {
        Log.i("Notification Object",jsonObject.toString());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(
                this.getApplicationContext());
        // Returns before the message is added, so a suppressed message never appears in later
        // inbox lists.
        if (jsonObject.optInt("tag") > 0 && activityStatus < 0) {
              return;
        }
        messageNotifications.add(jsonObject.optString("fname")+": "+jsonObject.optString("text"));
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("Caredesk Message");
        // The summary appears only from three lines on and counts all but one: with 3 messages it
        // reads "+2 more".
        if (messageNotifications.size() > 2)
            inboxStyle.setSummaryText("+" + (messageNotifications.size() - 1) + " more");
        for (int i = 0; i < messageNotifications.size(); i++) {
            inboxStyle.addLine(messageNotifications.get(i));
        }
        // Targets the same concrete subclass; with these flags an instance already on top is
        // reused and receives the data through onNewIntent.
        Intent notificationIntent = new Intent(this, getClass());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("data", jsonObject.toString());
        notificationIntent.putExtra("chat", 1);
        // Request code 1 is fixed, and FLAG_UPDATE_CURRENT then replaces the extras of that one
        // pending intent, so a tap carries the latest message's JSON.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                turkey.hd.wallpapers.collection.wallpaper.R.mipmap.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Title and text come from the latest message, while the badge number is the total line
        // count.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(icon)
                .setContentTitle(jsonObject.optString("fname"))
                .setNumber(messageNotifications.size())
                .setStyle(inboxStyle)
                .setContentText(jsonObject.optString("text"))
                .setAutoCancel(true);
        // Both preferences default to true when unset, so sound and vibration are on until turned
        // off.
        if (preferences.getBoolean("getSound", true))
            notificationBuilder.setSound(defaultSoundUri);
        else
            notificationBuilder.setSound(null);
        if (preferences.getBoolean("getVibration", true))
            notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The id is fixed at 1, so each call replaces the shown notification and the inbox lines
        // keep the earlier messages.
        notificationManager.notify(1 /* ID of notification */, notificationBuilder.build());
    }

    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        return turkey.hd.wallpapers.collection.wallpaper.R.mipmap.ic_launcher;
    }

}
