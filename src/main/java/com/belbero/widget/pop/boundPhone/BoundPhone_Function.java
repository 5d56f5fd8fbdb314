/*
 * Declares the countdown, code-request and phone-login operations that the phone popup implements.
 */
package com.belbero.widget.pop.boundPhone;

import java.util.Map;

public interface BoundPhone_Function {


    void startTime(String time);

    void endTime();

    void toGetVerif(String phone);

    void toLoginUser(Map<String, Object> info);

}
