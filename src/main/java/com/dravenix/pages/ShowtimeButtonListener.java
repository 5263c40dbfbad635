/*
 * Handles a tap on a showtime. It finds the ShowtimeRadioButton that holds the tapped inner button
 * and moves the group's single selection to it. It then opens the showtime detail page with the
 * movie name, the cinema name, the tapped showtime's id and the page's full list of showtime ids.
 */
package com.dravenix.pages;

import com.dravenix.pages.CinemaMovieShowtimesPage.CinemaMovieShowtimesPageInfo;
import com.dravenix.pages.ShowtimeDetailPage.ShowtimeDetailPageInfo;
import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 放映时间单选按钮的事件处理器
 */
final class ShowtimeButtonListener implements ActionListener{
	/**
	 * 放映时间单选按钮组的引用
	 * @see ShowtimeButtonGroup
	 */
	private ShowtimeButtonGroup group;
	
	/**
	 * @param group 放映时间单选按钮组的引用
	 */
	ShowtimeButtonListener(ShowtimeButtonGroup group) {
		this.group = group;
	}
	
	/**
	 * 用户选择单选按钮时调用的响应函数，更新当前选择按钮索引并显示放映详情
	 * @param e 事件对象
	 */
	public void actionPerformed(ActionEvent e) {
		Button button = (Button)e.getSource();
		// Listeners are attached to the inner Button, so the source's parent container is the
		// radio button that carries the index and tag.
		ShowtimeRadioButton radioButton = (ShowtimeRadioButton)button.getParent();
		group.clickedIndex = radioButton.getIndex();
		
		// Selection changes only for a different button: for example, with 2 selected, tapping 5
		// selects 5, deselects 2 and stores 5. Tapping the selected button again skips this step
		// but still opens the details.
		if(group.clickedIndex != group.selectedIndex) {
			// The page's currently focused component loses focus before the new selection is
			// shown.
			group.page.getFocused().setFocus(false);
			group.buttons[group.clickedIndex].setSelected(true);
			if(group.selectedIndex != -1) 
				group.buttons[group.selectedIndex].setSelected(false);
			
			group.selectedIndex = group.clickedIndex;
		}
		
		ShowtimeDetailPageInfo pageInfo = ShowtimeDetailPage.newInfo(CinemaMovieShowtimesPageInfo.getMovieName(CinemaMovieShowtimesPage.getInfo(group.page)), CinemaMovieShowtimesPageInfo.getCinemaName(CinemaMovieShowtimesPage.getInfo(group.page)), (String)radioButton.getTag(), CinemaMovieShowtimesPage.getShowtimeIds(group.page));
		ShowtimeDetailPage.show(group.page, pageInfo);
	}
}
