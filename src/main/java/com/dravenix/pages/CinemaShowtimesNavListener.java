/*
 * One listener serves two buttons on the cinema showtimes page and tells them apart by identity
 * against the buttons the page exposes. The cinema-info button opens the cinema detail page with
 * the current cinema id and name. The movie-detail button opens the movie detail page with the
 * current movie id and name. Any other source does nothing.
 */
package com.dravenix.pages;

import com.dravenix.pages.CinemaDetailPage.CinemaDetailPageInfo;
import com.dravenix.pages.CinemaMovieShowtimesPage.CinemaMovieShowtimesPageInfo;
import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 影院放映安排页面的导航事件处理器
 * @see CinemaMovieShowtimesPage
 */
final class CinemaShowtimesNavListener implements ActionListener{
	/**
	 * 影院放映安排页面的引用
	 * @see CinemaMovieShowtimesPage
	 */
	private CinemaMovieShowtimesPage page;
	/**
	 * @param page 影院放映安排页面的引用
	 */
	CinemaShowtimesNavListener(CinemaMovieShowtimesPage page) {
		this.page = page;
	}

	/**
	 * 事件响应函数。当按下影片的影片详情或影院的影院信息后，应当切换到相应页面
	 * @param e 事件对象
	 */
	public void actionPerformed(ActionEvent e) {
		Button source = (Button)e.getSource();
		// Reference comparison is used, so the event source must be the very button instance
		// returned by the page's getter, not an equal copy.
		if (source == CinemaMovieShowtimesPage.getCinemaInfoButton(page)) {
            CinemaDetailPageInfo pageInfo = CinemaDetailPage.newInfo(CinemaMovieShowtimesPageInfo.getCinemaId(CinemaMovieShowtimesPage.getInfo(page)), CinemaMovieShowtimesPageInfo.getCinemaName(CinemaMovieShowtimesPage.getInfo(page)));
            CinemaDetailPage.show(page, pageInfo);
        } else if (source == CinemaMovieShowtimesPage.getMovieDetailButton(page)) {
            MovieDetailPage.show(page, MovieDetailPage.newInfo(CinemaMovieShowtimesPageInfo.getMovieId(CinemaMovieShowtimesPage.getInfo(page)), CinemaMovieShowtimesPageInfo.getMovieName(CinemaMovieShowtimesPage.getInfo(page))), page);
        } 
	}
}
