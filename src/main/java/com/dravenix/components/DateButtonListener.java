/*
 * Handles clicks on date buttons: the event source is cast to DateButtonGroup.DateButton and its
 * day becomes the group's current day, so any other source would throw ClassCastException.
 */
package com.dravenix.components;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class DateButtonListener implements ActionListener {
    private DateButtonGroup dateGroup;
    
    DateButtonListener(DateButtonGroup owner) {
        dateGroup = owner;
    }
    
    public final void actionPerformed(ActionEvent evt) {
        DateButtonGroup.DateButton button = (DateButtonGroup.DateButton) evt.getSource();
        dateGroup.SetCurDay(button.GetDay());
    }
}
