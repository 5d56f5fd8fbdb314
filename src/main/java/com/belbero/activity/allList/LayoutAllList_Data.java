/*
 * Holds an id and a type, set only by the constructor and readable within this package.
 */
package com.belbero.activity.allList;

import com.elratro.abs.AbsData.AbsData;

public class LayoutAllList_Data extends AbsData {
    int id;
    int type;

    public LayoutAllList_Data(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
