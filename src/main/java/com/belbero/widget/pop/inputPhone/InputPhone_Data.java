/*
 * Carries the phone number that the input popup reads and reports back.
 */
package com.belbero.widget.pop.inputPhone;

import com.elratro.abs.AbsData.AbsData;

public class InputPhone_Data extends AbsData {
    public String phone;
}
