package com.solnovan.learn.english.Dictionary.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solnovan.learn.english.Dictionary.utils.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the dictionary database. The database ships pre-built in assets; initializeDataBase copies
 * it to the app's database path the first time, and DictionaryDB then reads and writes that copy.
 */
public class DatabaseInitializer extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "dictionary.db";
    public static final int DATABASE_VERSION = 1;
    private Context context;

    public DatabaseInitializer(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public void initializeDataBase() {
        File database = context.getDatabasePath(DATABASE_NAME);
        if (!database.exists()) {
            database.getParentFile().mkdirs();
            try {
                FileHelper.copyFile(context.getAssets().open(DATABASE_NAME), new FileOutputStream(database));
            } catch (IOException e) {
                // Without the copy the queries fail, and the adapter shows its "Sorry!" dialog.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the pre-built database.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
