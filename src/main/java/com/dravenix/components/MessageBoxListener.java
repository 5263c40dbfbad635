package com.dravenix.components;

import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

//Message box btn click listener
final class MessageBoxListener implements ActionListener {
    private MessageBox messageBox;

    MessageBoxListener(MessageBox owner) {
        messageBox = owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        Button button = (Button) evt.getSource();
        // Any other button leaves the result unchanged, but the dialog is still disposed.
        if (button == MessageBox.getCancelButton(messageBox)) {
            MessageBox.setResult(messageBox, MessageBox.ID_CANCEL);
        } 
        else if(button == MessageBox.getOkButton(messageBox)) {
            MessageBox.setResult(messageBox, MessageBox.ID_OK);
        }
        messageBox.dispose();
    }
}
