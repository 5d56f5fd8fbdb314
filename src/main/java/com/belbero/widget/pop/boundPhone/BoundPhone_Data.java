/*
 * Holds the phone number and verification code the popup reads from its two inputs.
 */
package com.belbero.widget.pop.boundPhone;

import com.elratro.abs.AbsData.AbsData;

public class BoundPhone_Data extends AbsData {

    public String phone;
    public String verificationCode;
}
