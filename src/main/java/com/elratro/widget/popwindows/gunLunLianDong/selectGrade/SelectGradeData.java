/*
 * Holds the two selected grade column texts; toString joins them with " - ".
 */
package com.elratro.widget.popwindows.gunLunLianDong.selectGrade;

import com.elratro.abs.AbsData.AbsData;

public class SelectGradeData extends AbsData {
    public String one;


    public String two;

    public String toString(){
        return one+" - "+two;
    }
}
