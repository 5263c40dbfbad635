/*
 * Shows the start-up splash form and, when a user name and password are stored, starts a
 * background sign-in thread and a 10-second login timeout timer alongside the 3-second splash
 * timer. The splash task, the timeout task and the sign-in thread are built with this page. The
 * static package accessors give package code access to the thread and the login timer.
 * enterHomeOrAdvertise picks the current location from stored records and then opens either the
 * advertise page or the home page.
 */
package com.dravenix.pages;

import com.dravenix.components.CommonPage;
import com.dravenix.data.SignInResult;
import com.dravenix.utils.RecordData;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Form;

import java.util.Timer;
import java.util.TimerTask;

public class LoaderPage extends Form {

	private static LoaderPage instance = null;

	private Timer splashTimer = null;
	private int splashDelay = 3000;
	private TimerTask splashTask = new LoaderPageTask(this);

	SignInResult signInResult = null;
	private Thread signInThread = null;
	private Timer loginTimer = null;
	private int loginTimeout = 10000;
	private TimerTask loginTimeoutTask = new LoaderInterruptTask(this);

	public static void Show() {
		if (instance == null) {
			instance = new LoaderPage();
		}

		instance.show();

		// Sign-in starts only when both stored credentials are non-null; otherwise signInThread
		// and loginTimer stay null for the accessors.
		if (RecordData.getUserName() != null && RecordData.getPassword() != null) {
			instance.signInThread = new SignInThread(instance);
			instance.signInThread.start();

			// 10秒后执行登录超时任务
			instance.loginTimer = new Timer();
			instance.loginTimer.schedule(instance.loginTimeoutTask, instance.loginTimeout);
		}

		// 3秒后执行启动页任务
		instance.splashTimer = new Timer();
		instance.splashTimer.schedule(instance.splashTask, instance.splashDelay);
	}

	/**
	 * Uses the stored location first and the stored exit location second, taking a pair only when
	 * both its id and name are non-null; otherwise falls back to id "0" with no name.
	 */
	static void enterHomeOrAdvertise() {
		if (RecordData.getLocationId() != null && RecordData.getLocationName() != null) {
			CommonPage.SYS_LOCATIONID = RecordData.getLocationId();
			CommonPage.SYS_LOCATIONNAME = RecordData.getLocationName();
		} else if (RecordData.getExitLocationId() != null && RecordData.getExitLocationName() != null) {
			CommonPage.SYS_LOCATIONID = RecordData.getExitLocationId();
			CommonPage.SYS_LOCATIONNAME = RecordData.getExitLocationName();
		} else {
			CommonPage.SYS_LOCATIONID = "0";
			CommonPage.SYS_LOCATIONNAME = null;
		}

		// A stored ad image sends the user to AdvertisePage instead of straight to HomePage.
		if (RecordData.getAdImage() == null) {
			HomePage.show(HomePage.newInfo(CommonPage.SYS_LOCATIONID, CommonPage.SYS_LOCATIONNAME, RecordData.getCinemaId(), RecordData.getCinemaName()));
		} else {
			AdvertisePage.Show();
		}
	}

	public LoaderPage() {
		getStyle().setBgImage(UIResources.IMAGE_APPSTART);
	}

	static Thread getSignInThread(LoaderPage thisPage) {
		return thisPage.signInThread;
	}

	static void clearSignInThread(LoaderPage thisPage) {
		thisPage.signInThread = null;
	}

	static Timer getLoginTimer(LoaderPage thisPage) {
		return thisPage.loginTimer;
	}
}
