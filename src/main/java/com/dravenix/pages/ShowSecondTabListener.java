package com.dravenix.pages;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

// 切换到信息面板，并把焦点移到海报按钮
final class ShowSecondTabListener implements ActionListener {
	ShowSecondTabListener(MovieDetailPage self) {
		this.self = self;
	}
	
	/**
	 * Acts only when all three parts exist and the info panel is not already shown, so repeated
	 * clicks do nothing.
	 */
	public final void actionPerformed(ActionEvent evt) {
		if(MovieDetailPage.getInfoRow(self) != null && MovieDetailPage.getCoverContainer(self) != null && MovieDetailPage.getInfoPanel(self) != null 
				&& MovieDetailPage.getInfoRow(self).contains(MovieDetailPage.getInfoPanel(self)) == false) {
			MovieDetailPage.getInfoRow(self).addComponent(MovieDetailPage.getInfoPanel(self));
			
			if(MovieDetailPage.getInfoRow(self).contains(MovieDetailPage.getCoverContainer(self)))
				MovieDetailPage.getInfoRow(self).removeComponent(MovieDetailPage.getCoverContainer(self));
			
			// Swaps the detail button for the poster button in the row.
			MovieDetailPage.getDetailButtonRow(self).removeComponent(MovieDetailPage.getDetailButton(self));
			MovieDetailPage.getDetailButtonRow(self).addComponent(MovieDetailPage.getPosterButton(self));
			
			// The anchor, rate and modify buttons are repointed at the poster button so key
			// navigation never lands on the removed detail button.
			if(MovieDetailPage.getFocusAnchorButton(self) != null) {
				MovieDetailPage.getFocusAnchorButton(self).setNextFocusUp(MovieDetailPage.getPosterButton(self));
				MovieDetailPage.getFocusAnchorButton(self).setNextFocusDown(MovieDetailPage.getPosterButton(self));
				MovieDetailPage.getFocusAnchorButton(self).setNextFocusLeft(MovieDetailPage.getPosterButton(self));
				MovieDetailPage.getFocusAnchorButton(self).setNextFocusRight(MovieDetailPage.getPosterButton(self));
			}
			
			self.setFocused(MovieDetailPage.getPosterButton(self));
			
			if(MovieDetailPage.getRateButton(self) != null) {
				MovieDetailPage.getRateButton(self).setNextFocusLeft(MovieDetailPage.getPosterButton(self));
				MovieDetailPage.getRateButton(self).setNextFocusUp(MovieDetailPage.getPosterButton(self));
			}
			
			if(MovieDetailPage.getModifyRatingButton(self) != null) {
				MovieDetailPage.getModifyRatingButton(self).setNextFocusLeft(MovieDetailPage.getPosterButton(self));
				MovieDetailPage.getModifyRatingButton(self).setNextFocusUp(MovieDetailPage.getPosterButton(self));
			}
			
			self.repaint();
		}
	}
	
	private MovieDetailPage self = null;
}
