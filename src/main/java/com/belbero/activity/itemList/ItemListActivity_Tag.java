/*
 * Intent extra key for the list type read by ItemListActivity.
 */
package com.belbero.activity.itemList;

/**
 * Des: ItemListActivity_Tag
 */
public class ItemListActivity_Tag {
    public static final String raidersType = "raidersType";
}
