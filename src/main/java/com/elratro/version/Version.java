/*
 * Holds a fixed version number of 1.0, returned by getVersion.
 */
package com.elratro.version;

public class Version {
    /**
     * 标记版本号，用以进行显著差异。
     */
    private double Version = 1.0;

    public double getVersion() {
        return Version;
    }


}
