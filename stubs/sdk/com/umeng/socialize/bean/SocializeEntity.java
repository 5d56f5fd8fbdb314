package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's SocializeEntity: lets the app's code run here; names the
 * service (descriptor) a share was posted through.
 */
public class SocializeEntity {

    private final String mDescriptor;

    public SocializeEntity(String descriptor) {
        mDescriptor = descriptor;
    }
}
