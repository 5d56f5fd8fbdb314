/*
 * Names the two taps the experts popup reacts to: the backdrop and the close control.
 */
package com.belbero.widget.pop.expertsViewList;

public enum ExpertsViewList_ListennerTag {
    bg,
    close
}
