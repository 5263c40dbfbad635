package com.dravenix.components;

import com.dravenix.connect.Report;

//Thread that loads the page's network data, offering a retry on failure
final class DataLoadThread extends Thread {
    private CommonPage page;
    
    DataLoadThread(CommonPage owner) {
        page = owner;
    }

    /**
     * Loading retries while the user picks retry (ID_OK) and the connection has not been
     * stopped. Cancel leaves a refresh command on the page instead.
     */
    public final void run() {
        try {
            Thread.sleep(500);
        }
        catch (InterruptedException ex) {
        }

        int nRet = MessageBox.ID_OK;
        boolean bRet = page.GetNetworkData();

        while ((bRet == false) && (nRet == MessageBox.ID_OK) && (CommonPage.isConnectStopped(page) == false)) {
            nRet = MessageBox.show("网络连接错误", "取消", "重试");
            if (nRet == MessageBox.ID_OK) {
                try {
                    Thread.sleep(1000);
                }
                catch (InterruptedException ex) {
                }
                if (CommonPage.isConnectStopped(page) == false) {
                    bRet = page.GetNetworkData();
                }
            }
            else {
                // The first cancel creates the refresh command; later cancels add back the
                // existing one, because a refresh removes it.
                if(page.refreshCommand == null)
                    page.refreshCommand = CommonPage.createCommandFor(page, "刷新");
                else
                    page.addCommand(page.refreshCommand);
                LoadingDialog.hide();
                return;
            }
        }

        LoadingDialog.hide();
        // A stopped connection skips the page refresh and the report start.
        if (CommonPage.isConnectStopped(page) == false) {
            if (page.refreshCommand != null) {
                page.removeCommand(page.refreshCommand);
            }
            page.RefreshPage();
            Report.Start();
        }
    }
}
