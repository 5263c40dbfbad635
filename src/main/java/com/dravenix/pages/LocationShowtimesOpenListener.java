/*
 * Handles the all-cinemas command on the cinema showtimes page by opening the location-wide
 * showtimes page for the same location, movie and day. That page is created on first use, stored
 * on this page, and reused with Reset afterwards. Each time, it is linked back to this page,
 * shown, refreshed and left with no focused component.
 */
package com.dravenix.pages;

import com.dravenix.pages.CinemaMovieShowtimesPage.CinemaMovieShowtimesPageInfo;
import com.dravenix.pages.LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 影院放映安排页面中“全部影院”菜单命令的处理器
 * @see CinemaMovieShowtimesPage
 */
final class LocationShowtimesOpenListener implements ActionListener{
	/**
	 * 影院放映安排页面的引用
	 * @see CinemaMovieShowtimesPage
	 */
	private CinemaMovieShowtimesPage page;
	/**
	 * @param page 影院放映安排页面的引用
	 */
	LocationShowtimesOpenListener(CinemaMovieShowtimesPage page) {
		this.page = page;
	}

	/**
	 * 命令响应函数。当切换到“全部影院”模式时，需要跳转到“全部影院放映安排”页面
	 * @param e 事件对象
	 */
	public void actionPerformed(ActionEvent e) {
		// Commands other than the page's all-cinemas command are ignored.
		if (e.getCommand() == CinemaMovieShowtimesPage.getAllCinemasCommand(page)) {
			// The current day is carried over, so the location page opens on the same date as the
			// cinema page.
			LocationMovieShowtimesPageInfo info = LocationMovieShowtimesPage.newInfo(CinemaMovieShowtimesPageInfo.getLocationId(CinemaMovieShowtimesPage.getInfo(page)), CinemaMovieShowtimesPageInfo.getMovieId(CinemaMovieShowtimesPage.getInfo(page)), CinemaMovieShowtimesPageInfo.getMovieName(CinemaMovieShowtimesPage.getInfo(page)), CinemaMovieShowtimesPageInfo.getDay(CinemaMovieShowtimesPage.getInfo(page)));
			// A null location page means this is the first use, so one is built with the page's
			// MIDlet; later uses keep that instance and only reset its info.
			if (CinemaMovieShowtimesPage.getLocationPage(page) == null)
				CinemaMovieShowtimesPage.setLocationPage(page, new LocationMovieShowtimesPage(CinemaMovieShowtimesPage.getMainMidlet(page), info));
			else
				CinemaMovieShowtimesPage.getLocationPage(page).Reset(info);
            // The previous page is set before show, and RefreshData and the focus reset run after
            // the page is shown.
            CinemaMovieShowtimesPage.getLocationPage(page).SetPreviousPage(page);
            CinemaMovieShowtimesPage.getLocationPage(page).show();
            CinemaMovieShowtimesPage.getLocationPage(page).RefreshData();
            CinemaMovieShowtimesPage.getLocationPage(page).setFocused(null);
		}
	}
}
