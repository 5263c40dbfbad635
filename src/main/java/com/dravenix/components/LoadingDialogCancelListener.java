package com.dravenix.components;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

//The cancel button of loading dialog, exec the stop connect function of the current page and close dialog.
final class LoadingDialogCancelListener implements ActionListener {
    private LoadingDialog dialog;
    
    LoadingDialogCancelListener(LoadingDialog owner) {
        dialog = owner;       
    }
    
    public final void actionPerformed(ActionEvent evt) {
        // With no owner page, the dialog is only closed. Otherwise the network stop runs before
        // dispose.
        if (LoadingDialog.getOwnerPage(dialog) != null) {
            LoadingDialog.getOwnerPage(dialog).StopNetworkConnect();
        }
        dialog.dispose();
    }
}
