/*
 * Click tag reported by LayoutPersonalList_View; item is its only value.
 */
package com.belbero.activity.personalList;

public enum LayoutPersonalList_Tag {
	item
}
