/*
 * Shows the list of upcoming movies as a single reused page. Each later call to show passes null
 * to Reset, and IsNeedReloadData treats null as needing a reload. So every visit after the first
 * clears the data and all components, then fetches and rebuilds the list. RefreshPage turns each
 * movie into a ComingMoviesItem followed by a separator line, and adjusts focus at both ends of
 * the list.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.ComingMoviesItem;
import com.dravenix.components.CommonPage;
import com.dravenix.connect.DataParser;
import com.dravenix.data.ComingMovies;
import com.dravenix.utils.CommonFunctions;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Component;

import java.util.Calendar;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;

//即将上映页面
public class CommingMoviesPage extends CommonPage {
	public CommingMoviesPage(MIDlet mainMidlet) {
		super(mainMidlet);
		
		setTitle("即将上映");
		InitCommand(0);
		// InitCommand adds the shared commands, and this one is taken off again for this page.
		removeCommand(commingMovieCommand);
	}
	
	public static void show(CommonPage previousPage) {
		boolean isInfoChanged = true;
		//同一session保持上次的显示状态
		if (instance == null) {
			instance = new CommingMoviesPage(MainMIDlet.mainMIDlet);
		} else {
			// Always true, because null is passed, so show refreshes on every visit.
			isInfoChanged = instance.Reset(null);
		}
		
		instance.SetPreviousPage(previousPage);
		
		instance.show();
		
		if(isInfoChanged)
			instance.RefreshData();		
	}
	
	public static void ClearCache() {
		if(instance != null){
			instance.ClearData();
		}
	}
	
	public static long GetCacheSize() {
		if(instance == null)
			return 0;
		if(instance.comingMovies != null)
			return instance.comingMovies.get_longSize();
		else
			return 0;
	}
	
	/**
	 * newData is only cast, so null passes through, and for null the answer is always a reload.
	 */
	protected boolean Reset(Object newData) {
		if(IsNeedReloadData((ComingMovies)newData)) {
			ClearData();
			RemoveDynamicControls();
			
			return true;
		}

		return false;
	}
	
	protected boolean IsNeedReloadData(Object newData) {
		ComingMovies newDataObject = (ComingMovies)newData;
		
		if(newDataObject == null)
			return true;
		else
			return false;
	}
	
	protected void RemoveDynamicControls() {
		// Removes every component on the form, not only the movie items, before the item vector is
		// dropped.
		removeAll();
		if(movieItems != null) {
			movieItems.removeAllElements();
			movieItems = null;
		}
	}
	
	protected boolean GetNetworkData() {
		try {
			comingMovies = DataParser.GetComingMovies();
		} catch (JSONException e) {
			comingMovies = null;
			return false;
		}
		if(comingMovies != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Assumes comingMovies is loaded, since its list is read without a null check.
	 */
	protected void RefreshPage() {
		movieItems = new Vector();
		
		Vector movieList = comingMovies.get_vecMovieList();
		String pictureSrc = null;
		String name = null;
		String date = null;
		String directorName = null;
		String starring1 = null;
		String starring2 = null;
		
		int len = movieList.size();
		
		for(int i = 0; i < len; i++) {
			ComingMovies.Movie tempItem = (ComingMovies.Movie)movieList.elementAt(i);
			
			pictureSrc = tempItem.get_strPictureSrc();
			name = tempItem.get_strName();
			
			Calendar cal = tempItem.get_calDateTime();
			
			// A movie with no date gets a null date text, while missing star names are replaced
			// with empty strings below.
			if(cal != null)
				date = CommonFunctions.FormatCalendarYearMonthDay(cal);
			else
				date = null;
			
			directorName = tempItem.get_strDirectorName();
			starring1 = tempItem.get_strStarring1();
			starring2 = tempItem.get_strStarring2();
			
			if(starring1 == null)
				starring1 = "";
			if(starring2 == null)
				starring2 = "";
			
			ComingMoviesItem item = new ComingMoviesItem(pictureSrc, name, date, directorName, starring1, starring2);

			movieItems.addElement(item);
		}
		
		ShowContent(true, null);
		
		int itemLen = movieItems.size();
		
		for(int i = 0; i < itemLen; i++) {
			Component line = UIResources.getLineLabel();
			
			// 将第一个和最后一个itemContainer做特殊处理
			if(i == 0) {
				((ComingMoviesItem)movieItems.elementAt(i)).DisableNextFocusLeftUp();
			} else if(i == itemLen - 1){
				line.setFocusable(true);
				
				line.setNextFocusDown(line);
				line.setNextFocusRight(line);
			}
			
			addComponent((ComingMoviesItem)movieItems.elementAt(i));
			addComponent(line);
		}
		
		repaint();
	}
	
	protected boolean CheckParamIsError() {
		return false;
	}
	
	protected boolean CheckDataIsNull() {
		if(comingMovies == null)
			return true;
		else
			return false;
	}
	
	protected void ClearData() {
		comingMovies = null;
	}
	
	/**
	 * Clears the data and the components first, so RefreshData has to fetch again and rebuild the
	 * list from scratch.
	 */
	protected void ReloadData() {
		ClearData();
		RemoveDynamicControls();
		
		RefreshData();
	}
	
	public void LocationChanged(String newLocation, String newName) {
		//不处理
	}
	
	public void CinemaChanged(String newLocation, String newName, String newCinema, String newCinemaName) {
		//不处理
	}
	
	private Vector movieItems = null;
	private ComingMovies comingMovies = null;
	private static CommingMoviesPage instance = null;
}
