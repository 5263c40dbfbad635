/*
 * Handles commands on the settings page. Only Back counts, and only when the page reports a needed
 * refresh and the previous page is a HomePage. In that case the saved location and cinema are read
 * from RecordData and handed to that HomePage through DefaultCinemaChanged; every other command is
 * ignored.
 */
package com.dravenix.pages;

import com.dravenix.components.CommonPage;
import com.dravenix.utils.RecordData;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 由<code>SettingsPage</code>使用的事件处理者。
 */
final class SettingsCommandListener implements ActionListener {
	/** 管理页面事件的设置页面对象。 */
	private SettingsPage page = null;
	
	/**
	 * 构造器。
	 * @param aSettingsPage 管理页面事件的设置页面对象。
	 */
	SettingsCommandListener(SettingsPage aSettingsPage) {
		page = aSettingsPage;
	}
	
    /** 
     * {@inheritDoc}
     */
	public final void actionPerformed(ActionEvent ev) {
		if (SettingsPage.getBackCommand(page) == ev.getCommand() && SettingsPage.isNeedRefresh(page) && SettingsPage.peekPreviousPage(page).getClass() == HomePage.class) {
			String locationId = RecordData.getLocationId();
			String locationName = RecordData.getLocationName();
			String cinemaId = RecordData.getCinemaId();
			String cinemaName = RecordData.getCinemaName();
			
			// If any of the four saved values is missing, all four fall back to the system default
			// location with no cinema.
			if (locationId == null || locationName == null || cinemaId == null || cinemaName == null) {
				locationId = CommonPage.SYS_LOCATIONID;
				locationName = CommonPage.SYS_LOCATIONNAME;
				cinemaId = null;
				cinemaName = null;
			}
			
			((HomePage)SettingsPage.peekPreviousPage(page)).DefaultCinemaChanged(locationId, locationName, cinemaId, cinemaName);
		}
	}
}
