/*
 * Opens the movie detail page for the movie held in the location-wide showtimes page's info. That
 * page is passed both as the page to show from and as the third argument. Every action does this;
 * the event itself is not inspected.
 */
package com.dravenix.pages;

import com.dravenix.pages.LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 电影详情按钮的命令事件处理器
 * @see LocationMovieShowtimesPage
 */
final class MovieDetailButtonListener implements ActionListener{
    /**
     * 全部影片放映安排页面的引用
     * @see LocationMovieShowtimesPage
     */
	private LocationMovieShowtimesPage page;

	MovieDetailButtonListener(LocationMovieShowtimesPage page) {
		this.page = page;
	}

	/**
	 * 事件响应函数。转跳到电影详情页面
	 * @param e 事件对象
	 */
	public void actionPerformed(ActionEvent e) {
		MovieDetailPage.show(page, MovieDetailPage.newInfo(LocationMovieShowtimesPageInfo.getMovieId(LocationMovieShowtimesPage.getPageInfo(page)), LocationMovieShowtimesPageInfo.getMovieName(LocationMovieShowtimesPage.getPageInfo(page))), page);
	}
}
