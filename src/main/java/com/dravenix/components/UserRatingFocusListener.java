/*
 * Restyles the owning rating box's container when focus changes: losing focus shows a plain white
 * background, and gaining focus shows the focus image. Both cases keep the gray round border and
 * opaque setting, then ask the box to repaint.
 */
package com.dravenix.components;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Component;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.plaf.Border;

//Focus listener of the user rating input box
final class UserRatingFocusListener implements FocusListener {
    private UserRatingBox ratingBox;
    
    UserRatingFocusListener(UserRatingBox owner) {
        ratingBox = owner;
    }
    
    public final void focusLost(Component cmp) {
        UserRatingBox.getRatingContainer(ratingBox).getStyle().setBorder(Border.createRoundBorder(UIResources.RADIAN_W, UIResources.RADIAN_H, UIResources.COLOR_GRAY));
        UserRatingBox.getRatingContainer(ratingBox).getStyle().setBgColor(UIResources.COLOR_WHITE);
        // The focus image has to be cleared here, or it would still cover the white background
        // after focus leaves.
        UserRatingBox.getRatingContainer(ratingBox).getStyle().setBgImage(null);
        UserRatingBox.getRatingContainer(ratingBox).getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
        UserRatingBox.requestRepaint(ratingBox);
    }

    public final void focusGained(Component cmp) {
        UserRatingBox.getRatingContainer(ratingBox).getStyle().setBorder(Border.createRoundBorder(UIResources.RADIAN_W, UIResources.RADIAN_H, UIResources.COLOR_GRAY));
        UserRatingBox.getRatingContainer(ratingBox).getStyle().setBgImage(UIResources.IMAGE_CONTAINER_FOCUS);
        UserRatingBox.getRatingContainer(ratingBox).getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
        UserRatingBox.requestRepaint(ratingBox);
    }
}
