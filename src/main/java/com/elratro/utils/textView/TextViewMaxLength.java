/*
 * Limits an EditText to a weighted length from StringUtils.getStrCharLength, in which ASCII
 * characters count half. The constructor installs an editor-action listener that can swallow
 * Enter, plus a TextWatcher that reports whether the text is below, at or above the limit and
 * truncates text that is too long. Listener and forbidEnter start out null and false, but both are
 * read on each event, so the chained setters still work after construction.
 */
package com.elratro.utils.textView;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * @function EditText加限制输出
 */
public class TextViewMaxLength {
    private EditText mEditText = null;
    private boolean forbidEnter = false;  // 是否禁止回车

    private IMyEditTextMaxLength Listener;

    public IMyEditTextMaxLength getListener() {
        return Listener;
    }

    public TextViewMaxLength setListener(IMyEditTextMaxLength listener) {
        Listener = listener;
        return this;
    }

    public TextViewMaxLength(EditText editText, final double maxlength) {
        mEditText = editText;
        // getForbidEnter always returns false and getListener returns the field that is still
        // null, so both start unset here.
        forbidEnter = getForbidEnter();
        Listener = getListener();
        setMaxLength(maxlength);
    }

    /**
     * isXiaoYu is called below the limit, isDengYu at exactly the limit and isDaYu above it, each
     * with the new weighted length.
     */
    interface IMyEditTextMaxLength {
        void isXiaoYu(double newlongth);

        void isDengYu(double newlongth);

        void isDaYu(double newlongth);
    }

    /**
     * 是否禁止回车
     *
     * @return
     */
    public boolean getForbidEnter() {
        return false;
    }

    public TextViewMaxLength setForbidEnter(boolean forbidEnter) {
        this.forbidEnter = forbidEnter;

        return this;
    }

    public void setMaxLength(final double maxlength) {

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //禁止回车
                if (forbidEnter && event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Returning true consumes the Enter key only when forbidEnter is set and a key
                    // event is present; other actions go on normally.
                    return true;
                }
                return false;
            }

        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                double newlongth = StringUtils.getStrCharLength(s.toString());

                // Exact comparison of doubles works here because every weight is a multiple of
                // 0.5.
                if (maxlength == newlongth) {
                    if (getListener() != null) {
                        getListener().isDengYu(newlongth);
                    }
                } else if (maxlength > newlongth) {
                    if (getListener() != null) {
                        getListener().isXiaoYu(newlongth);
                    }
                } else {
                    if (getListener() != null) {
                        getListener().isDaYu(newlongth);
                    }
                    // setText fires this watcher again with the truncated text, which then reports
                    // below or equal, and the caret is moved to the end. Example: with a limit of
                    // 2, "abc中" weighs 2.5 and becomes "abc" at 1.5.
                    mEditText.setText(getStrCharLengths(s.toString(), newlongth, maxlength));
                    mEditText.setSelection(mEditText.getText().toString().length());
                }

            }
        });
    }

    /**
     * 获取指定长度的字符串
     *
     * @param str
     * @return
     */
    private String getStrCharLengths(String str, double newlongth, double maxlength) {
        StringBuffer StrC = new StringBuffer();
        double len = 0;
        if (!TextUtils.isEmpty(str) && newlongth >= maxlength) {
            for (int i = 0; i < str.length(); i++) {
                int temp = str.charAt(i);
                if (temp > 0 && temp < 127) {
                    len += 0.5;
                } else {
                    len += 1;
                }

                // Chars are kept while the running total stays within maxlength. Because the total
                // only grows, everything after the first overflowing char is dropped: a limit of 2
                // with "ab中c" keeps "ab中".
                if (maxlength >= len) {
                    StrC.append(str.charAt(i));
                }
            }
        }
        return StrC.toString();
    }


}
