/*
 * Clicked part of a row: move for the section's list link, item for the row's name.
 */
package com.belbero.activity.allList;

public enum LayoutAllList_Tag {
    move,
    item;
}
