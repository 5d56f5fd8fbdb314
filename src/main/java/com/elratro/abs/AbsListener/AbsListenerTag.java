/*
 * Fixed set of tag constants, Default followed by One through Five.
 */
package com.elratro.abs.AbsListener;

public enum AbsListenerTag {

    Default,
    One,
    Two,
    Three,
    Four,
    Five;

}
