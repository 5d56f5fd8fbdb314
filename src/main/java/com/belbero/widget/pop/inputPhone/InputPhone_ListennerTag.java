/*
 * Tags for a backdrop tap and for the send control in the phone popup.
 */
package com.belbero.widget.pop.inputPhone;

public enum InputPhone_ListennerTag {
    bg,
    send
}
