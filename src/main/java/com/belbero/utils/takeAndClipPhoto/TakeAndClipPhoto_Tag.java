/*
 * Request codes that TakeAndClipPhoto_Utils uses to start camera and crop activities and to route
 * their results back.
 */
package com.belbero.utils.takeAndClipPhoto;

public class TakeAndClipPhoto_Tag {
    public static final int REQUEST_CODE_TAKE_PHOTO = 300;
    public static final int REQUEST_CODE_CLIP_PHOTO = 301;
}
