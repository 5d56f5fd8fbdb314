/*
 * Declares an empty class with no fields or methods.
 */
package com.belbero.widget.pop;

public class pop {

}
