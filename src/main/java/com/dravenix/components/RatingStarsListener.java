package com.dravenix.components;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

//User rating scores selection button listener, save and display the user selected scores
final class RatingStarsListener implements ActionListener {
    private RatingStars stars;
    
    RatingStarsListener(RatingStars owner) {
        stars = owner;       
    }

    public final void actionPerformed(ActionEvent evt) {
        StarButton star = (StarButton) evt.getSource();
        // The star index is zero-based, so the point is index + 1; for example, index 2 gives 3.0.
        // An unset index of -1 gives 0.0.
        stars.SetPoint(star.getSelectedIndex() + 1.0);
    }
}
