/*
 * Shows the splash layout for one second, then opens HomeActivity and finishes, so Back from the
 * home screen does not return here.
 */
package com.solnovan.learn.english.Dictionary.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.solnovan.learn.english.R;

public class splashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
       counter();

    }
    private void counter(){
        // A one-second timer whose 200 ms ticks do nothing; only onFinish acts.
        new CountDownTimer(1000,200) {

            @Override
            public void onFinish() {
                Intent intent=new Intent(splashActivity.this, HomeActivity.class);
                startActivity(intent);
               finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();
    }
}
