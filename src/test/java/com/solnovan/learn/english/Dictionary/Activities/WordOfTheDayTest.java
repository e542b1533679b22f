/*
 * Robolectric tests for the word-of-the-day paths. One reaches TodayWordActivity from the
 * Dashboard, one goes from splash to HomeActivity with its daily alarm, and one sends the alarm
 * broadcast that posts a notification. Each shown word and meaning must exist as an exact pair in
 * the dictionary database, and both activities share the same home cards.
 */
package com.solnovan.learn.english.Dictionary.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.solnovan.learn.english.Dashboard;
import com.solnovan.learn.english.Dictionary.Database.DatabaseInitializer;
import com.solnovan.learn.english.Dictionary.Database.DictionaryDB;
import com.solnovan.learn.english.Dictionary.Model.Word;
import com.solnovan.learn.english.Dictionary.utils.AlarmReceiver;
import com.solnovan.learn.english.Dictionary.utils.MainActivity_dic;
import com.solnovan.learn.english.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordOfTheDayTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * getWords searches by prefix, so the results are scanned for an exact English and Urdu pair;
     * for example, "apple" may also return "applesauce".
     */
    private void assertInDictionary(String english, String urdu) {
        boolean found = false;
        DatabaseInitializer db = new DatabaseInitializer(app);
        for (Word w : new DictionaryDB(db).getWords(english))
            found |= w.english.equals(english) && w.urdu.equals(urdu);
        // Closes the helper opened only for this check.
        db.close();
        assertTrue(english + " / " + urdu, found);
    }

    /**
     * Reads the class of the next activity the given activity started, and consumes that intent.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    // The four cards shared by TodayWordActivity and HomeActivity.
    private static void assertCards(Activity a) {
        Class<?>[] targets = {MainActivity_dic.class, BookMarkedWordsActivity.class, TestMenueActivity.class};
        int[] cards = {R.id.start_Home, R.id.Bookmarked_Words_Home, R.id.Vocabulary_Test_Home};
        // The first three cards start their screens; the fourth, exit, must finish the activity
        // instead.
        for (int c = 0; c < 3; c++) {
            a.findViewById(cards[c]).performClick();
            assertEquals(targets[c].getName(), started(a));
        }
        a.findViewById(R.id.exit_Home).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void dashboardOpensWordOfTheDayFromDictionary() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        d.findViewById(R.id.cv_word_today).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        TodayWordActivity t = Robolectric.buildActivity(TodayWordActivity.class, i).setup().get();
        String word = ((TextView) t.findViewById(R.id.word)).getText().toString();
        // The word and meaning on screen are checked together as one dictionary pair.
        assertInDictionary(word, ((TextView) t.findViewById(R.id.mean)).getText().toString());
        assertCards(t);
    }

    @Test
    public void splashOpensHomeWhichSchedulesDailyAlarm() {
        splashActivity s = Robolectric.buildActivity(splashActivity.class).setup().get();
        // One second of fake time lets the splash's delayed step run, which starts HomeActivity
        // and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(s.isFinishing());
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), i.getComponent().getClassName());
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Unwraps the first scheduled alarm's PendingIntent to its saved intent, which must target
        // AlarmReceiver.
        Intent alarm = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        assertCards(h);
    }

    @Test
    public void alarmPostsTodayWordNotification() {
        // Calls the receiver directly, as the alarm would.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        String title = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(title.startsWith("Today Word: ") && text.startsWith("Meaning: "));
        // "Today Word: " is 12 characters and "Meaning: " is 9, so these substrings leave just the
        // word and its meaning.
        assertInDictionary(title.substring(12), text.substring(9));
        // Tapping the notification opens TodayWordActivity.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(TodayWordActivity.class.getName(), open.getComponent().getClassName());
    }
}
