/*
 * Timer task that shows the home page for the current system location and the cinema kept in
 * RecordData.
 */
package com.dravenix.pages;

import com.dravenix.components.CommonPage;
import com.dravenix.utils.RecordData;

import java.util.TimerTask;

final class HomeReturnTask extends TimerTask {

	/* (non-Javadoc)
	 * @see java.util.TimerTask#run()
	 */
	public final void run() {
		HomePage.show(HomePage.newInfo(CommonPage.SYS_LOCATIONID, CommonPage.SYS_LOCATIONNAME, RecordData.getCinemaId(), RecordData.getCinemaName()));
	}

}
