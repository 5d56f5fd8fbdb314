/*
 * Selects protocol and method: HTTP or HTTPS, GET or POST.
 */
package com.elratro.httpBaseUtils;

public enum MyHttpBase_Tag {

	http_get, http_post, https_get, https_post,
}
