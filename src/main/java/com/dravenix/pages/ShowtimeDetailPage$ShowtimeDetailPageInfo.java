package com.dravenix.pages;

import com.dravenix.utils.CommonFunctions;

import java.util.Vector;

/**
 * Page parameters. Only showtimeId can change after construction, through setShowtimeId.
 */
public class ShowtimeDetailPage$ShowtimeDetailPageInfo{
	private String title = null;
	private String subtitle = null; // 头标签
	private String showtimeId = null;
	private Vector showtimes = null; // 场次ID列表
	
	/**
	 * The page argument is not stored.
	 */
	public ShowtimeDetailPage$ShowtimeDetailPageInfo(ShowtimeDetailPage page, String title, String subtitle, String showtimeId, Vector showtimes){
		this.title = title;
		this.subtitle = subtitle;
		this.showtimeId = showtimeId;
		this.showtimes = showtimes;
	}
	
	/**
	 * 判断两个参数是否相等
	 * @param pageInfo 要比较的页面参数
	 * @return 返回true表示相等
	 */
	public boolean IsEquals(ShowtimeDetailPage$ShowtimeDetailPageInfo pageInfo){
		if(pageInfo == null){
			return false;
		}
		
		if(CommonFunctions.IsEquals(title, pageInfo.title) && CommonFunctions.IsEquals(subtitle, pageInfo.subtitle)){
			if(showtimes == null && pageInfo.showtimes == null){
				return true;
			}else if(showtimes == null && pageInfo.showtimes != null){
				return false;
			}else if(showtimes != null && pageInfo.showtimes == null){
				return false;
			}else{
				int length1 = pageInfo.showtimes.size();
				int length2 = showtimes.size();
				if(length1 != length2){
					return false;
				}else{
					for(int i=0; i<length1; i++){
						if(!CommonFunctions.IsEquals(pageInfo.showtimes.elementAt(i), showtimes.elementAt(i))){
							return false;
						}
					}
					return true;
				}
			}
		}else{
			return false;
		}
	}
	
	static Vector getShowtimes(ShowtimeDetailPage$ShowtimeDetailPageInfo info) {
		return info.showtimes;
	}
	
	static void setShowtimeId(ShowtimeDetailPage$ShowtimeDetailPageInfo info, String showtimeId) {
		info.showtimeId = showtimeId;
	}
	
	static String getTitle(ShowtimeDetailPage$ShowtimeDetailPageInfo info) {
		return info.title;
	}
	
	static String getSubtitle(ShowtimeDetailPage$ShowtimeDetailPageInfo info) {
		return info.subtitle;
	}
	
	static String getShowtimeId(ShowtimeDetailPage$ShowtimeDetailPageInfo info) {
		return info.showtimeId;
	}
}
