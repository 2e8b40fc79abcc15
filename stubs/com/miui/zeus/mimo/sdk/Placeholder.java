// Part of the MiMo ad SDK stand-in: the plain placeholders that it shows instead of real ads.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class Placeholder {
    /** A solid coloured view with a word; a tap on it runs click. */
    static TextView view(Context context, String word, int background, int text, Runnable click) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(text);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 40, 0, 40);
        view.setOnClickListener(v -> click.run());
        return view;
    }

    /** A dialog over the activity that only its 关闭 button closes, which runs close. */
    static AlertDialog dialog(Activity activity, TextView view, Runnable close) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(view)
                .setPositiveButton("关闭", (d, which) -> close.run())
                .create();
        dialog.show();
        return dialog;
    }

    /** Takes a shown view off its container; a view never shown or already taken off stays. */
    static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** True for the ids that the stand-in can't load: null or empty. */
    static boolean missing(String id) {
        return id == null || id.isEmpty();
    }
}
