/*
 * Pairs a code with a display name for one wheel entry; the pickers show the name and use the code
 * as a lookup key.
 */
package com.elratro.widget.popwindows.gunLunLianDong.selectGrade;

/**
 * 滚轮里的一项：编码和名称
 */
public class GradeInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
