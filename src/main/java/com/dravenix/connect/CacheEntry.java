package com.dravenix.connect;

import com.sun.lwuit.Image;

/**
 * The cache entry represent the images and size
 */
final class CacheEntry {

    Image image = null;
    long size = 0;
    long timestamp = 0;

    /**
     * Constructor of the class
     * Set the image and size
     * @param image
     * @param size
     */
    public CacheEntry(Image image, long size) {
        this.image = image;
        this.size = size;
        timestamp = System.currentTimeMillis();
    }
}
