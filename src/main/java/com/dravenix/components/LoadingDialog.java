/*
 * Keeps at most one modeless loading dialog in a static slot. show disposes any existing dialog
 * before creating and showing the new one, and hide disposes and clears the slot. Both are
 * synchronized on the class, so calls from a load thread and the UI thread change the slot one at
 * a time. The cancel listener is given the dialog and reaches the page through getOwnerPage.
 */
package com.dravenix.components;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BoxLayout;

/**
 * 加载中对话框，同一时间只有一个；取消时停止所属页面的网络连接
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog current = null;

    private CommonPage ownerPage = null;

    public LoadingDialog(CommonPage owner, String text) {
        ownerPage = owner;
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        addComponent(new Label(text));
        Button cancelButton = new Button("取消");
        UIResources.SetButtonStyle(cancelButton);
        cancelButton.addActionListener(new LoadingDialogCancelListener(this));
        addComponent(cancelButton);
    }

    public static synchronized void show(CommonPage owner, String text) {
        hide();
        current = new LoadingDialog(owner, text);
        // Being modeless, showModeless returns at once, so the caller can go on to start its
        // loading thread.
        current.showModeless();
    }

    public static synchronized void hide() {
        if (current != null) {
            current.dispose();
            current = null;
        }
    }

    static CommonPage getOwnerPage(LoadingDialog dialog) {
        return dialog.ownerPage;
    }
}
