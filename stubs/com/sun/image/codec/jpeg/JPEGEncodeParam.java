/*
 * Replacement for the old JDK codec com.sun.image.codec.jpeg: holds the quality the caller sets.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {
    float quality = 0.75f;

    public void setQuality(float quality, boolean forceBaseline) {
        this.quality = quality;
    }
}
