/*
 * Builds a one-row composite view by inflating a layout into this LinearLayout and caching its
 * children: three EditText cells (left, middle and right), a marker image, a top line, two bottom
 * lines, a background layout and an item layout. Callers name a child with an ASingleTextView_Type
 * value. The private lookup maps that value to the cached child, and the setters for editing,
 * visibility, background, text and icons all go through it. Every constructor runs init first,
 * because each setter relies on the cached fields. Clicks on the item layout or on any cell are
 * turned into a type value and passed to an optional ASingleTextView_I listener.
 */
package com.elratro.widget.aSingleTextView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.absbase.R;

public class ASingleTextView extends LinearLayout implements View.OnClickListener {

    /**
     * These are filled once in init by findViewById from the inflated layout, and every setter and
     * getter reads them afterwards.
     */
    private View belowLongLine;
    private View belowShortLine;
    private LinearLayout bgLayout;
    private LinearLayout itemLayout;
    private EditText leftEditText;
    private EditText middleEditText;
    private EditText rightEditText;
    private ImageView xingHao;
    private View topLine;
    /**
     * Receives the clicks passed on by onClick. While it is null, clicks are dropped.
     */
    private ASingleTextView_I listener;

    public ASingleTextView_I getListener() {
        return listener;
    }

    public void setListener(ASingleTextView_I listener) {
        this.listener = listener;
    }

    public ASingleTextView(Context context) {
        super(context);
        init(context);
    }

