/*
 * Holds the audio url that AudioBarView plays. getUrl returns the public url field.
 */
package com.belbero.widget.audioBar;

public class AudioBar_Data {


    public String getUrl() {
        return url;
    }

    public String url;

    public AudioBar_Data(String url) {
        this.url = url;
    }
}
