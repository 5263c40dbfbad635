/*
 * Holds the result of a nearby-cinema search as a Vector of cinemas plus a size value, with an
 * inner Cinema class for each entry's id, name and two address fields. Cinema is a non-static
 * inner class, so each one must be created through a SearchCinemasNearbyResult instance.
 */
package com.dravenix.data;

import java.util.Vector;

/** 附近影院信息查找结果 */
public class SearchCinemasNearbyResult
{
	/**
	 * An untyped Vector stored and returned as given; nothing here checks that its elements are
	 * Cinema objects.
	 */
	private Vector _vecCinameList = null;
	private long _longSize = 0;

	public Vector get_vecCinameList()
	{
		return _vecCinameList;
	}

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
		// Leaves out the size field, and list entries print through their own toString.
		return new StringBuffer("CinemasNearbyResult [_vecCinameList=").append(_vecCinameList).append("]").toString();
	}

/** Cinema信息 */
public class Cinema
{
	private String _strId = null;
	private String _strName = null;
	private String _strAddrN = null;
	private String _strAddrE = null;

	/**
	 * All four fields stay null until set.
	 */
	public Cinema()
	{
	}

	public String get_strId()
	{
		return _strId;
	}

	public void set_strId(String id)
	{
		this._strId = id;
	}

	public String get_strName()
	{
		return _strName;
	}

	public void set_strName(String name)
	{
		this._strName = name;
	}

	public String get_strAddrN()
	{
		return _strAddrN;
	}

	public void set_strAddrN(String addrN)
	{
		this._strAddrN = addrN;
	}

	public String get_strAddrE()
	{
		return _strAddrE;
	}

	public void set_strAddrE(String addrE)
	{
		this._strAddrE = addrE;
	}

	@Override
	final public String toString()
	{
		return new StringBuffer("Cinema [_strId=").append(_strId).append(", _strName=").append(_strName).append(", _strAddrN=").append(_strAddrN).
				append(", _strAddrE=").append(_strAddrE).append("]").toString();
	}
}
}
