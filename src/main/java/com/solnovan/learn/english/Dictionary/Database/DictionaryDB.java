/*
 * Reads and writes the "words" SQLite table through handles from DatabaseInitializer. It adds user
 * words, searches by English or Urdu prefix, looks up by id, and lists and toggles bookmarks.
 * Every read uses SELECT * and takes columns 0 to 3 as id, English, Urdu and status, so it depends
 * on that column order. The two searches and getWordById return null on SQLiteException.
 * getBookmarkedWords, bookmark and deleteBookmark close the database after use, while the other
 * methods leave it open.
 */
package com.solnovan.learn.english.Dictionary.Database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.solnovan.learn.english.Dictionary.Model.Word;

import java.util.ArrayList;
import java.util.List;

public class DictionaryDB {
    DatabaseInitializer initializer;

    public static final String TABLE_NAME = "words";
    public static final String ENGLISH = "English";
    public static final String URDU = "Urdu";
    public static final String ID = "Id";
    public static final String USER = "user_created";
    /**
     * The same letter is written literally as 'b' in getBookmarkedWords and bookmark, so the two
     * must stay equal.
     */
    public static final String BOOKMARKED = "b";
    public static final String USER_CREATED = "u";
    public static final String STATUS = "status";

    public DictionaryDB(DatabaseInitializer initializer){
        this.initializer = initializer;
    }

    //Add new word
    public void addWord(String english, String urdu){
        SQLiteDatabase database = initializer.getWritableDatabase();
        // English and Urdu are bound as parameters and the user flag is a fixed literal. The
        // status column is not set here, so a new word starts unbookmarked.
        String insertEntry =
                "INSERT INTO "+ TABLE_NAME + " ("+ ENGLISH + ", " + URDU
                        + ", " + USER + ") "+ "VALUES (?, ?, '" + USER_CREATED +"') ";
        database.execSQL(insertEntry, new Object[] { english, urdu });
    }

    // Get all words matching the prefix provided
    public List<Word> getWords(String english){
        SQLiteDatabase database = initializer.getReadableDatabase();
        // The caller's text gets a trailing % below, so "ap" matches every English entry starting
        // with "ap", sorted, at most 100 rows. A % or _ typed by the user also acts as a wildcard.
        String retrieveEntries = "SELECT * FROM " + TABLE_NAME + " WHERE "+ENGLISH+" LIKE ? ORDER BY " + ENGLISH + " LIMIT 100";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(retrieveEntries, new String[] { english + "%" });

            ArrayList<Word> list = new ArrayList<Word>();
            while (cursor.moveToNext()) {

                int id = cursor.getInt(0);
                String word = cursor.getString(1);
                String urdu = cursor.getString(2);
                String status = cursor.getString(3);

                list.add(new Word(id, word, urdu, status));
            }
            return list;

        } catch (SQLiteException e) {
            e.printStackTrace();
            // null rather than an empty list marks a failed query; WordListAdapter.updateEntries
            // reacts to it with the exit dialog.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Same as getWords, but the prefix match and sort use the Urdu column.
     */
    public List<Word> getWordsUrdu(String urdu){
        SQLiteDatabase database = initializer.getReadableDatabase();
        String retrieveEntries = "SELECT * FROM " + TABLE_NAME + " WHERE "+URDU+" LIKE ? ORDER BY " + URDU + " LIMIT 100";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(retrieveEntries, new String[] { urdu + "%" });

            ArrayList<Word> list = new ArrayList<Word>();
            while (cursor.moveToNext()) {

                int id = cursor.getInt(0);
                String word = cursor.getString(1);
                String urduStr = cursor.getString(2);
                String status = cursor.getString(3);

                list.add(new Word(id, word, urduStr, status));
            }
            return list;

        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A missing id steps on by two. Returns null past the largest Id, or if the query throws
     * SQLiteException. If several rows match, the last one read wins.
     */
    public Word getWordById(int id){
        // The id is an int, so joining it into the SQL text yields a plain number.
        String retrieveEntry = "SELECT * FROM " + TABLE_NAME + " WHERE "+ID+" = " + id;
        SQLiteDatabase database = initializer.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(retrieveEntry, null);

            // For example, with MAX(Id) 10 and id 5 missing, the call tries 7 and then 9. If 9
            // were missing too, it tries 11, finds no row, and 11 is not below 10, so it returns
            // null.
            if(cursor.getCount()==0) {
                cursor.close();
                // Past the largest Id there is no row left to step to.
                return id < DatabaseUtils.longForQuery(database, "SELECT MAX(" + ID + ") FROM " + TABLE_NAME, null)
                        ? getWordById(id+2) : null;
            }
            Word result = null;
            while (cursor.moveToNext()) {

                int wordId = cursor.getInt(0);
                String english = cursor.getString(1);
                String urdu = cursor.getString(2);
                String status = cursor.getString(3);
                result = new Word(wordId, english, urdu, status);
            }
            return result;

        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public List<Word> getBookmarkedWords(){
        SQLiteDatabase database = initializer.getReadableDatabase();
        String retrieveEntries = "SELECT * FROM " + TABLE_NAME + " WHERE "+STATUS+" = 'b'";
        Cursor cursor = database.rawQuery(retrieveEntries, null);

        ArrayList<Word> list = new ArrayList<Word>();
        while(cursor.moveToNext()){

            int id = cursor.getInt(0);
            String word = cursor.getString(1);
            String urdu = cursor.getString(2);
            String status = cursor.getString(3);

            list.add(new Word(id, word, urdu, status));
        }

        cursor.close();
        // The database is closed after the read, so callers get a fresh handle from the
        // initializer next time.
        database.close();

        return list;
    }

    public void bookmark( int id){
        SQLiteDatabase database = initializer.getWritableDatabase();
        String query = "UPDATE "+ TABLE_NAME +" SET " + STATUS + " = 'b' WHERE "+ ID + " = " + id;
        database.execSQL(query);

        database.close();
    }

    public void deleteBookmark( int id){
        SQLiteDatabase database = initializer.getWritableDatabase();
        // The status becomes an empty string rather than NULL, which getBookmarkedWords skips and
        // the adapter shows as unbookmarked.
        String query = "UPDATE "+ TABLE_NAME +" SET " + STATUS + " = ''  WHERE "+ ID + " = " + id;
        database.execSQL(query);
        database.close();
    }
}
