/*
 * Holds a name and a colour string as a mutable pair, set together by the constructor and changed
 * one at a time through the setters.
 */
package com.solnovan.learn.english.Dictionary.Model;

public class DataProvider {
    String Name;
    String color;

    public DataProvider(String name, String color) {
        this.Name = name;
        this.color = color;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
