/*
 * Rebuilds the city list each time the province selection moves, using the province's cities from
 * the page's location data. A province with no cities shows its own name as the only entry. A city
 * index held on the page is applied once to the new list.
 */
package com.dravenix.pages;

import com.dravenix.data.ChinaLocations;
import com.sun.lwuit.events.SelectionListener;
import com.sun.lwuit.list.DefaultListModel;

import java.util.Vector;

final class ChinaLocationsSelectionListener implements SelectionListener {
	private ChinaLocationsPage page;
	
	ChinaLocationsSelectionListener(ChinaLocationsPage page){
		this.page=page;
	}
	
	public final void selectionChanged(int oldSelected, int newSelected) {
		// When the same province is reselected and no city index is pending, the city list is left
		// as it is.
		if(ChinaLocationsPage.getProvinceIndex(page) == newSelected && ChinaLocationsPage.getCityIndex(page) == -1){
			ChinaLocationsPage.setProvinceIndex(page, newSelected);
		}else{
			ChinaLocationsPage.setProvinceIndex(page, newSelected);
			
			ChinaLocations.Province province = (ChinaLocations.Province)ChinaLocationsPage.getLocations(page).get_vecProvinceList().elementAt(newSelected);
			Vector vecCityList = province.get_vecCityList();
			String[] cityNames = null;
			
			// A null or empty city vector still yields a one-entry list, so the city list never
			// becomes empty.
			if(vecCityList == null || vecCityList.size() == 0){
				cityNames = new String[1];
				cityNames[0] = province.get_strName();
			}else{
				int length = vecCityList.size();
				cityNames = new String[length];
				for(int i=0; i<length; i++){
					cityNames[i] = ((ChinaLocations.Province.City)vecCityList.elementAt(i)).get_strName();
				}
			}
			
			ChinaLocationsPage.getCityList(page).setModel(new DefaultListModel(cityNames));
			// The pending city index is applied once to the new model and then handed to
			// resetCityIndex.
			if(ChinaLocationsPage.getCityIndex(page) != -1){
				ChinaLocationsPage.getCityList(page).setSelectedIndex(ChinaLocationsPage.getCityIndex(page));
				ChinaLocationsPage.resetCityIndex(page);
			}
			this.page.repaint();
		}
	}
}
