/*
 * Shows the cinemas that screen one movie in one location on a chosen day, grouped by district, as
 * a tree under a movie-detail button and a row of date buttons. One page instance is reused, and
 * showtimesByDay holds one result per day slot indexed by the page info's dayIndex. A Reset for
 * the same location and movie keeps every slot and changes only the day, while any other info
 * clears all slots. GetNetworkData fills the current slot, RefreshPage builds the tree, and
 * buildDistrictNodes groups that day's cinemas by district. Listener and tree helper classes are
 * built with this page, and the static package accessors expose its state to them.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.components.DateButtonGroup;
import com.dravenix.connect.DataParser;
import com.dravenix.data.LocationMovieShowtimes;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Command;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.tree.Tree;
import com.sun.lwuit.tree.TreeModel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;
import com.dravenix.utils.CommonFunctions;

public class LocationMovieShowtimesPage extends CommonPage {
	private static LocationMovieShowtimesPage instance = null;

	private Button showDetailButton = null;
	private DateButtonGroup dateButtons = null;
	private Tree showtimeTree = null;
	private TreeModel treeModel = null;
	/**
	 * A 1x1 transparent, borderless button is added after the tree, and its down and right focus
	 * loop back to itself.
	 */
	private Button placeholderButton = null;

	/**
	 * One slot per date button, indexed by dayIndex; a null slot means no data for that day.
	 */
	private LocationMovieShowtimes[] showtimesByDay = null;

	/**
	 * Reset always returns true, so RefreshData runs on every call. Afterwards the focus is
	 * cleared so that no component starts selected.
	 */
	public static void show(CommonPage prePage, LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo info) {
		boolean needLoadData = true;

		if (instance == null) {
			instance = new LocationMovieShowtimesPage(MainMIDlet.mainMIDlet, info);
		} else {
			needLoadData = instance.Reset(info);
		}

		instance.SetPreviousPage(prePage);
		instance.show();

		if (needLoadData) {
			instance.RefreshData();
		}

		instance.setFocused(null);
	}

	public static LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo newInfo(String locationId, String movieId, String movieName, int dayIndex) {
		return new LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo(locationId, movieId, movieName, dayIndex);
	}

	public static void ClearCache() {
		if (instance != null) {
			instance.ClearData();
		}
	}

	public static long GetCacheSize() {
		if (instance == null) {
			return 0;
		}

		return instance.GetSize();
	}

	/**
	 * Field initializers below, including the command, listeners and pageInfo = null, run after
	 * super() and before this body. That ordering is why showDetailCommand and commandListener
	 * are already set here.
	 */
	public LocationMovieShowtimesPage(MIDlet midlet, LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo info) {
		super(midlet);
		InitCommand(0);
		addCommand(showDetailCommand);
		addCommandListener(commandListener);

		pageInfo = info;
		setTitle(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getMovieName(pageInfo));

		setLayout(new BoxLayout(BoxLayout.Y_AXIS));

		showDetailButton = new Button("影片详情");
		// Up and left focus loop back to the button itself, so it is the top-left edge of
		// navigation.
		showDetailButton.setNextFocusUp(showDetailButton);
		showDetailButton.setNextFocusLeft(showDetailButton);
		UIResources.SetButtonStyle(showDetailButton, true);
		UIResources.SetButtonMargin(showDetailButton, Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
		UIResources.SetButtonMargin(showDetailButton, Component.LEFT, 3);
		UIResources.SetButtonMargin(showDetailButton, Component.RIGHT, 3);
		// The width is the screen width minus 6, leaving room for the 3-pixel left and right
		// margins set just above.
		showDetailButton.setPreferredW(UIResources.WIDTH_SCREEN - 6);
		showDetailButton.setPreferredH(UIResources.HEIGHT_BUTTON);
		showDetailButton.addActionListener(showDetailListener);
		addComponent(showDetailButton);

		dateButtons = new DateButtonGroup();
		dateButtons.SetCurDay(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getDayIndex(pageInfo));
		dateButtons.SetListener(dateChangeListener);
		dateButtons.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
		addComponent(dateButtons);

		// These are static Tree setters, so the icons apply to every tree, not only this page's.
		Tree.setFolderIcon(UIResources.IMAGE_TREE_NODECLOSE);
		Tree.setFolderOpenIcon(UIResources.IMAGE_TREE_NODEOPEN);

		// Sized from the date buttons, so this must come after dateButtons is created.
		showtimesByDay = new LocationMovieShowtimes[dateButtons.GetButtonCount()];
	}

	private ActionListener showDetailListener = new MovieDetailButtonListener(this);

	private ActionListener dateChangeListener = new LocationDateListener(this);

	private ActionListener treeClickListener = new CinemaShowtimesOpenListener(this);

	private Command showDetailCommand = new Command("影片详情", 0);

	private ActionListener commandListener = new MovieDetailCommandListener(this);

	private LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo pageInfo = null;

	/**
	 * Adds up the non-null day slots. For example, slots of 100, null and 50 give 150.
	 */
	public long GetSize() {
		long totalSize = 0;

		if (showtimesByDay != null) {
			for (int i = 0, arrayLength = showtimesByDay.length; i < arrayLength; i++) {
				if (showtimesByDay[i] != null) {
					totalSize += showtimesByDay[i].get_longSize();
				}
			}
		} else {
			return 0;
		}

		return totalSize;
	}

	/**
	 * With the same location, movie id and name, the cached days are kept and only the new
	 * dayIndex is copied into the existing pageInfo. Any other info replaces pageInfo, retitles
	 * the page and empties every slot. In both cases the date buttons are moved to the day now in
	 * pageInfo.
	 */
	protected boolean Reset(Object objInfo) {
		LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo info = (LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo) objInfo;

		if (IsNeedReloadData(info)) {
			pageInfo = info;
			setTitle(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getMovieName(pageInfo)); //title
			ClearData();
		} else {
			LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.setDayIndex(pageInfo,
					LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getDayIndex(info));
		}
		dateButtons.SetCurDay(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getDayIndex(pageInfo));

		return true;
	}

	/**
	 * dayIndex is left out of the comparison, so info that differs only in its day (2 instead of
	 * 0) returns false and keeps the cache. pageInfo must be non-null.
	 */
	protected boolean IsNeedReloadData(Object info) {
		LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo thisInfo = (LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo) info;

		if (pageInfo.IsEquals(thisInfo)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Fields are nulled after removal so that the next RefreshPage builds a fresh tree and
	 * placeholder.
	 */
	protected void RemoveDynamicControls() {
		if (showtimeTree != null) {
			removeComponent(showtimeTree);
			showtimeTree = null;
			treeModel = null;
		}

		if (placeholderButton != null) {
			removeComponent(placeholderButton);
			placeholderButton = null;
		}
	}

	/**
	 * Always sends a request for the current day, using the date string that the date buttons give
	 * for that index. The result, even when null, is stored in that day's slot. A JSON error
	 * empties the slot and returns false.
	 */
	protected boolean GetNetworkData() {
		LocationMovieShowtimes showtimes = null;
		int dayIndex = LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getDayIndex(pageInfo);

		try {
			showtimes = DataParser.GetLocationMovieShowtimes(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getLocationId(pageInfo),
					LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getMovieId(pageInfo),
					dateButtons.GetDateString(dayIndex));
			showtimesByDay[dayIndex] = showtimes;
		} catch (JSONException e) {
			showtimesByDay[dayIndex] = null;
			return false;
		}

		if (showtimes != null) {
			return true;
		}

		return false;
	}

	/**
	 * An empty district list shows the message and returns before any tree is built. Any
	 * exception, such as a null day slot, is swallowed and leaves the page without a tree.
	 */
	protected void RefreshPage() {
		try {
			Vector districtList = showtimesByDay[LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getDayIndex(pageInfo)].get_vecCinemaList();

			if (districtList.size() == 0) {
				ShowContent(false, "没有影讯信息");
				return;
			}

			ShowContent(true, null);

			//树结构
			treeModel = new LocationTreeModel(this);
			showtimeTree = new MovieTree(this, treeModel);
			showtimeTree.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
			addComponent(showtimeTree);

			placeholderButton = new Button();
			UIResources.ClearBorder(placeholderButton);
			placeholderButton.setNextFocusDown(placeholderButton);
			placeholderButton.setNextFocusRight(placeholderButton);
			placeholderButton.getStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
			placeholderButton.getPressedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
			placeholderButton.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
			placeholderButton.setPreferredW(1);
			placeholderButton.setPreferredH(1);
			addComponent(placeholderButton);

			repaint();

		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Only day indexes 0 to 2 are accepted, so the default of -1 and anything past the third day
	 * are rejected before the array is indexed.
	 */
	protected boolean CheckParamIsError() {
		int dayIndex = LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getDayIndex(pageInfo);

		if (dayIndex < 0 || dayIndex > 2) {
			return true;
		}
		
		if (LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getLocationId(pageInfo) == null
				|| LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getMovieId(pageInfo) == null) {
			return true;
		}

		return false;
	}

	protected boolean CheckDataIsNull() {
		if (showtimesByDay[LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getDayIndex(pageInfo)] == null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Empties every day slot but keeps the array, so its length still matches the date buttons.
	 */
	protected void ClearData() {
		for (int i = 0, dayCount = showtimesByDay.length; i < dayCount; i++) {
			showtimesByDay[i] = null;
		}
	}

	/**
	 * Only the current day's slot is dropped before the refresh, and the other days stay cached.
	 */
	protected void ReloadData() {
		showtimesByDay[LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getDayIndex(pageInfo)] = null;
		RefreshData();
	}

	/**
	 * Groups consecutive cinemas that share a district. For example, cinemas in districts A, A, B
	 * give A with two cinemas and B with one. The district order in the result follows Hashtable
	 * enumeration, not the order of the source list. Any exception returns null.
	 */
	private LabeledObjects[] buildDistrictNodes(int dayIndex) {
		try {
			Vector cinemaList = showtimesByDay[dayIndex].get_vecCinemaList();
			Hashtable blocks = new Hashtable();
			String blockName = null;
			Vector blockCinemas = new Vector();
			Vector tempCinemas = null;
			LocationMovieShowtimes.Cinema cinemaInfo = null;

			for (int i = 0; i < cinemaList.size(); i++) {
				cinemaInfo = (LocationMovieShowtimes.Cinema) cinemaList.elementAt(i);

				// The first cinema's district opens the first block.
				if (blockName == null) {
					blockName = cinemaInfo.get_strDistrict();
				}

				if (blockName.equals(cinemaInfo.get_strDistrict())) {
					blockCinemas.addElement(cinemaInfo);
				} else {
					if (blockCinemas.size() > 0) {
						blocks.put(blockName, blockCinemas);
					}
					blockName = cinemaInfo.get_strDistrict();
					blockCinemas = new Vector();
					blockCinemas.addElement(cinemaInfo);
				}
			}

			// The last block is only stored here, because the loop saves a block only when the
			// district changes.
			if (blockCinemas.size() > 0) {
				blocks.put(blockName, blockCinemas);
			}

			String key = null;
			Enumeration en = blocks.keys();
			LabeledObjects[] districts = new LabeledObjects[blocks.size()];
			LabeledObjects[] cinemas = null;
			int index = 0;

			while (en.hasMoreElements()) {
				key = (String) en.nextElement();
				tempCinemas = (Vector) blocks.get(key);
				cinemas = new LabeledObjects[tempCinemas.size()];

				for (int i = 0; i < tempCinemas.size(); i++) {
					cinemaInfo = (LocationMovieShowtimes.Cinema) tempCinemas.elementAt(i);
					// A cinema leaf has no children; its label joins the name with the remaining
					// showtimes count, extra holds the cinema id and tag holds the name.
					cinemas[i] = new LabeledObjects(cinemaInfo.get_strName() + " —剩余场次：" + cinemaInfo.get_strRemainingShowtimes(), new LabeledObjects[0]);

					cinemas[i].extra = cinemaInfo.get_strId();
					cinemas[i].tag = cinemaInfo.get_strName();
				}
				districts[index] = new LabeledObjects(key, cinemas);
				//地区节点没有影院编号和名称
				districts[index].extra = null;
				districts[index].tag = null;
				index++;
			}

			return districts;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Keeps the movie and day but swaps in the new location, so Reset sees different info and
	 * clears every day slot.
	 */
	public void LocationChanged(String locationId, String locationName) {
		if (Reset(new LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo(locationId,
				LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getMovieId(pageInfo),
				LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getMovieName(pageInfo),
				LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo.getDayIndex(pageInfo)))) {
			RefreshData();
		}
	}

	public void CinemaChanged(String locationId, String locationName, String cinemaId, String cinemaName) {
		//不需要处理
	}

	static LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo getPageInfo(LocationMovieShowtimesPage thisPage) {
		return thisPage.pageInfo;
	}

	static Button getShowDetailButton(LocationMovieShowtimesPage thisPage) {
		return thisPage.showDetailButton;
	}

	static DateButtonGroup getDateButtons(LocationMovieShowtimesPage thisPage) {
		return thisPage.dateButtons;
	}

	static LocationMovieShowtimesPage getInstance() {
		return instance;
	}

	static Command getShowDetailCommand(LocationMovieShowtimesPage thisPage) {
		return thisPage.showDetailCommand;
	}

	static ActionListener getTreeClickListener(LocationMovieShowtimesPage thisPage) {
		return thisPage.treeClickListener;
	}

	static LabeledObjects[] getDistrictNodes(LocationMovieShowtimesPage thisPage, int dayIndex) {
		return thisPage.buildDistrictNodes(dayIndex);
	}

/**
 * dayIndex starts at -1, which CheckParamIsError rejects until a real day is set.
 */
public static class LocationMovieShowtimesPageInfo {
    private String locationId = null;
    private String movieId = null;
    private String movieName = null;
    private int dayIndex = -1;

    public LocationMovieShowtimesPageInfo(String locationId, String movieId, String movieName, int dayIndex) {
        this.locationId = locationId;
        this.movieId = movieId;
        this.movieName = movieName;
        this.dayIndex = dayIndex;
    }

    /**
     * Compares location, movie id and movie name only; two infos for different days count as
     * equal.
     */
    public boolean IsEquals(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo compared) {
        if(compared == null) {
            return false;
        }
        if(CommonFunctions.IsEquals(this.locationId, compared.locationId) && CommonFunctions.IsEquals(this.movieId, compared.movieId) && CommonFunctions.IsEquals(this.movieName, compared.movieName)) {
            return true;
        }
        return false;
    }

    static String getMovieId(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo info) {
        return info.movieId;
    }

    static String getMovieName(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo info) {
        return info.movieName;
    }

    /**
     * Changes the info in place, which is how Reset updates the page's existing pageInfo.
     */
    static void setDayIndex(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo info, int dayIndex) {
        info.dayIndex = dayIndex;
    }

    static String getLocationId(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo info) {
        return info.locationId;
    }

    static int getDayIndex(LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo info) {
        return info.dayIndex;
    }
}
}
