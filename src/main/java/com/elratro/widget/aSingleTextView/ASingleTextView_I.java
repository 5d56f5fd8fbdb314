/*
 * Callback that receives the clicked view and the ASingleTextView_Type of that part.
 */
package com.elratro.widget.aSingleTextView;

import android.view.View;

public interface ASingleTextView_I {
    void onClick(View v, ASingleTextView_Type tag);
}
