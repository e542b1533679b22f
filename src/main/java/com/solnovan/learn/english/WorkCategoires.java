/*
 * Five buttons pick a category, each writing its index under key "value" in the private "mypre"
 * preferences and then opening DetailActivity. The mapping is animal 0, vegetable 1, body 2,
 * fruits 3 and common words 4. The index travels through SharedPreferences rather than an intent
 * extra.
 */
package com.solnovan.learn.english;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class WorkCategoires extends AppCompatActivity {
    Button animal,vegitable,bodyparts,fruits,commonwords;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_categoires);
        sharedPreferences = getSharedPreferences("mypre", Context.MODE_PRIVATE);
        // One editor is shared by all five handlers; it is final so the anonymous listeners can
        // capture it.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        animal = (Button)findViewById(R.id.animal);
        vegitable = (Button)findViewById(R.id.vegitable);
        bodyparts = (Button)findViewById(R.id.body);
        fruits = (Button)findViewById(R.id.fruite);
        commonwords = (Button)findViewById(R.id.common);

        animal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // commit() writes synchronously, so the value is stored before DetailActivity is
                // started.
                editor.putInt("value",0).commit();
                final Intent intent = new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);
            }
        });

        vegitable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt("value",1).commit();
                final Intent intent = new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);
            }
        });

        bodyparts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putInt("value",2).commit();
                final Intent intent = new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);
            }
        });

        fruits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt("value",3).commit();
                final Intent intent = new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);
            }
        });

        commonwords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt("value",4).commit();
                final Intent intent = new Intent(WorkCategoires.this,DetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        // The subtitle is set again on every resume, since other screens change the bar.
        actionBar.setSubtitle("Basic Daily life learning");
    }
}
