/*
 * Intent extra keys for the item type and id of ItemDetailActivity.
 */
package com.belbero.activity.itemDetail;

/**
 * Des:ItemDetailActivity参数类
 */
public class ItemDetailActivity_Tag {

    public static final String raidersType = "raidersType";

    public static final String itemId = "itemId";
}
