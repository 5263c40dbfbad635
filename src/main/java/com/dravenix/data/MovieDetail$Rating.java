package com.dravenix.data;

import com.dravenix.utils.CommonFunctions;

import java.util.Calendar;
import java.util.Date;

/** 用户Rating信息 */
public class MovieDetail$Rating
{
	private String _strTitle = null;
	private String _strContent = null;
	private String _strNickName = null;
	private Calendar _calTimeStamp = null;
	private String _strAvatarSrc = null;
	private String _strCity = null;
	private String _strRating = null;
	
	/**
	 * The detail argument is not stored. Every field stays null until its setter runs.
	 */
	public MovieDetail$Rating(MovieDetail detail)
	{
	}
	
	public String get_strTitle()
	{
		return _strTitle;
	}
	public void set_strTitle(String title)
	{
		this._strTitle = title;
	}
	public String get_strContent()
	{
		return _strContent;
	}
	public void set_strContent(String content)
	{
		this._strContent = content;
	}
	public String get_strNickName()
	{
		return _strNickName;
	}
	public void set_strNickName(String nickName)
	{
		this._strNickName = nickName;
	}
	public Calendar get_calTimeStamp()
	{
		return _calTimeStamp;
	}
	/**
	 * Takes milliseconds since the epoch as a decimal string, so "0" is 1 Jan 1970 UTC. A
	 * non-numeric value throws NumberFormatException, and null or empty input keeps the previous
	 * time. The same Calendar is reused, so a reference got from get_calTimeStamp changes with
	 * later calls.
	 */
	public void set_strTimeStamp(String timeStamp)
	{
		if(timeStamp != null && timeStamp.length() > 0)
		{
			if(_calTimeStamp == null)
			{
				_calTimeStamp = Calendar.getInstance();
			}
			
			Date date = new Date(Long.parseLong(timeStamp));
			_calTimeStamp.setTime(date);
		}
	}
	public String get_strAvatarSrc()
	{
		return _strAvatarSrc;
	}
	public void set_strAvatarSrc(String avatarSrc)
	{
		this._strAvatarSrc = avatarSrc;
	}
	public String get_strCity()
	{
		return _strCity;
	}
	public void set_strCity(String city)
	{
		this._strCity = city;
	}
	public String get_strRating()
	{
		return _strRating;
	}
	public void set_strRating(String rating)
	{
		this._strRating = rating;
	}
	@Override
	final public String toString()
	{
		return new StringBuffer("Rating [_strTitle=").append(_strTitle).append(", _strContent=").append(_strContent).append(
				", _strNickName=").append(_strNickName).append(", _calTimeStamp=").append(CommonFunctions.FormatCalendar(_calTimeStamp)).append(
				", _strAvatarSrc=").append(_strAvatarSrc).append(", _strCity=").append(_strCity).append(", _strRating=").append(_strRating).append(
				"]").toString();
	}
	
}
