/*
 * Reacts to a date button on the cinema showtimes page by writing that button's day into the
 * page's shared info object and then reloading the page.
 */
package com.dravenix.pages;

import com.dravenix.components.DateButtonGroup.DateButton;
import com.dravenix.pages.CinemaMovieShowtimesPage.CinemaMovieShowtimesPageInfo;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 影院放映安排页面的日期切换事件处理器
 * @see CinemaMovieShowtimesPage
 */
final class CinemaShowtimesDateListener implements ActionListener{
	/**
	 * 影院放映安排页面的引用
	 * @see CinemaMovieShowtimesPage
	 */
	private CinemaMovieShowtimesPage page;

	/**
	 * @param page 影院放映安排页面的引用
	 */
	CinemaShowtimesDateListener(CinemaMovieShowtimesPage page) {
		this.page = page;
	}

	/**
	 * 事件响应函数。点击“号” 按钮后将引发所查询的日期变更
	 * @param e 事件对象
	 */
	public void actionPerformed(ActionEvent e) {
		DateButton dateButton = (DateButton)e.getSource();
		// The day is written into the page info before RefreshData is called, so a refresh that
		// reads this info runs with the new day rather than the old one.
		CinemaMovieShowtimesPageInfo.setDay(CinemaMovieShowtimesPage.getInfo(page), dateButton.GetDay());
		page.RefreshData();
	}
}
