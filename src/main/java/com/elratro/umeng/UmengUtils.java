/*
 * An empty public class with no fields or methods, so it has no behavior.
 */
package com.elratro.umeng;

public class UmengUtils {
}
