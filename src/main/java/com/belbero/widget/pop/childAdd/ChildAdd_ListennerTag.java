/*
 * Names the six click targets the child-entry view reports to its popup.
 */
package com.belbero.widget.pop.childAdd;

public enum ChildAdd_ListennerTag {

    bg,

    close,

    finish,

    grade,

    man,

    woman
}
