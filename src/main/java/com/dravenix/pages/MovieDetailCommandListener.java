/*
 * Opens the movie detail page when the location-wide page's show-detail command fires, using the
 * movie id and name from that page's info. Unlike the button listener, the first argument is that
 * page's previous page rather than the page itself. All other commands are ignored.
 */
package com.dravenix.pages;

import com.dravenix.pages.LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 全部影片面板中电影详情菜单命令的响应
 * @see LocationMovieShowtimesPage
 */
final class MovieDetailCommandListener implements ActionListener{
	/**
	 * 全片影片放映安排页面的引用
	 * @see LocationMovieShowtimesPage
	 */
	private LocationMovieShowtimesPage page;
	
	/**
	 * @param page 全部影片页面的引用
	 */
	MovieDetailCommandListener(LocationMovieShowtimesPage page) {
		this.page = page;
	}

	/**
	 * @param e 事件对象
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getCommand() == LocationMovieShowtimesPage.getShowDetailCommand(page)) {
			MovieDetailPage.show(page.GetPreviousPage(), MovieDetailPage.newInfo(LocationMovieShowtimesPageInfo.getMovieId(LocationMovieShowtimesPage.getPageInfo(page)), LocationMovieShowtimesPageInfo.getMovieName(LocationMovieShowtimesPage.getPageInfo(page))), page);
		}
	}
}
