/*
 * Stand-in for the Umeng update SDK's UmengDialogButtonListener: lets the app's code run here;
 * the button tapped in the SDK's own update dialog.
 */
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
