/*
 * Handles the previous, next and select buttons of a ShowtimeDetailPage through the page's static
 * accessors. Previous and next move the current index one step within the info's showtimes vector.
 * They store the showtime id at the new index, remove the page's dynamic controls, refresh the
 * page, and return focus to the same button if it is still present and enabled. A press at either
 * end of the list does nothing. Select opens a ShowtimeDetailEndPage for the details entry at the
 * current index, with the info's title and subtitle.
 */
package com.dravenix.pages;

import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class ShowtimeDetailButtonListener implements ActionListener {
	
	private ShowtimeDetailPage page = null;
	
	ShowtimeDetailButtonListener(ShowtimeDetailPage p) {
		this.page = p;
	}
	
	public final void actionPerformed(ActionEvent ev) {
		Button button = (Button)ev.getSource();
		
		if(button == ShowtimeDetailPage.getPrevButton(this.page)) {
			// Example: at index 0 nothing happens; at index 2 the index becomes 1 and showtime 1's
			// id is stored.
			if (ShowtimeDetailPage.getCurrentIndex(this.page) > 0) {
				ShowtimeDetailPage.setCurrentIndex(this.page, ShowtimeDetailPage.getCurrentIndex(this.page) - 1);
				ShowtimeDetailPage.ShowtimeDetailPageInfo.setShowtimeId(ShowtimeDetailPage.getInfo(this.page), (String)ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimes(ShowtimeDetailPage.getInfo(this.page)).elementAt(ShowtimeDetailPage.getCurrentIndex(this.page)));
				// The dynamic controls are removed before RefreshData, so the refresh starts
				// without the previous showtime's controls.
				this.page.RemoveDynamicControls();
				this.page.RefreshData();
				if ((ShowtimeDetailPage.getPrevButton(this.page) != null) && ShowtimeDetailPage.getPrevButton(this.page).isEnabled()) {
					this.page.setFocused(ShowtimeDetailPage.getPrevButton(this.page));
				}
			}
		}
		else if (button == ShowtimeDetailPage.getNextButton(this.page)) {
			// The upper bound is size minus one: with 3 showtimes, index 2 stops here.
			if (ShowtimeDetailPage.getCurrentIndex(this.page) < (ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimes(ShowtimeDetailPage.getInfo(this.page)).size() - 1)) {
				ShowtimeDetailPage.setCurrentIndex(this.page, ShowtimeDetailPage.getCurrentIndex(this.page) + 1);
				ShowtimeDetailPage.ShowtimeDetailPageInfo.setShowtimeId(ShowtimeDetailPage.getInfo(this.page), (String)ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimes(ShowtimeDetailPage.getInfo(this.page)).elementAt(ShowtimeDetailPage.getCurrentIndex(this.page)));
				this.page.RemoveDynamicControls();
				this.page.RefreshData();
				if ((ShowtimeDetailPage.getNextButton(this.page) != null) && ShowtimeDetailPage.getNextButton(this.page).isEnabled()) {
					this.page.setFocused(ShowtimeDetailPage.getNextButton(this.page));
				}
			}
		}
		else if (button == ShowtimeDetailPage.getSelectButton(this.page)) {
			// details is indexed with the same current index as the showtimes vector, so the two
			// must line up.
			ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo info = ShowtimeDetailEndPage.newInfo(this.page.details[ShowtimeDetailPage.getCurrentIndex(this.page)], ShowtimeDetailPage.ShowtimeDetailPageInfo.getTitle(ShowtimeDetailPage.getInfo(this.page)), ShowtimeDetailPage.ShowtimeDetailPageInfo.getSubtitle(ShowtimeDetailPage.getInfo(this.page)));
			ShowtimeDetailEndPage.show(this.page, info);
			if ((ShowtimeDetailPage.getSelectButton(this.page) != null) && ShowtimeDetailPage.getSelectButton(this.page).isEnabled()) {
				this.page.setFocused(ShowtimeDetailPage.getSelectButton(this.page));
			}
		}
	}

}
