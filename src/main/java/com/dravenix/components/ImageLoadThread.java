package com.dravenix.components;

import com.dravenix.utils.ImageHelper;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;

//Thread of the download image
final class ImageLoadThread extends Thread {
    private NetworkImageLabel imageLabel;
    
    ImageLoadThread(NetworkImageLabel owner) {
        imageLabel = owner;
    }

    public final void run() {
        try {
            // A null image returns early and leaves the previous image in place. Any exception
            // clears the label's image instead.
            Image image = ImageHelper.getNetWorkImage(NetworkImageLabel.getSrc(imageLabel));
            // Image loading failed, do nothing.
            if (image == null) return;
            NetworkImageLabel.setLoadedImage(imageLabel, image);
            // The background is set from the image just assigned, then the form, if the label is
            // on one, is repainted to show it.
            imageLabel.getStyle().setBgImage(NetworkImageLabel.getLoadedImage(imageLabel));
            Form form = imageLabel.getComponentForm();
            if (form != null) form.repaint();
        }
        catch (Exception ex) {
        	NetworkImageLabel.setLoadedImage(imageLabel, null);
        }
    }
}
