/*
 * A text area that toggles the owning UserRatingBox's text on each click.
 */
package com.dravenix.components;

import com.sun.lwuit.TextArea;

final class RatingTextArea extends TextArea {
    private UserRatingBox ratingBox;
    
    RatingTextArea(UserRatingBox owner) {
        ratingBox = owner;
    }
      
    protected final void onClick() {
        UserRatingBox.toggleText(ratingBox);
    }
}
