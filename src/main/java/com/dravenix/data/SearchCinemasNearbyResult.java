package com.dravenix.data;

import java.util.Vector;

/** 附近影院信息查找结果 */
public class SearchCinemasNearbyResult
{
	private Vector _vecCinameList = null;
	private long _longSize = 0;

	public Vector get_vecCinameList()
	{
		return _vecCinameList;
	}

	/**
	 * Stores the given Vector itself, not a copy. toString prints each element through that
	 * element's own toString.
	 */
	public void set_vecCinameList(Vector cinameList)
	{
		this._vecCinameList = cinameList;
	}
	
	public void set_longSize(long size)
	{
		this._longSize = size;
	}
	
	public long get_longSize()
	{
		return _longSize;
	}

	@Override
	final public String toString()
	{
		return new StringBuffer("CinemasNearbyResult [_vecCinameList=").append(_vecCinameList).append("]").toString();
	}
}
