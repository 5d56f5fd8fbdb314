package com.elratro.httpBaseJavabean;

import com.google.gson.reflect.TypeToken;

/**
 * Gson 泛型类型：new MyTypeToken&lt;MyBaseJavaBean&lt;X&gt;&gt;() {}.getType()
 */
public class MyTypeToken<T> extends TypeToken<T> {
}
