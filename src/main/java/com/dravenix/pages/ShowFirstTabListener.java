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
		if(self.getInfoRow() != null && self.getCoverContainer() != null && self.getInfoPanel() != null
				&& self.getInfoRow().contains(self.getCoverContainer()) == false) {
			self.getInfoRow().addComponent(self.getCoverContainer());
			
			if(self.getInfoRow().contains(self.getInfoPanel()))
				self.getInfoRow().removeComponent(self.getInfoPanel());
			
			// Swaps the poster button for the detail button in the row.
			self.getDetailButtonRow().removeComponent(self.getPosterButton());
			self.getDetailButtonRow().addComponent(self.getDetailButton());
			
			// The anchor, rate and modify buttons are repointed at the detail button so key
			// navigation never lands on the removed poster button.
			if(self.getFocusAnchorButton() != null) {
				self.getFocusAnchorButton().setNextFocusUp(self.getDetailButton());
				self.getFocusAnchorButton().setNextFocusDown(self.getDetailButton());
				self.getFocusAnchorButton().setNextFocusLeft(self.getDetailButton());
				self.getFocusAnchorButton().setNextFocusRight(self.getDetailButton());
			}
			
			self.setFocused(self.getDetailButton());
			
			if(self.getRateButton() != null) {
				self.getRateButton().setNextFocusLeft(self.getDetailButton());
				self.getRateButton().setNextFocusUp(self.getDetailButton());
			}
			
			if(self.getModifyRatingButton() != null) {
				self.getModifyRatingButton().setNextFocusLeft(self.getDetailButton());
				self.getModifyRatingButton().setNextFocusUp(self.getDetailButton());
			}
			
			self.repaint();
		}
	}
	
	private MovieDetailPage self = null;
}
