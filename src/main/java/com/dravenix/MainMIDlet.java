/*
 * Entry point: on first start it binds the LWUIT display, sizes the UI resources to the screen,
 * opens both record stores and shows the loader page. On destroy it releases both stores.
 */
package com.dravenix;

import com.dravenix.pages.LoaderPage;
import com.dravenix.utils.RecordData;
import com.dravenix.utils.ReportRMSData;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Display;

import javax.microedition.midlet.MIDlet;

/**
 * 程序入口
 */
public class MainMIDlet extends MIDlet {

    public static MainMIDlet mainMIDlet = null;

    protected void startApp() {
        // 暂停后恢复时不再重复初始化
        if (mainMIDlet != null) {
            return;
        }
        mainMIDlet = this;
        // Display.init must run first, because the next line reads the width and height through
        // Display.getInstance().
        Display.init(this);
        UIResources.initSize(Display.getInstance().getDisplayWidth(), Display.getInstance().getDisplayHeight());
        RecordData.init();
        ReportRMSData.init();
        LoaderPage.Show();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        RecordData.destory();
        ReportRMSData.destory();
    }
}
