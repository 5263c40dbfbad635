package com.dravenix.connect;

import com.sun.lwuit.Image;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A cache class used to store the images with size and date
 */
public class ImageCache {

    private static ImageCache instance = null;
    private Hashtable entries = null;

    /**
     * Constructor
     */
    public ImageCache() {
        entries = new Hashtable();
    }

    /**
     * Add the image to the cache
     * @param  key used to store the image 
     * @param  image The image wll be stored
     * @param  size The size of the image
     */
    public static void addImage(String key, Image image, long size) {
        if(key == null || image == null)
            return;

        if(instance == null) {
            instance = new ImageCache();
        }

        instance.entries.put(key, new CacheEntry(image, size));
        //evict the oldest entry when more than 30 images are cached
        if(instance.entries != null && instance.entries.size() > 30) {
            Enumeration _enum = instance.entries.keys();
            String key_min = (String) _enum.nextElement();
            CacheEntry ce = (CacheEntry) instance.entries.get( key_min );
            long min = ce.timestamp;
            while( _enum.hasMoreElements() ) {
                String k = (String) _enum.nextElement();
                CacheEntry entry = (CacheEntry) instance.entries.get(k);
                if (entry.timestamp < min) {
                    key_min = k;
                    min = entry.timestamp;
                }
            }
            instance.entries.remove( key_min );
        }
    }

    /**
     * Get the image with the given key
     * @param key The key value of the image have set
     * @return The image with the given key
     */
    public static Image GetImage(String key){
        Image image = null;
        if(instance != null && instance.entries != null && instance.entries.containsKey(key)) {
            image = ((CacheEntry)instance.entries.get(key)).image;
        }
        return image;
    }
    
    /**
     * Get the size of all the images in the cache
     * @return The size of total images
     */
    public static long GetSize(){
        long size = 0;
        if( instance != null && instance.entries != null ) {
            Enumeration _enum = instance.entries.keys();
            while( _enum.hasMoreElements() ) {
                String key = (String) _enum.nextElement();
                    
                size = size + key.getBytes().length;
                size = size + ((CacheEntry)instance.entries.get(key)).size;                
            }
        }
        return size;
    }
    
    /**
     * Clear the images stored in the cache
     */
    public static void clear() {
        if(instance != null && instance.entries != null) {
            instance.entries.clear();
        }
    }
}
