/*
 * Timer task whose run only calls the static LoaderPage.enterHomeOrAdvertise.
 */
package com.dravenix.pages;

import java.util.TimerTask;

final class LoaderPageTask extends TimerTask {
	private LoaderPage page;

	LoaderPageTask(LoaderPage page) {
		this.page = page;
	}

	public void run() {
		LoaderPage.enterHomeOrAdvertise();
	}
}
