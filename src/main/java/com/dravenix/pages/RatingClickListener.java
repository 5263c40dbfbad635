/*
 * Handles the rating button on the movie detail page. A signed-in user is sent to the rating page,
 * built from the current user rating, movie id, cover image and picture source, all read through
 * MovieDetailPage's static accessors. Without sign-in, the settings page opens instead.
 */
package com.dravenix.pages;

import com.dravenix.components.CommonPage;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

//打分按钮点击后的处理事件
final class RatingClickListener implements ActionListener {
	RatingClickListener(MovieDetailPage page) {
		this.page = page;
	}
	
	public final void actionPerformed(ActionEvent e) {
		if(CommonPage.SYS_IS_SIGNIN) {
			RatingMoviePage.RatingMoviePageInfo info = RatingMoviePage.newInfo(MovieDetailPage.getMovieDetail(page).get_strUserRating(), MovieDetailPage.MovieDetailPageInfo.getMovieId(MovieDetailPage.getInfo(page)),
					MovieDetailPage.getCoverImage(page).getImage(), MovieDetailPage.getMovieDetail(page).get_strPictureSrc());
			
			RatingMoviePage.show(page, info);
		} else {
			//显示setting页面，提示进行登录
			SettingsPage.show(page);
		}
	}
	
	private MovieDetailPage page = null;
	
}
