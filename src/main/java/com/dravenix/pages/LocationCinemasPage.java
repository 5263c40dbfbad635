/*
 * Lists the cinemas of one location as a vertical column of selectable items on a single shared
 * page instance. show() creates the page on first use or calls Reset, then calls the inherited
 * RefreshData. Data comes from DataParser.GetLocationCinemas into cinemas, and cachedCinemas is
 * kept so that returning to the same location skips the request. RefreshPage flattens the district
 * groups into one list of items. Choosing a cinema ends in applyLocationChoice, which goes back to
 * the previous page and updates the global location fields.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.components.LocationCinemasItem;
import com.dravenix.connect.DataParser;
import com.dravenix.data.LocationCinemas;
import com.sun.lwuit.Container;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;
import com.dravenix.utils.CommonFunctions;

public class LocationCinemasPage extends CommonPage {

	/**
	 * One page object is reused by every show() call, so its cache survives between visits.
	 */
	private static LocationCinemasPage instance = null;

	private LocationCinemas cinemas = null; //影院列表
	private LocationCinemas cachedCinemas = null; //缓存的影院列表
	private Container cinemaContainer = null;
	private ActionListener itemListener = null;

	private LocationCinemasPage.LocaltionCinemasPageInfo pageInfo = null;

	/**
	 * Reset always returns true, so every call after the first still runs RefreshData; for the
	 * same location that refresh is served from cachedCinemas.
	 */
	public static void show(CommonPage prePage, LocationCinemasPage.LocaltionCinemasPageInfo info) {
		boolean needLoadData = true;

		if (instance == null) {
			instance = new LocationCinemasPage(MainMIDlet.mainMIDlet, info);
		} else {
			needLoadData = instance.Reset(info);
		}

		instance.SetPreviousPage(prePage);
		instance.show();

		if (needLoadData) {
			instance.RefreshData();
		}
	}

	/**
	 * Drops both the shown list and the cache; does nothing if the page was never created.
	 */
	public static void ClearCache() {
		if (instance != null) {
			instance.ClearData();
		}
	}

	/**
	 * Counts only cinemas, so right after a Reset has nulled cinemas this reports 0 even while
	 * cachedCinemas still holds data.
	 */
	public static long GetCacheSize() {
		if (instance == null) {
			return 0;
		}

		if (instance.cinemas != null) {
			return instance.cinemas.get_longSize();
		} else {
			return 0;
		}
	}

	public static LocationCinemasPage.LocaltionCinemasPageInfo newInfo(String locationId, String locationName) {
		return new LocationCinemasPage.LocaltionCinemasPageInfo(locationId, locationName);
	}

	public LocationCinemasPage(MIDlet midlet, LocationCinemasPage.LocaltionCinemasPageInfo info) {
		super(midlet);
		pageInfo = info;
		setTitleWithLocation("选择影院", LocationCinemasPage.LocaltionCinemasPageInfo.getLocationName(pageInfo));
		AddBackCommand();
		AddLocationChooseCommand();

		// A single listener object is shared by every cinema item built later.
		itemListener = new CinemaSelectListener(this);
		
		cinemaContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
		addComponent(cinemaContainer);
	}

	/**
	 * Clears the current list. cachedCinemas is kept for the same location, so the next
	 * GetNetworkData reuses it without a request; another location replaces the info and the cache.
	 */
	protected boolean Reset(Object objInfo) {
		cinemas = null;
		if (IsNeedReloadData(objInfo)) {
			pageInfo = (LocationCinemasPage.LocaltionCinemasPageInfo) objInfo;
			cachedCinemas = null;
			setTitleWithLocation("选择影院", LocationCinemasPage.LocaltionCinemasPageInfo.getLocationName(pageInfo));
		}

		return true;
	}

	/**
	 * A null info counts as a change; otherwise id and name are both compared, and the current
	 * pageInfo must already be non-null.
	 */
	protected boolean IsNeedReloadData(Object objInfo) {
		LocationCinemasPage.LocaltionCinemasPageInfo thisInfo = (LocationCinemasPage.LocaltionCinemasPageInfo) objInfo;

		if (objInfo == null) {
			return true;
		}

		if (pageInfo.IsEquals(thisInfo)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Only the item column is emptied; the title and commands stay.
	 */
	protected void RemoveDynamicControls() {
		if(cinemaContainer != null)
			cinemaContainer.removeAll();
	}

	/**
	 * Serves cachedCinemas whenever it is set; ClearData and a Reset to another location drop it.
	 * Returns false on a JSON error or a null result.
	 */
	protected boolean GetNetworkData() {
		try {
			// The cache is tried first, and a network request is made only when it is empty.
			cinemas = cachedCinemas;

			if (cinemas == null) {
				cinemas = DataParser.GetLocationCinemas(LocationCinemasPage.LocaltionCinemasPageInfo.getLocationId(pageInfo));
				// A null result is cached too, so the next call requests again.
				cachedCinemas = cinemas;
			}
		} catch (JSONException e) {
			return false;
		}
		
		if(cinemas != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Requires cinemas to be non-null. District order and the order of cinemas inside each
	 * district are both kept in the flattened list.
	 */
	protected void RefreshPage() {
		Vector districtCinemaListByDistrict = cinemas.get_vecDistrictCinemaList();
		Vector cinemaList = null;
		LocationCinemas.DistrictCinema.Cinema cinema = null;
		// From here on, the local Vector shadows the cinemas field.
		Vector cinemas = new Vector();
		
		for(int i=0, cinemaCount; i<districtCinemaListByDistrict.size(); i++) {
			cinemaList = ((LocationCinemas.DistrictCinema)districtCinemaListByDistrict.elementAt(i)).get_vecCinemaList();
			cinemaCount = cinemaList.size();
			
			for(int j=0; j<cinemaCount; j++) {
				cinemas.addElement((LocationCinemas.DistrictCinema.Cinema)cinemaList.elementAt(j));
			}
		}
		
		// The content area is shown before any items are added; an empty result switches it back
		// to the message at the end.
		ShowContent(true, null);
		
		LocationCinemasItem[] items = null;
		int itemCount = cinemas.size(); 
		
		if(itemCount != 0) {			
			items = new LocationCinemasItem[itemCount];
			cinema = null;
			
			for(int i=0; i<itemCount; i++) {
				cinema = (LocationCinemas.DistrictCinema.Cinema)cinemas.elementAt(i);
				items[i] = new LocationCinemasItem(cinema.get_strName(), cinema.get_strId());
				items[i].SetActionListener(itemListener);
				cinemaContainer.addComponent(items[i]);
				
				// The first item gets the up/left focus setting and the last gets the down/right
				// one. With a single item only the i == 0 branch runs, so that item gets no
				// down/right setting.
				if(i == 0) {
					items[i].SetButtonNextUp_left();
				} else if(i == (itemCount -1)) {
					items[i].SetButtonNextDown_Right();
				}
			}
		} else {
			ShowContent(false, "该地区没有影院");
		}
			
		repaint();
	}

	/**
	 * Both id and name are required, because the title and applyLocationChoice use them.
	 */
	protected boolean CheckParamIsError() {
		if (LocationCinemasPage.LocaltionCinemasPageInfo.getLocationId(pageInfo) == null
				|| LocationCinemasPage.LocaltionCinemasPageInfo.getLocationName(pageInfo) == null) {
			return true;
		}

		return false;
	}

	protected boolean CheckDataIsNull() {
		if (cinemas == null) {
			return true;
		} else {
			return false;
		}
	}
	
	protected void ClearData() {
		cinemas = null;
		cachedCinemas = null;
	}

	/**
	 * Clearing the cache first forces a fresh request instead of reusing cachedCinemas.
	 */
	protected void ReloadData() {
		ClearData();
		RemoveDynamicControls();
		RefreshData();
	}

	/**
	 * Reset compares the new pair with pageInfo, and only a different pair drops the cache before
	 * the refresh.
	 */
	public void LocationChanged(String locationId, String locationName) {
		if (Reset(new LocationCinemasPage.LocaltionCinemasPageInfo(locationId, locationName))) {
			RefreshData();
		}
	}

	public void CinemaChanged(String locationId, String locationName, String cinemaId, String cinemaName) {
		//不需要处理
	}

	public static String GetLocationId() {
		return LocationCinemasPage.LocaltionCinemasPageInfo.getLocationId(instance.pageInfo);
	}

	/**
	 * Does nothing unless a previous page exists and the chosen cinema has both a name and an id.
	 * The global location comes from this page's info, not from the cinema, and the previous page
	 * is shown before CinemaChanged is called on it.
	 */
	static void applyLocationChoice(LocationCinemasPage thisPage, String cinemaName, String cinemaId) {
		if (thisPage.previousPage != null && cinemaName != null && cinemaId != null) {
			thisPage.previousPage.show();
			CommonPage.SYS_LOCATIONID = LocationCinemasPage.LocaltionCinemasPageInfo.getLocationId(thisPage.pageInfo);
			CommonPage.SYS_LOCATIONNAME = LocationCinemasPage.LocaltionCinemasPageInfo.getLocationName(thisPage.pageInfo);
			thisPage.previousPage.CinemaChanged(LocationCinemasPage.LocaltionCinemasPageInfo.getLocationId(thisPage.pageInfo),
					LocationCinemasPage.LocaltionCinemasPageInfo.getLocationName(thisPage.pageInfo), cinemaId, cinemaName);
		}
	}

/**
 * Location id and name for the cinema list page.
 */
public static class LocaltionCinemasPageInfo {
    private String locationId = null;
    private String locationName = null;

    public LocaltionCinemasPageInfo(String locationId, String locationName) {
        this.locationId = locationId;
        this.locationName = locationName;
    }

    /**
     * A null argument is never equal; both fields are compared with CommonFunctions.IsEquals.
     */
    public boolean IsEquals(LocationCinemasPage.LocaltionCinemasPageInfo compared) {
        if(compared == null) {
            return false;
        }
        if(CommonFunctions.IsEquals(this.locationId, compared.locationId) && CommonFunctions.IsEquals(this.locationName, compared.locationName)) {
            return true;
        }
        return false;
    }

    static String getLocationName(LocationCinemasPage.LocaltionCinemasPageInfo info) {
        return info.locationName;
    }

    static String getLocationId(LocationCinemasPage.LocaltionCinemasPageInfo info) {
        return info.locationId;
    }
}
}
