package com.dravenix.pages;

import com.dravenix.data.ShowtimeDetail;
import com.dravenix.utils.CommonFunctions;

/**
 * The class is used to carry parameters for detail page to show.
 */
public class ShowtimeDetailEndPage$ShowtimeDetailEndPageInfo {

	private ShowtimeDetail detail = null;
	private String title = null;
	private String subtitle = null;

	public ShowtimeDetailEndPage$ShowtimeDetailEndPageInfo(ShowtimeDetailEndPage page, ShowtimeDetail detail, String title, String subtitle) {
		this.detail = detail;
		this.title = title;
		this.subtitle = subtitle;
	}

	public boolean IsEquals(ShowtimeDetailEndPage$ShowtimeDetailEndPageInfo dp) {
		ShowtimeDetailEndPage$ShowtimeDetailEndPageInfo pInfo = dp;
		if (pInfo == null) {
			return false;
		}
		if (!CommonFunctions.IsEquals(title, pInfo.title)) {
			return false;
		}
		if (!CommonFunctions.IsEquals(subtitle, pInfo.subtitle)) {
			return false;
		}
		if (detail == null && pInfo.detail == null) {
			return true;
		}
		if (detail == null && pInfo.detail != null) {
			return false;
		}
		if (detail != null && pInfo.detail == null) {
			return false;
		}
		
		if (CommonFunctions.IsEquals(detail.get_calDateTime(), pInfo.detail.get_calDateTime())
				&& CommonFunctions.IsEquals(detail.get_strPrice(), pInfo.detail.get_strPrice())
				&& CommonFunctions.IsEquals(detail.get_strLanguage(), pInfo.detail.get_strLanguage())
				&& CommonFunctions.IsEquals(detail.get_strVersion(), pInfo.detail.get_strVersion())
				&& CommonFunctions.IsEquals(detail.get_strDurationTime(), pInfo.detail.get_strDurationTime())
				&& CommonFunctions.IsEquals(detail.get_strFilmOffice(), pInfo.detail.get_strFilmOffice()))
		{
			return true;
		}
		return false;
	}
	
	static String getTitle(ShowtimeDetailEndPage$ShowtimeDetailEndPageInfo info) {
		return info.title;
	}
	
	static ShowtimeDetail getDetail(ShowtimeDetailEndPage$ShowtimeDetailEndPageInfo info) {
		return info.detail;
	}
	
	static String getSubtitle(ShowtimeDetailEndPage$ShowtimeDetailEndPageInfo info) {
		return info.subtitle;
	}
}
