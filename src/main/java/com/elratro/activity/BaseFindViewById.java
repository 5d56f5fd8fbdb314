/*
 * Static helpers that look up a view and, for common widget types, attach a click listener in the
 * same step.
 */
package com.elratro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** ACTIVITY 基类findViewById */
public class BaseFindViewById {

    public static View findViewByIdAndClick(View convertView, int id, View.OnClickListener listener) {
        View view = null;
        // A null tree gives a null view, which initClick then ignores.
        if (convertView != null) {
            view = convertView.findViewById(id);
        }
        initClick(view, listener);
        return view;
    }

    public static View initClick(View view, View.OnClickListener listener) {
        if (view != null) {
            // Only these types get the listener, including subclasses such as EditText, which
            // passes instanceof TextView; any other view is returned unchanged.
            if (view instanceof LinearLayout
                    | view instanceof RelativeLayout
                    | view instanceof TextView
                    | view instanceof ImageView
                    | view instanceof ImageButton
                    | view instanceof Button) {
                view.setOnClickListener(listener);
            }
        }
        return view;
    }

}
