/*
 * Counts page visits and total time on page per page id, and turns them into a compact JSON-like
 * array for sending to a server. A Hashtable maps each id from JsonKeys.postBody_ErrorReport_Ids
 * to a PVInfo holding a visit count and a summed duration; clear fills it with zeroed entries.
 * pageIncreased bumps one entry, either by id or by mapping a page class to its id, and merge adds
 * another instance's entries into this one key by key. toJsonString emits each entry as
 * {i:id,t:count,d:duration}, and PVInfo also round-trips through "count,duration" text via its
 * toString and string constructor.
 */
package com.dravenix.data;

import com.dravenix.utils.CommonFunctions;
import com.dravenix.utils.JsonKeys;

import java.util.Enumeration;
import java.util.Hashtable;

/** 页面访问属性及传送到Server的数据结构 */
public class PVInformation 
{
	/**构造函数 */
	public PVInformation()
	{
		// Builds the table and puts one zeroed entry per known id, so getValue on any listed id
		// returns non-null from the start.
		clear();
	}
	
	/**	 
	 * @param ipageInformation = 另一个PageInformation的实体
	 * @return 将另一个PageInformation实体的数据添加入本实体并返回本实体
	 */
	public PVInformation merge(PVInformation ipageInformation)
	{
		// For each key of this table, adds the argument's count and duration into this entry. The
		// argument is left as it was, and no entry object is shared.
		if(ipageInformation == null)
		{
			return this;
		}
		if(this.pageInfos == null)
		{
			return this;
		}
		
		String pageKey;
		PVInformation.PVInfo pageInfo = null;
		PVInformation.PVInfo ipageInfo = null;
		
		// Walks this table's keys only, so keys present only in the argument are ignored. A key
		// the argument lacks gets null from its getValue, and add then leaves this entry
		// unchanged.
		for (Enumeration e = this.pageInfos.keys(); e.hasMoreElements() ;) 
		{
			pageKey = (String)e.nextElement();
			pageInfo = this.getValue(pageKey);
			ipageInfo = ipageInformation.getValue(pageKey);
			// add sums into pageInfo itself and returns it, so this put stores the same object
			// that was already there.
			this.pageInfos.put(pageKey, PVInformation.PVInfo.add(pageInfo, ipageInfo));
		}
		
		return this;
	}
		
	/**	 
	 * @param pageInformation1 = PageInformation实体
	 * @param pageInformation2 = PageInformation实体
	 * @return 返回一个新的实体，并将pageInformation1和pageInformation2的数据添加到新的实体中
	 */
	public static PVInformation merge(PVInformation pageInformation1, PVInformation pageInformation2)
	{
		// The result holds its own entries with both sums; neither argument's counts change.
		PVInformation PVInformation = new PVInformation();
		PVInformation.merge(pageInformation1);
		PVInformation.merge(pageInformation2);
		return PVInformation;
	}

	/**	 
	 * 初始化本实体
	 */
	public void clear()
	{
		// Reuses an existing table, so each listed id is reset to a new zeroed PVInfo while any
		// other key would be kept.
		if(this.pageInfos == null)
		{
			this.pageInfos = new Hashtable<String, PVInformation.PVInfo>();
		}
		for(int i = 0, ilen = JsonKeys.postBody_ErrorReport_Ids.length; i < ilen; i++)
		{
			this.pageInfos.put(JsonKeys.postBody_ErrorReport_Ids[i], new PVInformation.PVInfo());
		}
	}

	/**	 
	 * @param key 获取本实体数据
	 * @return PageInfo field
	 */
	public PVInformation.PVInfo getValue(String key)
	{
		if(this.pageInfos != null)
		{
			return (PVInformation.PVInfo)this.pageInfos.get(key);
		}
		else
		{
			return null;
		}
	}

	/**	 
	 * @param 设置本实体数据
	 * @return 是否设置成功
	 */
	public boolean setValue(String key, PVInformation.PVInfo value)
	{
		boolean requestResult = false;
		if(this.pageInfos != null && value != null)
		{
			// Only ids from the known list are accepted; any other key, or a null value, returns
			// false without touching the table.
			if(CommonFunctions.IsStringInArray(key, JsonKeys.postBody_ErrorReport_Ids))
			{
				this.pageInfos.put(key, value);
				requestResult = true;
			}
		}
		return requestResult;
	}
	
