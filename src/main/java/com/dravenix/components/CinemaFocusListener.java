/*
 * Mirrors focus onto the owning cinema item: focus gained marks the item selected and focus lost
 * clears that mark, so selection follows focus.
 */
package com.dravenix.components;

import com.sun.lwuit.Component;
import com.sun.lwuit.events.FocusListener;

//Focus listener of the cinema item
final class CinemaFocusListener implements FocusListener {
    private LocationCinemasItem cinemaItem;
    
    CinemaFocusListener(LocationCinemasItem owner) {
        cinemaItem = owner;
    }
    
    public final void focusLost(Component cmp) {
        cinemaItem.SetCinemaIsSelected(false);
    }

    public final void focusGained(Component cmp) {
        cinemaItem.SetCinemaIsSelected(true);
    }
}
