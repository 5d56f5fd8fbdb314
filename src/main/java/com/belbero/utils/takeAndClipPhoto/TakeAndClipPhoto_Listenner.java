/*
 * Receives file paths from TakeAndClipPhoto_Utils: first the captured photo, then its crop.
 */
package com.belbero.utils.takeAndClipPhoto;

public interface TakeAndClipPhoto_Listenner {
    void takePhoto(String url_takePhoto);

    void clipPhoto(String url_clipPhoto);
}
