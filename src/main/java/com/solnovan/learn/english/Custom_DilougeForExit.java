/*
 * A dialog offering to quit, decline or rate the app, shown over the activity passed to the
 * constructor. onCreate inflates the exit layout and makes the rate-us text blink. onClick
 * finishes the activity and ends the process for yes, or opens a store page through the activity
 * for rate-us. Every click ends in dismiss().
 */
package com.solnovan.learn.english;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

public class Custom_DilougeForExit extends Dialog implements View.OnClickListener {

    /**
     * Kept because finishing and starting activities need an Activity, which the dialog itself is
     * not.
     */
    public Activity activity;
    public Dialog d;
    TextView rate_us;
    public Button yes, no;
    Animation animation;

    public Custom_DilougeForExit(Activity activity) {
        super(activity);
        this.activity = activity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature must be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit);
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        rate_us = (TextView) findViewById(R.id.rate_us);


        // Alpha runs from 0 to 1 in 500 ms, then reverses, repeating forever, so one fade in and
        // out cycle lasts one second.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        rate_us.startAnimation(anim);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        rate_us.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_yes:
            /*
        	if yes than we finish activity and exit the app.

        	 */
                activity.finish();
                // Ends the process straight after finish() with a nonzero status.
                System.exit(1);


                break;
            case R.id.rate_us:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.learn.english");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(i);
                break;

            case R.id.btn_no:
                dismiss();
                break;

            default:
                break;
        }
        // This runs after every case, so the no button reaches dismiss() twice.
        dismiss();
    }
}