	/**	 
	 * @return 判断本实体是否含有数据
	 */
	public boolean isEmpty()
	{
		if(this.pageInfos != null)
		{
			PVInformation.PVInfo pageInfo;
			// The instance counts as empty only when every entry is empty under PVInfo.isEmpty, so
			// a single entry with both a count and a duration makes it non-empty.
			for (Enumeration e = this.pageInfos.elements(); e.hasMoreElements() ;) 
			{
				pageInfo = (PVInformation.PVInfo)e.nextElement();
				if(!PVInformation.PVInfo.isEmpty(pageInfo))
				{
					return false;
				}
			}
		}
		return true;
	}
	
	/**	 
	 * @return 生成json字符串
	 */
	public String toJsonString()
	{
		String pageInformationString = "";
		if(this.pageInfos == null)
		{
			return null;
		}

		String pageKey;
		// Order follows the Hashtable's enumeration, not the id order. Ids "0" with 2 visits over
		// 500 and "1" with none could come out as [{i:1,t:0,d:0},{i:0,t:2,d:500}], with no quotes
		// around keys or values.
		for (Enumeration e = this.pageInfos.keys(); e.hasMoreElements() ;) 
		{
			pageKey = (String)e.nextElement();
			PVInformation.PVInfo pageInfo = this.getValue(pageKey);
			
			if(pageKey != null && pageInfo != null)
			{
				pageInformationString = new StringBuffer(pageInformationString).append("{i:").append(pageKey).append(",").append(
						pageInfo.toJsonString()).append("}").toString();
				// The separator is added only while more keys remain, so the last entry has no
				// trailing comma.
				if(e.hasMoreElements())
				{
					pageInformationString = new StringBuffer(pageInformationString).append(",").toString();
				}
			}
		}
		
		return new StringBuffer("[").append(pageInformationString).append("]").toString();
	}

	/**	 
	 * 增加页面访问次数及时间
	 * @param iPageIndex = 页面标志
	 * @param duringTime = 页面被访问的时间间隔
	 */
	public void pageIncreased(String iPageIndex, long duringTime)
	{
		// Ids outside the known list are ignored without error.
		if(!CommonFunctions.IsStringInArray(iPageIndex, JsonKeys.postBody_ErrorReport_Ids))
		{
			return;
		}
		PVInformation.PVInfo pageInfo = getValue(iPageIndex);
		if(pageInfo == null)
		{
			return;
		}
		// increase changes the stored object in place; the put below stores it under the same key
		// again.
		PVInformation.PVInfo.increase(pageInfo, duringTime);
		if(this.pageInfos == null)
		{
			clear();
		}
		this.pageInfos.put(iPageIndex, pageInfo);
	}

