/*
 * Describes one showtime: its start time as a Calendar parsed from millisecond text, plus price,
 * language, version, duration, a text field and a size value. The setters for language, version
 * and duration store null instead of the values listed in the placeholder arrays at the bottom, so
 * readers can test for null rather than for those strings.
 */
package com.dravenix.data;

import com.dravenix.utils.CommonFunctions;

import java.util.Calendar;
import java.util.Date;

/** 场次 */
//在需要的时候才new object
public class ShowtimeDetail
{
	private Calendar _calDateTime = null;
	private String _strPrice = null;
	private String _strLanguage = null;
	private String _strVersion = null;
	private String _strDurationTime = null;
	private String _strFilmOffice = null;
	private long _longSize = 0;

	public Calendar get_calDateTime()
	{
		return _calDateTime;
	}

	public void set_strDateTime(String dateTime)
	{
		// Same rule as a review timestamp: whole milliseconds since the epoch. Null or empty text
		// leaves the previous time in place, and non-numeric text throws NumberFormatException.
		if(dateTime != null && dateTime.length() > 0)
		{
			if(_calDateTime == null)
			{
				_calDateTime = Calendar.getInstance();
			}
			Date date = new Date(Long.parseLong(dateTime));
			_calDateTime.setTime(date);
		}
	}

	public String get_strPrice()
	{
		return _strPrice;
	}

	public void set_strPrice(String price)
	{
		this._strPrice = price;
	}

	public String get_strLanguage()
	{
		return _strLanguage;
	}

	public void set_strLanguage(String language)
	{
		// A listed placeholder becomes null, and any other value is stored as given.
		if(CommonFunctions.IsStringInArray(language, _strPlaceholderLanguages))
		{
			_strLanguage = null;
		}
		else
		{
			this._strLanguage = language;
		}
	}

	public String get_strVersion()
	{
		return _strVersion;
	}

	public void set_strVersion(String version)
	{
		if(CommonFunctions.IsStringInArray(version, _strPlaceholderVersions))
		{
			_strVersion = null;
		}
		else
		{
			this._strVersion = version;
		}
	}

	public String get_strDurationTime()
	{
		return _strDurationTime;
	}

	public void set_strDurationTime(String durationTime)
	{
		// A duration of "0" is treated as a placeholder and stored as null.
		if(CommonFunctions.IsStringInArray(durationTime, _strPlaceholderDurations))
		{
			_strDurationTime = null;
		}
		else
		{
			this._strDurationTime = durationTime;
		}
	}
	
	public String get_strFilmOffice()
	{
		return _strFilmOffice;
	}
	
	public void set_strFilmOffice(String filmOffice)
	{
		this._strFilmOffice = filmOffice;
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
		return new StringBuffer("ShowtimeDetail [_calDateTime=").append(CommonFunctions.FormatCalendar(_calDateTime)).append(", _strPrice=").
				append(_strPrice).append(", _strLanguage=").append(_strLanguage).append(", _strVersion=").append(_strVersion).
				append(", _strDurationTime=").append(_strDurationTime).append(", _strFilmOffice=").append(_strFilmOffice).append("]").toString();
	}

	/**
	 * Placeholder lists read by the three setters above; as instance fields they are set before
	 * any setter can run.
	 */
	private String[] _strPlaceholderLanguages = { "无", "不详" };
	private String[] _strPlaceholderDurations = { "0" };
	private String[] _strPlaceholderVersions = { "不详" };

}
