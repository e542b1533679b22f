/*
 * Shows the zoom layout and looks up its ImageView, attaching nothing to it.
 */
package com.solnovan.learn.english;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class Zoom extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        ImageView zoom = (ImageView)findViewById(R.id.abc);
    }
}
