/*
 * Tags the photo popup reports: background tap, take photo, album.
 */
package com.belbero.widget.pop.selectPhoto;

public enum SelectPhoto_ListennerTag {

    bg, add, select

}
