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
		if(self.getInfoRow() != null && self.getCoverContainer() != null && self.getInfoPanel() != null 
				&& self.getInfoRow().contains(self.getInfoPanel()) == false) {
			self.getInfoRow().addComponent(self.getInfoPanel());
			
			if(self.getInfoRow().contains(self.getCoverContainer()))
				self.getInfoRow().removeComponent(self.getCoverContainer());
			
			// Swaps the detail button for the poster button in the row.
			self.getDetailButtonRow().removeComponent(self.getDetailButton());
			self.getDetailButtonRow().addComponent(self.getPosterButton());
			
			// The anchor, rate and modify buttons are repointed at the poster button so key
			// navigation never lands on the removed detail button.
			if(self.getFocusAnchorButton() != null) {
				self.getFocusAnchorButton().setNextFocusUp(self.getPosterButton());
				self.getFocusAnchorButton().setNextFocusDown(self.getPosterButton());
				self.getFocusAnchorButton().setNextFocusLeft(self.getPosterButton());
				self.getFocusAnchorButton().setNextFocusRight(self.getPosterButton());
			}
			
			self.setFocused(self.getPosterButton());
			
			if(self.getRateButton() != null) {
				self.getRateButton().setNextFocusLeft(self.getPosterButton());
				self.getRateButton().setNextFocusUp(self.getPosterButton());
			}
			
			if(self.getModifyRatingButton() != null) {
				self.getModifyRatingButton().setNextFocusLeft(self.getPosterButton());
				self.getModifyRatingButton().setNextFocusUp(self.getPosterButton());
			}
			
			self.repaint();
		}
	}
	
	private MovieDetailPage self = null;
}
