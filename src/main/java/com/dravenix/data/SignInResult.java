/*
 * Holds the outcome of a sign-in attempt as a status flag, an information text and a size value,
 * each stored as given; toString prints the status and text but not the size.
 */
package com.dravenix.data;

/** 登录状态 */
public class SignInResult
{
	private boolean _fStatus = false;
	private String _strInformation = null;
	private long _longSize = 0;

	public boolean get_fStatus()
	{
		return _fStatus;
	}
	public void set_fStatus(boolean status)
	{
		this._fStatus = status;
	}
	public String get_strInformation()
	{
		return _strInformation;
	}
	public void set_strInformation(String information)
	{
		this._strInformation = information;
	}
	
	public void set_longSize(long size)
	{
		this._longSize = size;
	}
	
	public long get_longSize()
	{
		return _longSize;
	}
	
	final public String toString()
	{
		return new StringBuffer("SignIn [_fStatus=").append(_fStatus).append(", _strInformation=").append(_strInformation).append("]").toString();
	}
}
