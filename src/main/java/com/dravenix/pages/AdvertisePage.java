/*
 * Shows a full-screen form whose background is the ad image held by RecordData, then schedules
 * HomeReturnTask to run once after 3000 ms. saveAdImage starts a background thread to store a new
 * ad only when the source differs from the saved one, and only on its first call in the process.
 */
package com.dravenix.pages;

import com.dravenix.components.CommonPage;
import com.dravenix.utils.CommonFunctions;
import com.dravenix.utils.RecordData;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.plaf.Style;

import java.util.Timer;
import java.util.TimerTask;

public class AdvertisePage extends Form
{
	private static AdvertisePage instance = null;

	private static boolean needsSave = true;

	public AdvertisePage()
	{
		super();
		if(RecordData.getAdImage() != null)
		{
			Image adImage = RecordData.getAdImage();
			Style style = getStyle();
			style.setBgImage(adImage);
		}
	}

	public static void saveAdImage(String src)
	{
		if(needsSave)
		{
			if(!CommonFunctions.IsEquals(src, RecordData.getAdSrc()))
			{
				SaveAdImageThread saveAdImageThread = new SaveAdImageThread(src);
				saveAdImageThread.start();
			}
			// The flag is cleared even when the source matches, so every later call does nothing.
			needsSave = false;
		}
	}

	private Timer timer = null;

	private int delayMs = 3000;

	private TimerTask task = new HomeReturnTask();

	public void startTimer()
	{
		try
		{
			// The timer is created once and the same TimerTask is reused, which Timer would refuse
			// to schedule twice, so repeat calls return early.
			if(timer != null)
			{
				return;
			}
			timer = new Timer();
			timer.schedule(task, delayMs);
		}
		catch(Exception e)
		{
			// If scheduling fails, the home page opens at once with the saved location and cinema.
			HomePage.show(HomePage.newInfo(CommonPage.SYS_LOCATIONID, CommonPage.SYS_LOCATIONNAME, RecordData
					.getCinemaId(), RecordData.getCinemaName()));
		}
	}

	public static void Show()
	{
		if(instance == null)
		{
			instance = new AdvertisePage();
		}
		instance.show();
		instance.startTimer();
	}
}
