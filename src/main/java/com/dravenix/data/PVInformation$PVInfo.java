package com.dravenix.data;

/** 页面访问属性 */
public class PVInformation$PVInfo
{
	private int count = 0;
	private long duration = 0;
	
	PVInformation$PVInfo()
	{
		this.count = 0;
		this.duration = 0;
	}

	/**
	 * Parses the toString form "count,duration", so "3,1200" gives count 3 and duration 1200.
	 * Without a comma both are zero. Non-numeric parts throw NumberFormatException.
	 */
	public PVInformation$PVInfo(PVInformation pvInformation, String info)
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
	static PVInformation$PVInfo add(PVInformation$PVInfo info1, PVInformation$PVInfo info2)
	{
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
	static boolean isEmpty(PVInformation$PVInfo info)
	{
		return info.count == 0 || info.duration == 0;
	}

	/**	 
	 * @return increase PageInfo field
	 */
	static PVInformation$PVInfo increase(PVInformation$PVInfo info, long duringTime)
	{
		info.count += 1;
		info.duration += duringTime;
		
		return info;
	}
}
