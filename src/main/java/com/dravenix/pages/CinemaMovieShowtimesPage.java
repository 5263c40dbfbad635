/*
 * Shows one movie's showtimes at one cinema for a chosen day, as a single page instance that is
 * reused across calls to show. show builds the page once, or hands later requests to Reset, which
 * keeps or drops cached data depending on whether the cinema and movie identity changed. Results
 * are cached per day in the showtimes array, indexed by info.day. Switching days therefore keeps
 * earlier downloads until ClearData empties every slot. The date, navigation and command listeners
 * reach back into the page through the package-level static accessors at the end.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.components.DateButtonGroup;
import com.dravenix.connect.DataParser;
import com.dravenix.data.CinemaMovieShowtimes;
import com.dravenix.utils.CommonFunctions;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.GridLayout;

import java.util.Calendar;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;

// 影院影片排期页面
public class CinemaMovieShowtimesPage extends CommonPage {
	/**
	 * Every exception during setup is swallowed, so a failure part-way through leaves later
	 * fields, such as showtimes, at null.
	 */
	public CinemaMovieShowtimesPage(MIDlet mainMidlet, CinemaMovieShowtimesPageInfo info) {
		super(mainMidlet);
		
		try {
			InitCommand(0);
			addCommand(allCinemasCommand);
			addCommandListener(commandListener);
			
			this.info = info;
			setTitle(info.movieName);
			
			setLayout(new BoxLayout(BoxLayout.Y_AXIS));
			
			// 影院信息
			locationLabel = new Label(info.cinemaName);
			
			// The listener fields used below are already set here, because field initializers run
			// after super() and before the rest of this body.
			locationLabel.setPreferredW(UIResources.WIDTH_SCREEN);
			locationLabel.setPreferredH(UIResources.HEIGHT_LABEL);
			locationLabel.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
			locationLabel.getStyle().setAlignment(4);
			locationLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_MEDIUM));
			
			addComponent(locationLabel);
			
			// 影片详情与影院资料按钮
			Container tempContainer = new Container(new GridLayout(1, 2));
			
			tempContainer.getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
			tempContainer.setPreferredW(UIResources.WIDTH_SCREEN - 12);
			tempContainer.setPreferredH(UIResources.HEIGHT_BUTTON + 6);
			
			// 影片详情
			movieDetailButton = new Button("影片详情");
			
			UIResources.SetBlackButtonStyle(movieDetailButton);
			// Left and up from the detail button point to itself, so focus stays put at the left
			// and top edge of the page.
			movieDetailButton.setNextFocusLeft(movieDetailButton);
			movieDetailButton.setNextFocusUp(movieDetailButton);
			movieDetailButton.addActionListener(buttonListener);
			
			tempContainer.addComponent(movieDetailButton);
			
			// 影院资料
			cinemaInfoButton = new Button("影院资料");
			
			UIResources.SetBlackButtonStyle(cinemaInfoButton);
			// From the cinema-info button, left and up both lead back to the detail button.
			cinemaInfoButton.setNextFocusLeft(movieDetailButton);
			cinemaInfoButton.setNextFocusUp(movieDetailButton);
			cinemaInfoButton.addActionListener(buttonListener);
			
			tempContainer.addComponent(cinemaInfoButton);
			
			addComponent(tempContainer);
			
			// 日期
			dateButtonGroup = new DateButtonGroup();
			
			dateButtonGroup.SetCurDay(info.day);
			dateButtonGroup.SetListener(dateListener);
			// The shift doubles the standard top margin, so 4 becomes 8.
			dateButtonGroup.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP << 1);
			
			addComponent(dateButtonGroup);
			
			// There is one cache slot per date button, and info.day is used directly as the index.
			// CheckParamIsError accepts only 0 to 2.
			showtimes = new CinemaMovieShowtimes[dateButtonGroup.GetButtonCount()];
		} catch (Exception e) {
			// 初始化出错时忽略
		}
	}
	
	public static void show(CommonPage previousPage, CinemaMovieShowtimesPageInfo info) {
		// Stays true only for a newly built page. Reset always returns false because it refreshes
		// by itself, so a reused page is not refreshed twice.
		boolean isInfoChanged = true;
		//同一session保持上次的显示状态
		if (instance == null) {
			instance = new CinemaMovieShowtimesPage(MainMIDlet.mainMIDlet, info);
		} else {
			isInfoChanged = instance.Reset(info);
		}
		
		// A null previousPage keeps whichever previous page an earlier call stored.
		if(previousPage != null)
			instance.SetPreviousPage(previousPage);
		
		instance.show();
		
		if(isInfoChanged)
			instance.RefreshData();		
		
		instance.setFocused(null);
	}
	
	public static CinemaMovieShowtimesPageInfo newInfo(String locationId, String movieId, String movieName, String cinemaId, String cinemaName, int day) {
		return new CinemaMovieShowtimesPageInfo(locationId, movieId, movieName, cinemaId, cinemaName, day);
	}
	
	public static void ClearCache() {
		if(instance != null)
			instance.ClearData();
	}
	
	/**
	 * Adds the sizes of every day already loaded to the size of the location page, if one is held.
	 */
	public static long GetCacheSize() {
		long size = 0;
		
		if(instance != null) {
			if(instance.showtimes != null) {
				int len = instance.showtimes.length;
				
				for(int i = 0; i < len; i++) {
					if(instance.showtimes[i] != null)
						size += instance.showtimes[i].get_longSize();
				}
			}
			
			if(instance.locationPage != null)
				size += instance.locationPage.GetSize();
		}
		
		return size;
	}
	
	/**
	 * IsEquals ignores day. If only the day differs, just the day is copied and the other days'
	 * cached data survives. Any other difference wipes all slots and relabels the page. In both
	 * cases the date buttons are moved to the day and a refresh is started.
	 */
	protected boolean Reset(Object newData) {
		CinemaMovieShowtimesPageInfo newInfo = (CinemaMovieShowtimesPageInfo)newData;
		
		if(IsNeedReloadData(newInfo)) {
			ClearData();
			info = newInfo;
			setTitle(info.movieName);
			locationLabel.setText(info.cinemaName);
		} else {
			info.day = newInfo.day;
		}
		
		dateButtonGroup.SetCurDay(info.day);
		RefreshData();
		
		return false;
	}
	
	protected boolean IsNeedReloadData(Object newData) {
		CinemaMovieShowtimesPageInfo newInfo = (CinemaMovieShowtimesPageInfo)newData;
		
		return !info.IsEquals(newInfo);
	}
	
	/**
	 * Detaches and forgets the showtime grid so that RefreshPage builds a new one. While it
	 * exists, RefreshPage reuses it unchanged.
	 */
	protected void RemoveDynamicControls() {
		if(showtimeContainer != null) {
			showtimeContainer.removeAll();
			removeComponent(showtimeContainer);
			showtimeContainer = null;
		}
	}
	
	/**
	 * Fills only the current day's slot, using the date string that the date buttons give for that
	 * day. A JSON failure empties the slot and returns false. Otherwise the result is true only
	 * when the parser returned something.
	 */
	protected boolean GetNetworkData() {
		try {
			showtimes[info.day] = DataParser.GetCinemaMovieShowtimes(info.locationId, info.cinemaId, info.movieId, dateButtonGroup.GetDateString(info.day));
		} catch (JSONException e) {
			showtimes[info.day] = null;
			return false;
		}
		if(showtimes[info.day] != null)
			return true;
		else
			return false;
	}
	
	protected void RefreshPage() {
		try {
			// If the slot is still null, this throws and the catch below ends the refresh
			// silently.
			int len = showtimes[info.day].get_vecShowtimeList().size();
			
			// An empty list shows the "no showtime information yet" message instead of a grid.
			if(len == 0) {
				ShowContent(false, "该影院尚未更新影讯信息");
				return;
			}
			
			ShowContent(true, null);
			
			if(showtimeContainer == null) {
				// 放场次button的container
				showtimeContainer = new Container();
				
				showtimeContainer.getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				UIResources.SetContainerStyle(showtimeContainer);
				
				// Two columns, with rows rounded up: 5 showtimes give 2 + 1 = 3 rows, and 4 give 2
				// rows.
				GridLayout layout = new GridLayout((len/2) + (len % 2), 2);
				
				showtimeContainer.setLayout(layout);
				
				// 场次button
				ShowtimeButtonGroup buttonGroup = new ShowtimeButtonGroup(this, showtimes[info.day]);
				Container parent = showtimeContainer;
				
				// Buttons are added from the last index to the first, so buttons[length-1] takes
				// the top-left cell.
				for(int i = buttonGroup.buttons.length - 1; i >= 0 ; i--)
					parent.addComponent(buttonGroup.buttons[i]);
				
				addComponent(showtimeContainer);
			}
			
			repaint();
		} catch (Exception e) {
			// 刷新出错时忽略
		}
	}
	
	protected boolean CheckParamIsError() {
		// Any day outside 0 to 2 would index past the three-slot cache. The names are not checked
		// and may be null.
		if(info.day < 0 || info.day > 2)	//容错
			return true;
		
		if(info.locationId == null || info.movieId == null || info.cinemaId == null)
			return true;
		
		return false;
	}
	
	protected boolean CheckDataIsNull() {
		if(showtimes[info.day] == null)
			return true;
		else
			return false;
	}
	
	protected void ClearData() {
		for(int i = 0; i < showtimes.length; i++)
			showtimes[i] = null;
	}
	
	/**
	 * Drops only the current day's data, forcing a new fetch. The other days stay cached.
	 */
	protected void ReloadData() {
		showtimes[info.day] = null;
		
		RefreshData();
	}
	
	/**
	 * Returns null when the day is not loaded, and an empty vector when every showtime has already
	 * started.
	 */
	Vector GetShowtimeIds() {
		if(showtimes[info.day] == null)
			return null;
		
		Vector showtimeIds = new Vector();
		
		// 倒序收集尚未开始的场次id
		for(int i = showtimes[info.day].get_vecShowtimeList().size() - 1; i >= 0; i--) {
			CinemaMovieShowtimes.Showtime showtime = (CinemaMovieShowtimes.Showtime)showtimes[info.day].get_vecShowtimeList().elementAt(i);
			Calendar curDatetime = showtime.get_calDateTime();
			long curTime = System.currentTimeMillis();
			
			if(curDatetime.getTime().getTime() > curTime)
				showtimeIds.addElement(showtime.get_strId());
		}
		
		return showtimeIds;
	}
	
	public void LocationChanged(String newId, String newName) {
	}
	
	public void CinemaChanged(String newLocationId, String newLocationName, String newCinemaId, String newCinemaName) {
	}
	
	/**
	 * Identifies what the page shows. Day starts at -1, which CheckParamIsError rejects until a
	 * real day is set.
	 */
	public static class CinemaMovieShowtimesPageInfo {
		private String locationId = null;
		private String movieId = null;
		private String movieName = null;
		private String cinemaId = null;
		private String cinemaName = null;
		private int day = -1;
		
		public CinemaMovieShowtimesPageInfo(String locationId, String movieId, String movieName, String cinemaId, String cinemaName, int day) {
			this.locationId = locationId;
			this.movieId = movieId;
			this.movieName = movieName;
			this.cinemaId = cinemaId;
			this.cinemaName = cinemaName;
			this.day = day;
		}
		
		/**
		 * Compares the five string fields through CommonFunctions.IsEquals but not day, so two
		 * infos for different days count as equal. A null target is never equal.
		 */
		public boolean IsEquals(CinemaMovieShowtimesPageInfo targetInfo) {
			if(targetInfo == null)
				return false;
			if(CommonFunctions.IsEquals(locationId, targetInfo.locationId) == false || CommonFunctions.IsEquals(movieId, targetInfo.movieId) == false
					|| CommonFunctions.IsEquals(movieName, targetInfo.movieName) == false || CommonFunctions.IsEquals(cinemaId, targetInfo.cinemaId) == false
					|| CommonFunctions.IsEquals(cinemaName, targetInfo.cinemaName) == false)
				return false;
			return true;
		}
		
		/**
		 * These static accessors let classes in the same package read and change the private
		 * fields.
		 */
		static String getLocationId(CinemaMovieShowtimesPageInfo info) {
			return info.locationId;
		}
		
		static String getMovieId(CinemaMovieShowtimesPageInfo info) {
			return info.movieId;
		}
		
		static String getMovieName(CinemaMovieShowtimesPageInfo info) {
			return info.movieName;
		}
		
		static String getCinemaId(CinemaMovieShowtimesPageInfo info) {
			return info.cinemaId;
		}
		
		static String getCinemaName(CinemaMovieShowtimesPageInfo info) {
			return info.cinemaName;
		}
		
		static int getDay(CinemaMovieShowtimesPageInfo info) {
			return info.day;
		}
		
		static void setDay(CinemaMovieShowtimesPageInfo info, int day) {
			info.day = day;
		}
		
		public final String toString() {
			StringBuffer b = new StringBuffer();
			
			b.append("CinemaMovieShowtimesPageInfo [");
			b.append("locationId=");
			b.append(locationId);
			b.append(", ");
			b.append("movieId=");
			b.append(movieId);
			b.append(", ");
			b.append("movieName=");
			b.append(movieName);
			b.append(", ");
			b.append("cinemaId=");
			b.append(cinemaId);
			b.append(", ");
			b.append("cinemaName=");
			b.append(cinemaName);
			b.append(", ");
			b.append("day=");
			b.append(day);
			b.append("]");
			
			return b.toString();
		}
		
	}
	
	/**
	 * The one page reused by show, which keeps its caches between visits.
	 */
	private static CinemaMovieShowtimesPage instance = null;
	/**
	 * Set and read by the listeners through setLocationPage and getLocationPage. Its size counts
	 * toward GetCacheSize.
	 */
	private LocationMovieShowtimesPage locationPage = null;
	private Label locationLabel = null;
	private Button cinemaInfoButton = null;
	private Button movieDetailButton = null;
	private DateButtonGroup dateButtonGroup = null;
	private Container showtimeContainer = null;
	private CinemaMovieShowtimes[] showtimes = null;
	private CinemaMovieShowtimesPageInfo info= null;
	/**
	 * Each listener holds this page and reaches its state through the static accessors below.
	 */
	private ActionListener dateListener = new CinemaShowtimesDateListener(this);
	private ActionListener buttonListener = new CinemaShowtimesNavListener(this);
	private Command allCinemasCommand = new Command("全部影院", 0);
	private ActionListener commandListener = new LocationShowtimesOpenListener(this);
	
	// 供监听器访问的方法
	static CinemaMovieShowtimesPageInfo getInfo(CinemaMovieShowtimesPage page) {
		return page.info;
	}
	
	
	static Button getCinemaInfoButton(CinemaMovieShowtimesPage page) {
		return page.cinemaInfoButton;
	}
	
	static Button getMovieDetailButton(CinemaMovieShowtimesPage page) {
		return page.movieDetailButton;
	}
	
	static Command getAllCinemasCommand(CinemaMovieShowtimesPage page) {
		return page.allCinemasCommand;
	}
	
	static LocationMovieShowtimesPage getLocationPage(CinemaMovieShowtimesPage page) {
		return page.locationPage;
	}
	
	static void setLocationPage(CinemaMovieShowtimesPage page, LocationMovieShowtimesPage locationPage) {
		page.locationPage = locationPage;
	}
	
	static MIDlet getMainMidlet(CinemaMovieShowtimesPage page) {
		return page.mainMidlet;
	}
	
	static Vector getShowtimeIds(CinemaMovieShowtimesPage page) {
		return page.GetShowtimeIds();
	}

}
