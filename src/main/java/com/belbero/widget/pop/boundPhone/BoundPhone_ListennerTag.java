/*
 * Names the three click targets the phone view reports: background, code button, bound button.
 */
package com.belbero.widget.pop.boundPhone;

public enum BoundPhone_ListennerTag {

    bg,

    code,

    bound
}
