/*
 * Tags the update popup reports: background tap, update, cancel.
 */
package com.belbero.widget.pop.updateApp;

public enum UpDateApp_ListennerTag {

    bg,
    update,
    cancle,

}
