/*
 * Holds a single public int field, isupdate, and has no behaviour.
 */
package com.elratro.update;

public class UpDateApp {
    public int isupdate;
}
