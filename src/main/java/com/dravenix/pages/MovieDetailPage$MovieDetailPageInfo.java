package com.dravenix.pages;

import com.dravenix.utils.CommonFunctions;

/**
 * 影片详细信息页面初始化区域的信息。
 */
public class MovieDetailPage$MovieDetailPageInfo {
	/** 影片Id。 */
	private String primaryId = null;
	/** 影片名。 */
	private String secondaryId = null;
	
	/**
	 * 构造器。
	 */
	public MovieDetailPage$MovieDetailPageInfo(MovieDetailPage movieDetailPageInstance, String aPrimaryId, String aSecondaryId) {
		// The page argument is not stored.
		primaryId = aPrimaryId;
		secondaryId = aSecondaryId;
	}
	
	/**
	 * 若目标等于本区域，返回true，否则返回false。
	 * @param info 作为目标的对象。
	 * @return 比对结果。
	 */
	public boolean IsEquals(MovieDetailPage$MovieDetailPageInfo info) {
		if (info == null)
			return false;
		
		// Both the movie id and the name must match. The same id with a different name still
		// counts as new info and triggers a reload.
		return CommonFunctions.IsEquals(primaryId, info.primaryId) && CommonFunctions.IsEquals(secondaryId, info.secondaryId);
	}

	static String getPrimaryId(MovieDetailPage$MovieDetailPageInfo info) {
		return info.primaryId;
	}

	static String getSecondaryId(MovieDetailPage$MovieDetailPageInfo info) {
		return info.secondaryId;
	}
}
