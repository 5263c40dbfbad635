/*
 * Turns a tap on a cinema entry in the location-wide movie tree into the cinema showtimes page for
 * the same movie. Location id, movie id and movie name come from the location page's info. The
 * cinema id and name come from the tapped TreeItemButton's key and data, and the day comes from
 * the date button group's current day.
 */
package com.dravenix.pages;

import com.dravenix.pages.CinemaMovieShowtimesPage.CinemaMovieShowtimesPageInfo;
import com.dravenix.pages.LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 全部影片面板的转跳处理器，用于转到各影院的影片放映安排
 * @see LocationMovieShowtimesPage
 */
final class CinemaShowtimesOpenListener implements ActionListener{
	/**
	 * 全部影片放映安排页面的引用
	 * @see LocationMovieShowtimesPage
	 */
    private LocationMovieShowtimesPage page;

	/**
	 * @param page 全部影片放映安排页面的引用
	 */
	CinemaShowtimesOpenListener(LocationMovieShowtimesPage page) {
		this.page = page;
	}

	/**
	 * 事件响应函数。找到所查询的影片在选定的影院放映安排后，才能查看影院放映安排
	 * @param e 事件对象
	 */
	public void actionPerformed(ActionEvent e) {
		TreeItemButton iconT = (TreeItemButton)e.getSource();
		// A tree button with a null key carries no cinema id, so the tap is ignored and no page is
		// built.
		if (iconT.getKey() == null)
            return;
		CinemaMovieShowtimesPageInfo pageInfo = CinemaMovieShowtimesPage.newInfo(LocationMovieShowtimesPageInfo.getLocationId(LocationMovieShowtimesPage.getPageInfo(page)), LocationMovieShowtimesPageInfo.getMovieId(LocationMovieShowtimesPage.getPageInfo(page)), LocationMovieShowtimesPageInfo.getMovieName(LocationMovieShowtimesPage.getPageInfo(page)), iconT.getKey(), iconT.getData(), LocationMovieShowtimesPage.getDateButtons(page).GetCurDay());
		// When this page is the shared instance from getInstance, it is passed as the page to show
		// from. Otherwise the new page is shown with null and this page is hidden afterwards.
		if(page == LocationMovieShowtimesPage.getInstance()) {
			CinemaMovieShowtimesPage.show(page, pageInfo);
		} else {
			CinemaMovieShowtimesPage.show(null, pageInfo);
			page.PageHide();
		}
	}
}
