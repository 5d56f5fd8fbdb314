/*
 * Names each addressable part of an ASingleTextView, used for setters and click reports.
 */
package com.elratro.widget.aSingleTextView;

public enum ASingleTextView_Type {
    topLine, belowShortLine, belowLongLine, layoutBg, layoutItem, left, middle, right;
}
