/*
 * Stand-in for com.jph.takephoto.model.TResult (library not served here): the outcome of one
 * capture.
 */
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
