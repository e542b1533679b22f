/*
 * Five enum constants in declared order, with no fields or methods of their own.
 */
package com.solnovan.learn.english.dialogLraning;

public enum Categories {
    Lession1,
    Lession2, Lesson3,
    Lesson4, Lesson5;

}
