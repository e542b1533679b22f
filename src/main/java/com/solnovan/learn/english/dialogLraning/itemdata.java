/*
 * Holds one dialog entry in one of two shapes, chosen by the constructor: a pair of top and bottom
 * lines, or a single line with a flag marking it as a top line. Each constructor fills only its
 * own fields and leaves the others null or false.
 */
package com.solnovan.learn.english.dialogLraning;

public class itemdata {
    String diaTextOne, diaTextTwo;
    String text;
    boolean isOne;

    public itemdata(String diaTextOne, String diaTextTwo) {
        this.diaTextOne = diaTextOne;
        this.diaTextTwo = diaTextTwo;
    }

    public String getDiaTextOne() {
        return diaTextOne;
    }

    public void setDiaTextOne(String diaTextOne) {
        this.diaTextOne = diaTextOne;
    }

    public String getDiaTextTwo() {
        return diaTextTwo;
    }

    public void setDiaTextTwo(String diaTextTwo) {
        this.diaTextTwo = diaTextTwo;
    }

    public itemdata(String text, boolean isOne) {
        this.text = text;
        this.isOne = isOne;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isOne() {
        return isOne;
    }

    public void setOne(boolean one) {
        isOne = one;
    }
}
