/*
 * Stand-in for PiracyChecker's licence dialog (see PiracyChecker.java): a dialog that can't be
 * cancelled, whose only button closes the activity.
 */
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;

public class PiracyCheckerDialog {

    private final String title;
    private final String content;

    private PiracyCheckerDialog(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public static PiracyCheckerDialog newInstance(String title, String content) {
        return new PiracyCheckerDialog(title, content);
    }

    public void show(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish())
                .show();
    }
}
