/*
 * On each broadcast it loads a word by an id from TodayWordActivity.getRandomDigit, bounded by
 * VocabularyTestActivity.WORDS_COUNT, and posts a notification with the word and its Urdu meaning.
 * Tapping the notification opens TodayWordActivity with the same english and urdu values as
 * extras.
 */
package com.solnovan.learn.english.Dictionary.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.solnovan.learn.english.Dictionary.Activities.TodayWordActivity;
import com.solnovan.learn.english.Dictionary.Activities.VocabularyTestActivity;
import com.solnovan.learn.english.Dictionary.Database.DatabaseInitializer;
import com.solnovan.learn.english.Dictionary.Database.DictionaryDB;
import com.solnovan.learn.english.Dictionary.Model.Word;
import com.solnovan.learn.english.R;

public class AlarmReceiver extends BroadcastReceiver {
    Word mTodayWord;
    int MID = 0;
    /**
     * Static, so the word last shown is shared by every instance of this receiver.
     */
    static String english;
    static String urdu;

    @Override
    public void onReceive(Context context, Intent intent) {
        DatabaseInitializer initializer = new DatabaseInitializer(context);
        // Runs before DictionaryDB is built from this initializer and queried.
        initializer.initializeDataBase();
        mTodayWord = new DictionaryDB(initializer).getWordById(TodayWordActivity.getRandomDigit(VocabularyTestActivity.WORDS_COUNT));

        english = mTodayWord.english;
        urdu = mTodayWord.urdu;

        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        Intent todayNotiIntent = new Intent(context, TodayWordActivity.class);

        todayNotiIntent.putExtra("english", english);
        todayNotiIntent.putExtra("urdu", urdu);
        // If TodayWordActivity is already in the task, the activities above it are cleared rather
        // than another copy being stacked on top.
        todayNotiIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap opens the latest word rather than an older one.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, todayNotiIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // The vibration pattern alternates off and on times in milliseconds: wait 1 s, vibrate 1
        // s, pause 1 s, vibrate 1 s, pause 1 s.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.icone)
                        .setContentTitle("Today Word: " + mTodayWord.english)
                        .setContentText("Meaning: " + mTodayWord.urdu)
                        .setSound(alarmSound)
                        .setAutoCancel(true)
                        .setWhen(when)
                        .setContentIntent(pendingNotificationIntent)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        notificationManager.notify(MID, mBuilder.build());


        MID++;


    }
}
