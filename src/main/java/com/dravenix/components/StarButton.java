/*
 * An image-only star button for choosing a score, with no border, transparent background and no
 * focus, that records which index the user selected.
 */
package com.dravenix.components;

import com.dravenix.utils.UIResources;

import com.sun.lwuit.Button;
import com.sun.lwuit.Image;
import com.sun.lwuit.plaf.Style;

//User score selection button
final class StarButton extends Button {
    /**
     * Index 0 supplies the first icon and the reported height, so the array must not be empty.
     */
    private Image[] images = null;
    /**
     * -1 means nothing selected; RatingStarsListener adds one to get the score, so index 0 gives
     * 1.0.
     */
    private int selectedIndex = -1;
    
    public StarButton(Image[] imgs) {
        images = imgs;
        StarButton.clearStyle(this.getStyle());
        StarButton.clearStyle(this.getPressedStyle());
        this.setIcon(images[0]);
        this.setFocusable(false);
    }

    private static void clearStyle(Style s) {
        s.setBorder(null);
        s.setBgTransparency(UIResources.TRANSPARENCY_ZERO);
    }
    
    public final int getImageHeight() {
        return images[0].getHeight();
    }
    
    //Shows the star image at the given index
    public final void showStar(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        this.setIcon(images[index]);
    }
    
    //Selected score index
    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }
    
    //Get the selected index.
    public final int getSelectedIndex() {
        return selectedIndex;
    }
}
