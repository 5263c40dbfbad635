/*
 * Builds one ShowtimeRadioButton per showtime of a CinemaMovieShowtimes and holds the selection
 * state that ShowtimeButtonListener updates. The buttons array and both indexes are
 * package-visible so that listener can write them; -1 means nothing selected or clicked yet.
 */
package com.dravenix.pages;

import com.dravenix.data.CinemaMovieShowtimes;
import com.dravenix.utils.CommonFunctions;
import com.sun.lwuit.events.ActionListener;

import java.util.Calendar;

/**
 * 放映时间的单选按钮组
 */
final class ShowtimeButtonGroup {
	/**
	 * 实际添加事件响应的单选按钮组
	 * @see ShowtimeRadioButton
	 */
	ShowtimeRadioButton buttons[] = null;
	/**
	 * 当前选定的放映时间
	 */
	int selectedIndex = -1;
	/**
	 * 当前被点击的放映时间
	 */
	int clickedIndex = -1;
	/**
	 * 按钮的事件响应
	 * @see ShowtimeButtonListener
	 * @see ActionListener
	 */
	private ActionListener listener = null;
	/**
	 * 影院放映安排页面的引用
	 * @see CinemaMovieShowtimesPage
	 */
	final CinemaMovieShowtimesPage page;
	
	/**
	 * 构造函数，构造出放映时间的单选按钮组
	 * @param page 影院放映安排页面的引用
	 * @param cinemaMovieShowtimes 显示的数据对象
	 * @see CinemaMovieShowtimesPage
	 * @see CinemaMovieShowtimes
	 */
	public ShowtimeButtonGroup(CinemaMovieShowtimesPage page, CinemaMovieShowtimes cinemaMovieShowtimes) {
		this.page = page;
		buttons = null;
		selectedIndex = -1;
		clickedIndex = -1;
		// A single listener instance is shared by every button and reaches back to this group
		// through its constructor argument.
		listener = new ShowtimeButtonListener(this);
		try {
			int size = cinemaMovieShowtimes.get_vecShowtimeList().size();
			buttons = new ShowtimeRadioButton[size];
			for (int i = 0; i < size; i++) {
				CinemaMovieShowtimes.Showtime showtime = (CinemaMovieShowtimes.Showtime)cinemaMovieShowtimes.get_vecShowtimeList().elementAt(i);
				Calendar calendar = showtime.get_calDateTime();
				// The current time is read for each showtime while the buttons are built.
				long sysTime = System.currentTimeMillis();
				buttons[i] = new ShowtimeRadioButton(CommonFunctions.FormatCalendarHourMinute(calendar), i);
				// Showtimes whose start is earlier than now are disabled, e.g. a 14:00 show viewed
				// at 15:00 cannot be tapped.
				if(calendar.getTime().getTime() < sysTime) 
                    buttons[i].disable();
				// The tag carries the showtime id, which the listener reads back to open that
				// showtime's detail page.
				buttons[i].setTag(showtime.get_strId());
				buttons[i].addActionListener(listener);
                // For the first two buttons, downward and rightward focus both lead to the first
                // button's inner Button.
                if(i == 0 || i == 1) {
                    ShowtimeRadioButton.getButton(buttons[i]).setNextFocusDown(ShowtimeRadioButton.getButton(buttons[0]));
                    ShowtimeRadioButton.getButton(buttons[i]).setNextFocusRight(ShowtimeRadioButton.getButton(buttons[0]));
                }
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		}	
	}
}