	/**	 
	 * 增加页面访问次数及时间
	 * @param pageClass = 引发页面类别
	 * @param duringTime = 页面被访问的时间间隔
	 */
	public void pageIncreased(Class pageClass, long duringTime)
	{
		// Stays null when pageClass matches none of the listed page classes, and that null is
		// passed on to the string overload.
		String iPageIndex = null;
		//使用了Class.forName反射机制来获取对应类的Class对象，进而使用==来判断是否该类别
		try
		{
			// Each candidate class is looked up by name only when the earlier ones did not match,
			// and compared by identity. Ids run "0" to "10", then "100" and "101".
			Class homePageClass = Class.forName("com.dravenix.pages.HomePage");
			if(pageClass == homePageClass)
			{
				iPageIndex =  "0";
			}
			else
			{
				Class commingMoviesPageClass = Class.forName("com.dravenix.pages.CommingMoviesPage");
				if(pageClass == commingMoviesPageClass)
				{
					iPageIndex = "1";
				}
				else
				{
					Class locationCinemasPageClass = Class.forName("com.dravenix.pages.LocationCinemasPage");
					if(pageClass == locationCinemasPageClass)
					{
						iPageIndex = "2";
					}
					else 
					{
						Class chinaLocationsPageClass = Class.forName("com.dravenix.pages.ChinaLocationsPage");
						if(pageClass == chinaLocationsPageClass)
						{
							iPageIndex = "3";
						}
						else
						{
							Class locationMovieShowtimesPageClass = Class.forName("com.dravenix.pages.LocationMovieShowtimesPage");
							if(pageClass == locationMovieShowtimesPageClass)
							{
								iPageIndex = "4";
							}
							else
							{
								Class cinemaMovieShowtimesPageClass = Class.forName("com.dravenix.pages.CinemaMovieShowtimesPage");
								if(pageClass == cinemaMovieShowtimesPageClass)
								{
									iPageIndex = "5";
								}
								else
								{
									Class showtimeDetailPageClass = Class.forName("com.dravenix.pages.ShowtimeDetailPage");
									if(pageClass == showtimeDetailPageClass)
									{
										iPageIndex = "6";
									}
									else
									{
										Class showtimeDetailEndPageClass = Class.forName("com.dravenix.pages.ShowtimeDetailEndPage");
										if(pageClass == showtimeDetailEndPageClass)
										{
											iPageIndex = "7";
										}
										else
										{
											Class cinemaDetailPageClass = Class.forName("com.dravenix.pages.CinemaDetailPage");
											if(pageClass == cinemaDetailPageClass)
											{
												iPageIndex = "8";
											}
											else
											{
												Class movieDetailPageClass = Class.forName("com.dravenix.pages.MovieDetailPage");
												if(pageClass == movieDetailPageClass)
												{
													iPageIndex = "9";
												}
												else
												{
													Class ratingMoviePageClass = Class.forName("com.dravenix.pages.RatingMoviePage");
													if(pageClass == ratingMoviePageClass)
													{
														iPageIndex = "10";
													}
													else
													{
														Class aboutPageClass = Class.forName("com.dravenix.pages.AboutPage");
														if(pageClass == aboutPageClass)
														{
															iPageIndex = "100";
														}
														else
														{
															Class settingsPageClass = Class.forName("com.dravenix.pages.SettingsPage");
															if(pageClass == settingsPageClass)
															{
																iPageIndex = "101";
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		catch(java.lang.ClassNotFoundException e)
		{
			// A listed page class that cannot be loaded surfaces as an Error rather than a checked
			// exception, so callers need no try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
		
		pageIncreased(iPageIndex, duringTime);
	}
	
	/** 页面访问属性Hashtable */
	private Hashtable pageInfos = null;

/** 页面访问属性 */
public static class PVInfo
{
	private int count = 0;
	private long duration = 0;
	
	PVInfo()
	{
		this.count = 0;
		this.duration = 0;
	}

	/**
	 * Parses the "count,duration" text that toString produces, splitting at the first comma;
	 * "3,1200" gives count 3 and duration 1200. Null, or text without a comma, gives zeros, and
	 * non-numeric parts throw NumberFormatException.
	 */
	public PVInfo(PVInformation pvInformation, String info)
	{
		int indexOfFlag = 0;
		int lengthOfString = 0;
		
		if(info != null && (indexOfFlag = info.indexOf(',')) != -1)
		{
			lengthOfString = info.length();
			this.count = Integer.valueOf(info.substring(0 ,indexOfFlag)).intValue();
			this.duration = Long.parseLong(info.substring(indexOfFlag + 1 , lengthOfString));
		}
		else
		{
			this.count = 0;
			this.duration = 0;
		}
	}
	
	/**	 
	 * @return 生成json字符串
	 */
	public String toJsonString()
	{
		// Produces the inner part of one array element; count 3 and duration 1200 give t:3,d:1200.
		return new StringBuffer("t:").append(count).append(",").append("d").append(":").append(duration).toString();
	}
	
	/**	 
	 * @return 生成字符串
	 */
	@Override
	final public String toString()
	{
		return new StringBuffer(String.valueOf(count)).append(",").append(duration).toString(); 
	}
	
	/**	 
	 * @param info1 = PageInfo
	 * @param info2 = PageInfo
	 * @return 将info1、info2 add后返回info1
	 */
	static PVInformation.PVInfo add(PVInformation.PVInfo info1, PVInformation.PVInfo info2)
	{
		// A null info2 returns info1 as is, while a null info1 with a non-null info2 throws
		// NullPointerException.
		if(info2 != null)
		{
			info1.count = info1.count + info2.count;
			info1.duration = info1.duration + info2.duration;
		}
		
		return info1;
	}

	/**	 
	 * @return 判断本实体是否有数据（次数或时间为0即视为空）
	 */
	static boolean isEmpty(PVInformation.PVInfo info)
	{
		// A visit recorded with zero duration still counts as empty here, as does a duration with
		// no count.
		return info.count == 0 || info.duration == 0;
	}

	/**	 
	 * @return increase PageInfo field
	 */
	static PVInformation.PVInfo increase(PVInformation.PVInfo info, long duringTime)
	{
		// Adds one visit and the given duration to info itself and returns the same object.
		info.count += 1;
		info.duration += duringTime;
		
		return info;
	}
}
}
