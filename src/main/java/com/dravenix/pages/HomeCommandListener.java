/*
 * Handles the home page's two menu commands, matched by reference. The all-cinemas command toggles
 * location mode, relabels itself, retitles the page with the location or cinema name and reloads.
 * The home command restores a location and cinema, then falls back to the system default location
 * when none is set. It shows or hides the all-cinemas command depending on whether a cinema is
 * known, removes itself and reloads.
 */
package com.dravenix.pages;

import com.dravenix.components.CommonPage;
import com.dravenix.pages.HomePage.HomePageInfo;
import com.dravenix.utils.RecordData;
import com.sun.lwuit.Command;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 首页快捷面板的命令响应对象，这里主要在重新指定查询后可能变更快捷面板，故需要进行相应的更新
 * @see HomePage
 */
final class HomeCommandListener implements ActionListener {
	/**
	 * 首页面板的引用
	 * @see HomePage
	 */
	private HomePage page;

	/**
	 * @param page 首页面板的引用
	 */
	HomeCommandListener(HomePage page) {
		this.page = page;
	}

	/**
	 * 事件响应函数，根据不同的命令对象执行不同的操作
	 * @param e 事件对象
	 */
	public void actionPerformed(ActionEvent e) {
		Command c = e.getCommand();
		if (c == HomePage.getAllCinemasCommand(page)) {//全部影院
			// The mode flips first, so every later check in this branch reads the new mode.
			HomePage.setLocationMode(page, !HomePage.isLocationMode(page));
			HomePage.getAllCinemasCommand(page).setCommandName(
					HomePage.isLocationMode(page) ? "\u5f53\u524d\u5f71\u9662" : "\u5168\u90e8\u5f71\u9662");
			if (HomePage.isLocationMode(page))
				page.setLocationTitle(HomePageInfo.getLocationName(HomePage.getPageInfo(page)));
			else
				page.setTitle(HomePageInfo.getCinemaName(HomePage.getPageInfo(page)));
			// Both branches clear the page data before refreshing it, in that order.
			page.ClearData();
			page.RefreshData();
		} else if (c == HomePage.getHomeCommand(page)) {//回到首页
			// Without both a previous location id and a previous location name there is nothing to
			// go back to, so the command does nothing.
			if (HomePage.getPreviousLocationId(page) == null || HomePage.getPreviousLocationName(page) == null) 
				return;
			// When the previous location matches the stored record in both id and name, the stored
			// cinema is restored as well. Otherwise only the previous location is used and the
			// cinema is set to null.
			if (HomePage.getPreviousLocationId(page).equals(RecordData.getLocationId()) && HomePage.getPreviousLocationName(page).equals(RecordData.getLocationName())) {
				HomePageInfo.setLocationId(HomePage.getPageInfo(page), RecordData.getLocationId());
				HomePageInfo.setLocationName(HomePage.getPageInfo(page), RecordData.getLocationName());
				HomePageInfo.setCinemaId(HomePage.getPageInfo(page), RecordData.getCinemaId());
				HomePageInfo.setCinemaName(HomePage.getPageInfo(page), RecordData.getCinemaName());
			} else {
				HomePageInfo.setLocationId(HomePage.getPageInfo(page), HomePage.getPreviousLocationId(page));
				HomePageInfo.setLocationName(HomePage.getPageInfo(page), HomePage.getPreviousLocationName(page));
				HomePageInfo.setCinemaId(HomePage.getPageInfo(page), null);
				HomePageInfo.setCinemaName(HomePage.getPageInfo(page), null);
			}
			// Going home always ends in single-cinema mode, whatever the mode was before.
			HomePage.setLocationMode(page, false);
			// A missing location id or name is replaced by the system default location, so the
			// page never refreshes without a location.
			if (HomePageInfo.getLocationId(HomePage.getPageInfo(page)) == null || HomePageInfo.getLocationName(HomePage.getPageInfo(page)) == null) {
				HomePageInfo.setLocationId(HomePage.getPageInfo(page), CommonPage.SYS_LOCATIONID);
				HomePageInfo.setLocationName(HomePage.getPageInfo(page), CommonPage.SYS_LOCATIONNAME);
			}
			// With no cinema, the all-cinemas command is removed and the title shows the location.
			// With a cinema, the command is re-added with its label reset and the title shows the
			// cinema name.
			if (HomePageInfo.getCinemaId(HomePage.getPageInfo(page)) == null || HomePageInfo.getCinemaName(HomePage.getPageInfo(page)) == null) {
				page.removeCommand(HomePage.getAllCinemasCommand(page));
				page.setLocationTitle(HomePageInfo.getLocationName(HomePage.getPageInfo(page)));
			} else {
				page.addCommand(HomePage.getAllCinemasCommand(page));
				HomePage.getAllCinemasCommand(page).setCommandName("\u5168\u90e8\u5f71\u9662");
				page.setTitle(HomePageInfo.getCinemaName(HomePage.getPageInfo(page)));
			}
			// The home command is removed once it has been used.
			HomePage.removeHomeCommand(page);
			page.ClearData();
			page.RefreshData();
		}
	}
}
