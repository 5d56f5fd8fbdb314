/*
 * Attaches a TextWatcher that passes the field's whole text to a listener whenever the characters
 * just inserted equal a given string. The other two watcher callbacks only log.
 */
package com.elratro.utils.textView;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.log.LogUtils;

public class EditTextUtils {

    private static String TAG = "EditTextUtils";

    /**
     * 监听输入框，新输入的内容等于指定文字时回调
     *
     * @param text
     * @param editText
     * @param listener
     */
    public static void onEditListener(final String text, EditText editText, final AbsTagListener<String> listener) {
        // A null EditText gets no watcher, and the call does nothing.
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    LogUtils.d(TAG, "afterTextChanged");
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    LogUtils.d(TAG, "beforeTextChanged( CharSequence:" + s + ", start:" + start + ", count:" + count + ", after:" + after + ")");

                }

                // start为新输入内容的起始位置，count为新输入的字符个数
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    LogUtils.d(TAG, "onTextChanged( CharSequence:" + s + ", start:" + start + ", before:" + before + ", count:" + count + ")");
                    String string = s.toString();
                    // Text that has become empty is skipped.
                    if (!string.isEmpty()) {
                        // start and count mark the inserted span: typing "@" at index 3 gives
                        // start 3, count 1 and lastStr "@". Pasting "@@" gives "@@", which does
                        // not match "@", and a pure deletion gives an empty span.
                        String lastStr = string.substring(start, start + count);
                        // text must be non-null, since equals is called on it.
                        if (text.equals(lastStr)) {//判断输入的格式为指定格式
                            if (listener != null) {
                                listener.onClick(s.toString());
                            }
                        }
                    }

                }
            });
        }
    }

}
