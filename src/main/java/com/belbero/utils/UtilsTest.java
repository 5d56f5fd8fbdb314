/*
 * Declares an empty class in the utils package, with no members.
 */
package com.belbero.utils;

public class UtilsTest {
}
