/*
 * Routes every menu command of a CommonPage by comparing the event's command with the page's own
 * command fields. Exit asks for confirmation, saves pending PV data and ends the MIDlet. Back
 * returns to the previous page and reloads it when needed. The other commands open pages or reload
 * data. A command matching none of these fields is ignored.
 */
package com.dravenix.components;

import com.dravenix.connect.PVCounterTimerTask;
import com.dravenix.connect.Report;
import com.dravenix.pages.AboutPage;
import com.dravenix.pages.ChinaLocationsPage;
import com.dravenix.pages.CommingMoviesPage;
import com.dravenix.pages.LocationCinemasPage;
import com.dravenix.pages.LocationCinemasPage.LocaltionCinemasPageInfo;
import com.dravenix.pages.MovieDetailPage;
import com.dravenix.pages.SettingsPage;
import com.dravenix.utils.ReportRMSData;
import com.sun.lwuit.Command;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class PageCommandListener implements ActionListener {
    private CommonPage page;
    
    PageCommandListener(CommonPage owner) {
        this.page = owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        Command cmd = evt.getCommand();
        if (cmd == page.exitCommand) {
            // MessageBox.show gives ID_OK only for the OK button, here labelled 确定; any other answer
            // keeps the app running.
            if (MessageBox.show("确定退出程序？", "取消", "确定") == MessageBox.ID_OK) {
                page.PageHide();
                if(PVCounterTimerTask.getSendPVInformation() != null && !PVCounterTimerTask.getSendPVInformation().isEmpty()){
                	// The pending PV data and the session id are saved only when there is
                	// something to save, so an empty record is never written.
                	PVCounterTimerTask.saveToRMS(false);// save the last unsent pv information.
                	ReportRMSData.saveRecord(Report.getSessionId(), ReportRMSData.ID_PV_LASTSESSIONID);
                }
                page.mainMidlet.notifyDestroyed();
            }
        }
        else if (cmd == page.backCommand) {
            if (page.previousPage != null) {
            	// The previous page is shown before this page runs PageHide, and the suppress mark
            	// is set before either step.
            	CommonPage.markSuppressPageHide(page);
                page.previousPage.show();
                page.PageHide();
            	// A page whose cache was cleared reloads once; the flag is reset so the next
            	// return does not reload again.
            	if (page.previousPage.isCacheCleared) {
            		page.previousPage.RefreshData();
            		page.previousPage.isCacheCleared = false;
            		page.previousPage.repaint();
            	} else if (page.previousPage.getClass() == MovieDetailPage.class && SettingsPage.s_fSignStateChanged) {
            		page.previousPage.ClearData();
            		page.previousPage.RefreshData();
            		page.previousPage.repaint();
                	SettingsPage.s_fSignStateChanged = false;
            	}
            }
        }
        else if (cmd == page.aboutCommand) {
            AboutPage.show(page);
        }
        else if (cmd == page.settingCommand) {
            SettingsPage.show(page);
        }
        else if (cmd == page.commingMovieCommand) {
            CommingMoviesPage.show(page);
        }
        else if (cmd == page.locationCinemaCommand) {
            LocaltionCinemasPageInfo info = LocationCinemasPage.newInfo(CommonPage.SYS_LOCATIONID, CommonPage.SYS_LOCATIONNAME);
            LocationCinemasPage.show(page, info);
        }
        else if (cmd == page.locationChooseCommand) {
            // On the location cinemas page, the current location id is passed to the chooser;
            // other pages open it without one.
            if (page.getClass() == LocationCinemasPage.class)
                ChinaLocationsPage.show(page, LocationCinemasPage.GetLocationId());
            else
                ChinaLocationsPage.show(page);
        }
        else if (cmd == page.refreshCommand) {
            // 清除命令
            page.removeCommand(page.refreshCommand);
            // The refresh command is removed first; DataLoadThread adds it back if the user
            // cancels another failed load.
            page.ClearData();
            page.RefreshData();
        }
    }
}
