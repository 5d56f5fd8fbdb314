/*
 * Parses a JSON response envelope and dispatches it to a callback by its integer code field. A
 * code of zero means success, so the whole JSON is deserialized with Gson into the callback's data
 * class and passed to onSuccess. Any other code is logged together with the message field and
 * reported through onFailure.
 */
package com.elratro.httpBaseJavabean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.elratro.log.LogUtils;

public class MyBaseJavaBeanUtils {
    /**
     * 解析json并根据code回调成功或失败
     * @param json
     * @param myBaseJavaBeanCallBack
     */
    public static void toMyBaseJavaBean(String json, MyBaseJavaBeanCallBack myBaseJavaBeanCallBack){
        // Empty or null input is reported as a failure with code -1 before any parsing happens.
        if (TextUtils.isEmpty(json)){
            myBaseJavaBeanCallBack.onFailure(-1,"解析json错误");
            return;
        }
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(json);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        JsonPrimitive code = jsonObject.getAsJsonPrimitive("code");

        if (code.getAsInt() == 0){//请求数据成功

            if (myBaseJavaBeanCallBack != null) {
                Gson gson = new Gson();
                // The full JSON text, not just a nested field, is mapped onto the class returned
                // by getDataClass().
                Object data = gson.fromJson(json, myBaseJavaBeanCallBack.getDataClass());
                myBaseJavaBeanCallBack.onSuccess(data);
            }

        }else {

            JsonPrimitive message = jsonObject.getAsJsonPrimitive("message");
            LogUtils.d("MyJsonToMyBaseJavaBean",code.getAsInt()+" : "+message.getAsString());
            if (myBaseJavaBeanCallBack != null) {
                myBaseJavaBeanCallBack.onFailure(code.getAsInt(),message.getAsString());
            }

        }

    }

}
