/*
 * A mutable pair holding one English word and its Urdu counterpart, with a getter and setter for
 * each.
 */
package com.solnovan.learn.english;

import android.widget.ImageButton;

public class DataProvidor {
    String English;
    String Urdu;
    ImageButton speak,shareword;

    public DataProvidor(String english, String urdu) {
        English = english;
        Urdu = urdu;
    }

    public String getEnglish() {
        return English;
    }

    public void setEnglish(String english) {
        English = english;
    }

    public String getUrdu() {
        return Urdu;
    }

    public void setUrdu(String urdu) {
        Urdu = urdu;
    }
}
