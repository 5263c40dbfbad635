/*
 * Timer task that interrupts the loader page's sign-in thread when one is still set, then clears
 * it through clearSignInThread.
 */
package com.dravenix.pages;

import java.util.TimerTask;

final class LoaderInterruptTask extends TimerTask {
	private LoaderPage page;

	LoaderInterruptTask(LoaderPage page) {
		this.page = page;
	}

	public void run() {
		if (LoaderPage.getSignInThread(page) != null) {
			LoaderPage.getSignInThread(page).interrupt();
			LoaderPage.clearSignInThread(page);
		}
	}
}