    public ASingleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ASingleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates the layout into this view, caches the children, and then resets to a default state:
     * all three cells read-only, empty and without icons, and the three separator lines hidden.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_a_single_textview, this);
        bgLayout = findViewById(R.id.view_a_single_textview_layout_bg);
        itemLayout = findViewById(R.id.view_a_single_textview_layout_item);
        leftEditText = findViewById(R.id.view_a_single_textview_left_edit);
        middleEditText = findViewById(R.id.view_a_single_textview_middle_edit);
        rightEditText = findViewById(R.id.view_a_single_textview_right_edit);
        xingHao = findViewById(R.id.view_a_single_iv_xinghao);
        topLine = findViewById(R.id.view_a_single_textview_top_line);
        belowShortLine = findViewById(R.id.view_a_single_textview_below_short_line);
        belowLongLine = findViewById(R.id.view_a_single_textview_below_long_line);
        // The reset has to come after every child is cached, because getChildView reads those
        // fields and would otherwise find null and skip the call.
        setEditAble(ASingleTextView_Type.left, false);
        setEditAble(ASingleTextView_Type.middle, false);
        setEditAble(ASingleTextView_Type.right, false);
        setASingleTextViewLeft(0, "", ASingleTextView_Type.left);
        setASingleTextViewLeft(0, "", ASingleTextView_Type.middle);
        setASingleTextViewRight(0, "", ASingleTextView_Type.right);
        setViewVisible(GONE, ASingleTextView_Type.topLine);
        setViewVisible(GONE, ASingleTextView_Type.belowShortLine);
        setViewVisible(GONE, ASingleTextView_Type.belowLongLine);
        // Registered after the reset, so one handler serves the row and the three cells, and
        // onClick tells them apart by view id.
        itemLayout.setOnClickListener(this);
        leftEditText.setOnClickListener(this);
        middleEditText.setOnClickListener(this);
        rightEditText.setOnClickListener(this);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setShowXingHao(int visibility) {
        xingHao.setVisibility(visibility);
    }

    /**
     * set editor single textview enable ,just support edit textview.
     */
    public void setEditAble(ASingleTextView_Type type, boolean setEnable) {
        // Only EditText children are changed. For a line or layout type the lookup returns a
        // non-EditText view and the call does nothing.
        View view = getChildView(type);
        if (view != null) {
            if (view instanceof EditText) {
                // Focusable, enabled and focusable-in-touch-mode are given the same value, so
                // passing false leaves a cell that still shows its text but cannot take focus or
                // input.
                view.setFocusable(setEnable);
                view.setEnabled(setEnable);
                view.setFocusableInTouchMode(setEnable);
            }
        }
    }

    public View getBelowLongLine() {
        return belowLongLine;
    }

    public View getBelowShortLine() {
        return belowShortLine;
    }

    public LinearLayout getBgLayout() {
        return bgLayout;
    }

    public LinearLayout getItemLayout() {
        return itemLayout;
    }

    public TextView getLeftEditText() {
        return leftEditText;
    }

    public EditText getMiddleEditText() {
        return middleEditText;
    }

    public EditText getRightEditText() {
        return rightEditText;
    }

    public View getTopLine() {
        return topLine;
    }


    /**
     * Sets the drawable resource as background on any child type, lines and layouts included. A
     * null type finds no view and is ignored.
     */
    public void setViewBgColor(@DrawableRes int res, ASingleTextView_Type type) {
        View view = getChildView(type);
        if (view != null) {
            view.setBackgroundResource(res);
        }
    }

    /**
     * Expects a View visibility constant. For example, init passes GONE for the three separator
     * lines.
     */
    public void setViewVisible(int visibility, ASingleTextView_Type type) {
        View view = getChildView(type);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Shorthand with no hint text, so the cell's hint is cleared.
     */
    public void setASingleTextViewLeft(int
                                               iconResourceId, String text, ASingleTextView_Type type) {
        setASingleTextViewLeft(iconResourceId, text, "", type);
    }

    /**
     * Clears hint, text and drawables, then shows the given hint, text and left-hand icon.
     */
    public void setASingleTextViewLeft(int
                                               iconResourceId, String text, String hintText, ASingleTextView_Type type) {
        // Only EditText cells are handled, so line and layout types are ignored.
        View view = getChildView(type);
        if (view != null) {
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                // Hint, text and drawables are cleared first, so each call replaces the cell's
                // whole content. An argument left empty or zero leaves that part blank instead of
                // keeping the old value.
                editText.setHint("");
                editText.setText("");
                editText.setCompoundDrawables(null, null, null, null);

                // Each non-empty part also forces the cell VISIBLE, so a hidden cell shows again
                // once it has content. When there is nothing to show, the visibility stays as it
                // was.
                if (!TextUtils.isEmpty(hintText)) {
                    editText.setVisibility(VISIBLE);
                    editText.setHint(hintText);
                }

                if (!TextUtils.isEmpty(text)) {
                    editText.setVisibility(VISIBLE);
                    editText.setText(text);
                }

                // 0 means no icon. setCompoundDrawables draws nothing unless the drawable has
                // bounds, so the bounds are set to the minimum size. A drawable with a 24 by 24
                // minimum gets bounds 0, 0, 24, 24.
                if (iconResourceId != 0) {
                    Drawable drawableLeft = getResources().getDrawable(iconResourceId);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    editText.setVisibility(VISIBLE);
                    editText.setCompoundDrawables(drawableLeft, null, null, null);
                }
            }
        }
    }

    /**
     * Shorthand with no hint text, so the cell's hint is cleared.
     */
    public void setASingleTextViewRight(int
                                                iconResourceId, String text, ASingleTextView_Type type) {
        setASingleTextViewRight(iconResourceId, text, "", type);
    }

    /**
     * Clears hint, text and drawables, then shows the given hint, text and right-hand icon.
     */
    public void setASingleTextViewRight(int
                                                iconResourceId, String text, String hintText, ASingleTextView_Type type) {
        // Follows the same steps as the left-hand version: clear, then apply hint, text and icon,
        // with each non-empty part making the cell visible.
        View view = getChildView(type);
        if (view != null) {
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setHint("");
                editText.setText("");
                editText.setCompoundDrawables(null, null, null, null);
                if (!TextUtils.isEmpty(hintText)) {
                    editText.setVisibility(VISIBLE);
                    editText.setHint(hintText);
                }
                if (!TextUtils.isEmpty(text)) {
                    editText.setVisibility(VISIBLE);
                    editText.setText(text);
                }
                if (iconResourceId != 0) {
                    // The icon goes into the right-hand compound slot, with the same minimum-size
                    // bounds as the left-hand version.
                    Drawable drawableRight = getResources().getDrawable(iconResourceId);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    editText.setVisibility(VISIBLE);
                    editText.setCompoundDrawables(null, null, drawableRight, null);
                }
            }
        }
    }


    /**
     * Maps a type to its cached child using separate checks. Each enum value matches exactly one
     * branch, and a null type matches none, so null is returned.
     */
    private View getChildView(ASingleTextView_Type type) {
        View targetView = null;
        if (type == ASingleTextView_Type.topLine) {
            targetView = topLine;
        }
        if (type == ASingleTextView_Type.belowShortLine) {
            targetView = belowShortLine;
        }
        if (type == ASingleTextView_Type.belowLongLine) {
            targetView = belowLongLine;
        }
        if (type == ASingleTextView_Type.left) {
            targetView = leftEditText;
        }
        if (type == ASingleTextView_Type.middle) {
            targetView = middleEditText;
        }
        if (type == ASingleTextView_Type.right) {
            targetView = rightEditText;
        }
        if (type == ASingleTextView_Type.layoutBg) {
            targetView = bgLayout;
        }
        if (type == ASingleTextView_Type.layoutItem) {
            targetView = itemLayout;
        }
        return targetView;
    }


    /**
     * Names the clicked part from its view id and passes both on. Only the four views registered
     * in init report here, so nothing happens for the marker image or the lines, and nothing at
     * all while no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.view_a_single_textview_layout_item) {
                listener.onClick(v, ASingleTextView_Type.layoutItem);
            }
            if (id == R.id.view_a_single_textview_left_edit) {
                listener.onClick(v, ASingleTextView_Type.left);
            }
            if (id == R.id.view_a_single_textview_middle_edit) {
                listener.onClick(v, ASingleTextView_Type.middle);
            }
            if (id == R.id.view_a_single_textview_right_edit) {
                listener.onClick(v, ASingleTextView_Type.right);
            }
        }
    }
}
