/*
 * Mirrors ShowFirstTabListener for the info view. The info row gets the info panel in place of the
 * cover container, and the button row swaps the detail button for the poster button. The change
 * runs only when the info row, the cover container and the info panel all exist and the panel is
 * not already shown, so a repeat click does nothing. Afterwards all four focus directions of the
 * anchor button point to the poster button. The left and up links of whichever rating buttons
 * exist do the same, and focus moves there before the page repaints.
 */
package com.dravenix.pages;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

// 切换到信息面板，并把焦点移到海报按钮
final class ShowSecondTabListener implements ActionListener {
	ShowSecondTabListener(MovieDetailPage page) {
		this.page = page;
	}
	
	public final void actionPerformed(ActionEvent evt) {
		if(MovieDetailPage.getInfoRow(page) != null && MovieDetailPage.getCoverContainer(page) != null && MovieDetailPage.getInfoPanel(page) != null 
				&& MovieDetailPage.getInfoRow(page).contains(MovieDetailPage.getInfoPanel(page)) == false) {
			// The info panel is added before the cover container is removed, and only if the
			// container is present.
			MovieDetailPage.getInfoRow(page).addComponent(MovieDetailPage.getInfoPanel(page));
			
			if(MovieDetailPage.getInfoRow(page).contains(MovieDetailPage.getCoverContainer(page)))
				MovieDetailPage.getInfoRow(page).removeComponent(MovieDetailPage.getCoverContainer(page));
			
			// Removing and then adding places the poster button at the end of the row.
			MovieDetailPage.getDetailButtonRow(page).removeComponent(MovieDetailPage.getDetailButton(page));
			MovieDetailPage.getDetailButtonRow(page).addComponent(MovieDetailPage.getPosterButton(page));
			
			// With every direction pointing to the poster button, any key pressed on the anchor
			// lands there.
			if(MovieDetailPage.getFocusAnchorButton(page) != null) {
				MovieDetailPage.getFocusAnchorButton(page).setNextFocusUp(MovieDetailPage.getPosterButton(page));
				MovieDetailPage.getFocusAnchorButton(page).setNextFocusDown(MovieDetailPage.getPosterButton(page));
				MovieDetailPage.getFocusAnchorButton(page).setNextFocusLeft(MovieDetailPage.getPosterButton(page));
				MovieDetailPage.getFocusAnchorButton(page).setNextFocusRight(MovieDetailPage.getPosterButton(page));
			}
			
			page.setFocused(MovieDetailPage.getPosterButton(page));
			
			// The rating buttons are optional, and each is relinked only when present.
			if(MovieDetailPage.getRateButton(page) != null) {
				MovieDetailPage.getRateButton(page).setNextFocusLeft(MovieDetailPage.getPosterButton(page));
				MovieDetailPage.getRateButton(page).setNextFocusUp(MovieDetailPage.getPosterButton(page));
			}
			
			if(MovieDetailPage.getModifyRatingButton(page) != null) {
				MovieDetailPage.getModifyRatingButton(page).setNextFocusLeft(MovieDetailPage.getPosterButton(page));
				MovieDetailPage.getModifyRatingButton(page).setNextFocusUp(MovieDetailPage.getPosterButton(page));
			}
			
			page.repaint();
		}
	}
	
	private MovieDetailPage page = null;
}
