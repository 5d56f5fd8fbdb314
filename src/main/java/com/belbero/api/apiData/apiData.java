/*
 * Empty subclass of the shared base bean that adds no fields or methods.
 */
package com.belbero.api.apiData;

import com.elratro.httpBaseJavabean.MyBaseJavaBean;

public class apiData extends MyBaseJavaBean {

}
