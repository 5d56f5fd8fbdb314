/*
 * Gson target for image metadata, filled by matching field names; toString renders the fields in a
 * brace-wrapped, JSON-like form.
 */
package com.elratro.image.Upload.qiniu.imageInfo;

public class QiNiuImageInfo {

    String format;
    long width;
    long height;
    String colorModel;

    @Override
    public String toString() {
        return "{" +
                "format:" + format +
                ", width:" + width +
                ", height:" + height +
                ", colorModel:" + colorModel +
                '}';
    }
}
