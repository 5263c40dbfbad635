// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

import java.io.IOException;

/** Wraps a MIDP image. */
public class Image {

    final javax.microedition.lcdui.Image image;

    private Image(javax.microedition.lcdui.Image image) {
        this.image = image;
    }

    public static Image createImage(String path) throws IOException {
        return new Image(javax.microedition.lcdui.Image.createImage(path));
    }

    public static Image createImage(byte[] data, int offset, int length) {
        return new Image(javax.microedition.lcdui.Image.createImage(data, offset, length));
    }

    /** A blank white image of the given size. */
    public static Image createImage(int width, int height) {
        return new Image(javax.microedition.lcdui.Image.createImage(width, height));
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    private int[] pixels() {
        int[] rgb = new int[getWidth() * getHeight()];
        image.getRGB(rgb, 0, getWidth(), 0, 0, getWidth(), getHeight());
        return rgb;
    }

    /** Nearest-neighbour scaling. */
    public Image scaled(int width, int height) {
        int[] src = pixels();
        int[] dst = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                dst[y * width + x] = src[(y * getHeight() / height) * getWidth() + x * getWidth() / width];
            }
        }
        return new Image(javax.microedition.lcdui.Image.createRGBImage(dst, width, height, true));
    }

    /** Sets every pixel's alpha; -1 (0xff) is opaque. */
    public Image modifyAlpha(byte alpha) {
        int[] rgb = pixels();
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = (rgb[i] & 0xffffff) | ((alpha & 0xff) << 24);
        }
        return new Image(javax.microedition.lcdui.Image.createRGBImage(rgb, getWidth(), getHeight(), true));
    }
}
