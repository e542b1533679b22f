/*
 * Holds one dictionary entry: an English word with its Urdu meaning, plus an optional numeric id
 * and status.
 */
package com.solnovan.learn.english.Dictionary.Model;

public class Word {
    public String english;
    public String urdu;
    public  int id;
    public  String status;

    /**
     * Leaves id at 0 and status null.
     */
    public Word(String english, String urdu) {
        this.english = english;
        this.urdu = urdu;
    }

    public Word(int id,String english, String urdu,String status) {
        this.id=id;
        this.english = english;
        this.urdu = urdu;
        this.status = status;
    }

    @Override
    public String toString() {
        // Only english and urdu appear in the text, so two entries with different ids can print
        // alike.
        return "(" +
                "english=" + english +
                ", urdu=" + urdu +
                ')';
    }
}
