/*
 * Runs the page's location choice when the page's OK command fires, and ignores every other
 * command.
 */
package com.dravenix.pages;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class ChinaLocationsActionListener implements ActionListener {
	private ChinaLocationsPage page;
	
	ChinaLocationsActionListener(ChinaLocationsPage page){
		this.page=page;
	}
	
	public final void actionPerformed(ActionEvent event) {
		// The command is matched by reference against the page's own OK command object, not by
		// name or id.
		if (event.getCommand() == ChinaLocationsPage.getOkCommand(this.page)) { // 确定
			ChinaLocationsPage.performChooseLocation(page);
		}
	}
}
