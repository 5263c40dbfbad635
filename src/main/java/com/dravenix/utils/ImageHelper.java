/*
 * Loads images either from the application's bundled resources or over HTTP, and turns every
 * failure into null. Network loads check ImageCache first, and store what they download together
 * with its encoded byte size.
 */
package com.dravenix.utils;

import com.dravenix.connect.ImageCache;
import com.sun.lwuit.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * 图片加载
 */
public class ImageHelper {

    /**
     * 读取程序资源中的图片，读取失败时返回 null
     */
    public static Image getImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * 读取网络图片，先查缓存，下载后存入缓存；失败时返回 null
     */
    public static Image getNetWorkImage(String url) {
        if (url == null) {
            return null;
        }
        // A cache hit returns without opening a connection.
        Image image = ImageCache.GetImage(url);
        if (image != null) {
            return image;
        }
        HttpConnection conn = null;
        try {
            conn = (HttpConnection) Connector.open(url);
            // A non-200 status returns null and caches nothing; the finally block still closes the
            // connection.
            if (conn.getResponseCode() != HttpConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.openInputStream();
            ByteArrayOutputStream outs = new ByteArrayOutputStream();
            int b;
            // The body is read one byte at a time into memory, so the whole image must fit in
            // memory before decoding.
            while ((b = in.read()) != -1) {
                outs.write(b);
            }
            in.close();
            byte[] data = outs.toByteArray();
            image = Image.createImage(data, 0, data.length);
            // The size passed is the downloaded byte count, not the decoded image size.
            ImageCache.addImage(url, image, data.length);
            return image;
        } catch (Exception ex) {
            return null;
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (IOException ex) {
            }
        }
    }
}
