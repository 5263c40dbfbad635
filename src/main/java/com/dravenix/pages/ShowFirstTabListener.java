package com.dravenix.pages;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

// 切换到封面容器，并把焦点移到详情按钮
final class ShowFirstTabListener implements ActionListener {
	ShowFirstTabListener(MovieDetailPage self) {
		this.self = self;
	}
	
	/**
	 * Acts only when all three parts exist and the cover is not already shown, so repeated clicks
	 * do nothing.
	 */
	public final void actionPerformed(ActionEvent evt) {
		if(MovieDetailPage.getInfoRow(self) != null && MovieDetailPage.getCoverContainer(self) != null && MovieDetailPage.getInfoPanel(self) != null
				&& MovieDetailPage.getInfoRow(self).contains(MovieDetailPage.getCoverContainer(self)) == false) {
			MovieDetailPage.getInfoRow(self).addComponent(MovieDetailPage.getCoverContainer(self));
			
			if(MovieDetailPage.getInfoRow(self).contains(MovieDetailPage.getInfoPanel(self)))
				MovieDetailPage.getInfoRow(self).removeComponent(MovieDetailPage.getInfoPanel(self));
			
			// Swaps the poster button for the detail button in the row.
			MovieDetailPage.getDetailButtonRow(self).removeComponent(MovieDetailPage.getPosterButton(self));
			MovieDetailPage.getDetailButtonRow(self).addComponent(MovieDetailPage.getDetailButton(self));
			
			// The anchor, rate and modify buttons are repointed at the detail button so key
			// navigation never lands on the removed poster button.
			if(MovieDetailPage.getFocusAnchorButton(self) != null) {
				MovieDetailPage.getFocusAnchorButton(self).setNextFocusUp(MovieDetailPage.getDetailButton(self));
				MovieDetailPage.getFocusAnchorButton(self).setNextFocusDown(MovieDetailPage.getDetailButton(self));
				MovieDetailPage.getFocusAnchorButton(self).setNextFocusLeft(MovieDetailPage.getDetailButton(self));
				MovieDetailPage.getFocusAnchorButton(self).setNextFocusRight(MovieDetailPage.getDetailButton(self));
			}
			
			self.setFocused(MovieDetailPage.getDetailButton(self));
			
			if(MovieDetailPage.getRateButton(self) != null) {
				MovieDetailPage.getRateButton(self).setNextFocusLeft(MovieDetailPage.getDetailButton(self));
				MovieDetailPage.getRateButton(self).setNextFocusUp(MovieDetailPage.getDetailButton(self));
			}
			
			if(MovieDetailPage.getModifyRatingButton(self) != null) {
				MovieDetailPage.getModifyRatingButton(self).setNextFocusLeft(MovieDetailPage.getDetailButton(self));
				MovieDetailPage.getModifyRatingButton(self).setNextFocusUp(MovieDetailPage.getDetailButton(self));
			}
			
			self.repaint();
		}
	}
	
	private MovieDetailPage self = null;
}
