/*
 * Tags a grade-picker popup view reports: background tap, cancel, finish.
 */
package com.belbero.widget.pop.selectGrade;

public enum SelectGradeListenerTag {

    Cancel, Bg, Finish,

}
