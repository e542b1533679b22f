/*
 * A Dialog subclass that only passes its context to Dialog.
 */
package com.solnovan.learn.english.Dictionary.Fragments;

import android.app.Dialog;
import android.content.Context;

public class ResultDialogFragment  extends Dialog {
    public ResultDialogFragment(Context context) {
        super(context);
    }
}
