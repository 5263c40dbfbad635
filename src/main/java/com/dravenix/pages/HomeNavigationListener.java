package com.dravenix.pages;

import com.dravenix.components.CommonPage;
import com.dravenix.utils.RecordData;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class HomeNavigationListener implements ActionListener {
	
	private ShowtimeDetailEndPage endPage = null;
	
	HomeNavigationListener(ShowtimeDetailEndPage page) {
		this.endPage = page;
	}
	
	public final void actionPerformed(ActionEvent ev) {
		String homeLocationId = RecordData.getLocationId();
		String homeLocationName = RecordData.getLocationName();
		String homeCinemaId = RecordData.getCinemaId();
		String homeCinemaName = RecordData.getCinemaName();
		
		// If the stored location is missing, all four fall back together: the system default
		// location with no cinema, so a stored cinema is never paired with the default city. A
		// stored location without a cinema is kept, with all its cinemas.
		if ((homeLocationId == null) || (homeLocationName == null)) {
			homeLocationId = CommonPage.SYS_LOCATIONID;
			homeLocationName = CommonPage.SYS_LOCATIONNAME;
			homeCinemaId = null;
			homeCinemaName = null;
		}

		HomePage.show(HomePage.newInfo(homeLocationId, homeLocationName, homeCinemaId, homeCinemaName));
		
		// The end page is hidden only after the home page has been shown.
		this.endPage.PageHide();
	}

}
