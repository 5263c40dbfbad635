/*
 * Switches the movie detail page back to its cover view. The info row gets the cover container in
 * place of the info panel, and the button row swaps the poster button for the detail button. The
 * change runs only when the info row, the cover container and the info panel all exist and the
 * cover is not already shown, so a repeat click does nothing. Afterwards every focus direction of
 * the anchor button points to the detail button. The left and up links of whichever rating buttons
 * exist do the same, and focus itself moves there before the page repaints.
 */
package com.dravenix.pages;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

// 切换到封面容器，并把焦点移到详情按钮
final class ShowFirstTabListener implements ActionListener {
	ShowFirstTabListener(MovieDetailPage page) {
		this.page = page;
	}
	
	public final void actionPerformed(ActionEvent evt) {
		if(MovieDetailPage.getInfoRow(page) != null && MovieDetailPage.getCoverContainer(page) != null && MovieDetailPage.getInfoPanel(page) != null
				&& MovieDetailPage.getInfoRow(page).contains(MovieDetailPage.getCoverContainer(page)) == false) {
			// The cover container is added before the info panel is removed, and only if the panel
			// is present.
			MovieDetailPage.getInfoRow(page).addComponent(MovieDetailPage.getCoverContainer(page));
			
			if(MovieDetailPage.getInfoRow(page).contains(MovieDetailPage.getInfoPanel(page)))
				MovieDetailPage.getInfoRow(page).removeComponent(MovieDetailPage.getInfoPanel(page));
			
			// Removing and then adding places the detail button at the end of the row.
			MovieDetailPage.getDetailButtonRow(page).removeComponent(MovieDetailPage.getPosterButton(page));
			MovieDetailPage.getDetailButtonRow(page).addComponent(MovieDetailPage.getDetailButton(page));
			
			// All four directions point to the detail button, so any key pressed on the anchor
			// lands there.
			if(MovieDetailPage.getFocusAnchorButton(page) != null) {
				MovieDetailPage.getFocusAnchorButton(page).setNextFocusUp(MovieDetailPage.getDetailButton(page));
				MovieDetailPage.getFocusAnchorButton(page).setNextFocusDown(MovieDetailPage.getDetailButton(page));
				MovieDetailPage.getFocusAnchorButton(page).setNextFocusLeft(MovieDetailPage.getDetailButton(page));
				MovieDetailPage.getFocusAnchorButton(page).setNextFocusRight(MovieDetailPage.getDetailButton(page));
			}
			
			page.setFocused(MovieDetailPage.getDetailButton(page));
			
			// The rating buttons are optional, and each is relinked only when present.
			if(MovieDetailPage.getRateButton(page) != null) {
				MovieDetailPage.getRateButton(page).setNextFocusLeft(MovieDetailPage.getDetailButton(page));
				MovieDetailPage.getRateButton(page).setNextFocusUp(MovieDetailPage.getDetailButton(page));
			}
			
			if(MovieDetailPage.getModifyRatingButton(page) != null) {
				MovieDetailPage.getModifyRatingButton(page).setNextFocusLeft(MovieDetailPage.getDetailButton(page));
				MovieDetailPage.getModifyRatingButton(page).setNextFocusUp(MovieDetailPage.getDetailButton(page));
			}
			
			page.repaint();
		}
	}
	
	private MovieDetailPage page = null;
}
