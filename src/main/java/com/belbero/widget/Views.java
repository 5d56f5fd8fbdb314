/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.belbero.widget;

public class Views {
}
