/*
 * Handles a date button on the location-wide showtimes page. It stores the tapped button's day as
 * the page info's day index, reloads the page, and then gives focus to the page's show-detail
 * button.
 */
package com.dravenix.pages;

import com.dravenix.components.DateButtonGroup.DateButton;
import com.dravenix.pages.LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 全部影片面板中日期切换按钮的单击响应，用于修改待查询的日期
 * @see LocationMovieShowtimesPage
 */
final class LocationDateListener implements ActionListener{
	/**
	 * 全部影片放映安排页面的引用
	 * @see LocationMovieShowtimesPage
	 */
	private LocationMovieShowtimesPage page;

	LocationDateListener(LocationMovieShowtimesPage page) {
		this.page = page;
	}

	/**
	 * 事件响应函数。切换日期后更新查询日期的索引号并刷新数据
	 * @param e 事件对象
	 */
	public void actionPerformed(ActionEvent e) {
        DateButton button = (DateButton)e.getSource();
        LocationMovieShowtimesPageInfo.setDayIndex(LocationMovieShowtimesPage.getPageInfo(page), button.GetDay());
		page.RefreshData();
		// Focus is moved only after RefreshData has run, so it is set on the page as it stands
		// after the reload.
		page.setFocused(LocationMovieShowtimesPage.getShowDetailButton(page));
	}
}
