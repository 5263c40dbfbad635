/*
 * Holds one movie's details as plain strings, a size value and a Vector of reviews, filled through
 * setters that normalise some inputs on the way in. The two rating setters cut values longer than
 * three characters down to three unless they start with "10", and the user rating also clears
 * values listed as meaning no rating. The release date is rewritten from yyyyMMdd into a month-day
 * form, and duration text passes through CommonFunctions.FormatDurationTime. The inner Rating
 * class carries one review, and because it is not static each Rating must be created through a
 * MovieDetail instance.
 */
package com.dravenix.data;

import com.dravenix.utils.CommonFunctions;

import java.util.Vector;
import java.util.Calendar;
import java.util.Date;

/** MovieDetail信息 */
public class MovieDetail
{
	private String _strName = null;
	private String _strMovieRating = null;
	private String _strRatingCount = null;
	private String _strUserRating = null;
	private String _strPictureSrc = null;
	private String _strVedioSrc = null;
	private String _strDirectorName = null;
	private String _strStarring1 = null;
	private String _strStarring2 = null;
	private String _strDurationTime = null;
	private String _strStory = null;
	/**
	 * An untyped Vector whose element type is decided by whoever calls set_vecRatingList; the
	 * getter hands back this same object.
	 */
	private Vector _vecRatingList = null;
	private String _strMovieType = null;
	/**
	 * Despite the prefix it holds a String: the formatted month-day text, or null.
	 */
	private String _calStartReleaseDateTime = null;
	/**
	 * Stored and returned as given; toString leaves it out.
	 */
	private long _longSize = 0;

	public String get_strName()
	{
		return _strName;
	}

	public void set_strName(String name)
	{
		this._strName = name;
	}

	public String get_strMovieRating()
	{
		return _strMovieRating;
	}

	public void set_strMovieRating(String movieRating)
	{
		// Keeps the first three characters, so "8.75" becomes "8.7". Strings of three characters
		// or fewer, null, and values beginning with "10" such as "10.0" are stored unchanged.
		if(movieRating != null && movieRating.length() > 3 && !movieRating.substring(0, 2).equals("10"))
		{
			this._strMovieRating = movieRating.substring(0, 3);
		}
		else
		{
			this._strMovieRating = movieRating;
		}
	}

	public String get_strRatingCount()
	{
		return _strRatingCount;
	}

	public void set_strRatingCount(String ratingCount)
	{
		this._strRatingCount = ratingCount;
	}

	public String get_strUserRating()
	{
		return _strUserRating;
	}

	public void set_strUserRating(String userRating)
	{
		// A value found in _strNoRatingValues is stored as null; anything else then gets the same
		// three-character cut as the movie rating.
		if(CommonFunctions.IsStringInArray(userRating, _strNoRatingValues))
		{
			_strUserRating = null;
		}
		else
		{
			if(userRating != null && userRating.length() > 3 && !userRating.substring(0, 2).equals("10"))
			{
				this._strUserRating = userRating.substring(0, 3);
			}
			else
			{
				this._strUserRating = userRating;
			}
		}
	}

	public String get_strPictureSrc()
	{
		return _strPictureSrc;
	}

	public void set_strPictureSrc(String pictureSrc)
	{
		this._strPictureSrc = pictureSrc;
	}

	public String get_strVedioSrc()
	{
		return _strVedioSrc;
	}

	public void set_strVedioSrc(String vedioSrc)
	{
		this._strVedioSrc = vedioSrc;
	}

	public String get_strDirectorName()
	{
		return _strDirectorName;
	}

	public void set_strDirectorName(String directorName)
	{
		this._strDirectorName = directorName;
	}

	public String get_strStarring1()
	{
		return _strStarring1;
	}

	public void set_strStarring1(String starring1)
	{
		this._strStarring1 = starring1;
	}

	public String get_strStarring2()
	{
		return _strStarring2;
	}

	public void set_strStarring2(String starring2)
	{
		this._strStarring2 = starring2;
	}

	public String get_strDurationTime()
	{
		return _strDurationTime;
	}

	public void set_strDurationTime(String durationTime)
	{
		// The stored text is whatever FormatDurationTime returns, so get_strDurationTime may
		// differ from the value passed in.
		this._strDurationTime = CommonFunctions.FormatDurationTime(durationTime);
	}

	public String get_strStory()
	{
		return _strStory;
	}

	public void set_strStory(String story)
	{
		this._strStory = story;
	}

	public Vector get_vecRatingList()
	{
		return _vecRatingList;
	}

	public void set_vecRatingList(Vector itemsRating)
	{
		this._vecRatingList = itemsRating;
	}
	
	public void set_strMovieType(String movieType) 
	{ 
		this._strMovieType = movieType;
	}
	
	public String get_strMovieType()
	{
		return this._strMovieType;
	}

	public void set_strStartReleaseDateTime(String dateTime)
	{
		// Only the length is checked, not that the characters are digits. Any eight-character
		// string keeps characters five to six as the month and seven to eight as the day, while
		// null or any other length clears the field.
		if(dateTime != null && dateTime.length() == 8)
		{
			// 将yyyyMMdd格式的时间转为MM月dd日格式
			_calStartReleaseDateTime
					= new StringBuffer(dateTime.substring(4, 6)).append("月").append(dateTime.substring(6, 8)).append("日").toString();
		}
		else
		{
			this._calStartReleaseDateTime = null;
		}
	}

	public String get_calStartReleaseDateTime()
	{
		return _calStartReleaseDateTime;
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
		// Covers the fields up to the review list; movie type, release date and size are not
		// printed.
		return new StringBuffer("MovieDetail [_strName=").append(_strName).append(", _strMovieRating=").append(
				_strMovieRating).append(", _strRatingCount=").append(_strRatingCount).append(", _strUserRating=").append(
				_strUserRating).append(", _strPictureSrc=").append(_strPictureSrc).append(", _strVedioSrc=").append(_strVedioSrc).append(
				", _strDirectorName=").append(_strDirectorName).append(", _strStarring1=").append(_strStarring1).append(", _strStarring2=").append(
				_strStarring2).append(", _strDurationTime=").append(_strDurationTime).append(", _strStory=").append(_strStory).append(
				", _vecRatingList=").append(_vecRatingList).append("]").toString();
	}

	/**
	 * Values that set_strUserRating treats as no rating. Although declared after the methods, an
	 * instance field initializer is set before any setter can run.
	 */
	private String[] _strNoRatingValues = { "0" };

/** 用户Rating信息 */
public class Rating
{
	private String _strTitle = null;
	private String _strContent = null;
	private String _strNickName = null;
	/**
	 * Created on the first non-empty timestamp and then reused, so later timestamps overwrite this
	 * same Calendar.
	 */
	private Calendar _calTimeStamp = null;
	private String _strAvatarSrc = null;
	private String _strCity = null;
	private String _strRating = null;
	
	/**
	 * Every field stays null until its setter runs.
	 */
	public Rating()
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
	public void set_strTimeStamp(String timeStamp)
	{
		// The text must be whole milliseconds since the epoch for Long.parseLong. Null or empty
		// text leaves the previous value in place, and non-numeric text throws
		// NumberFormatException.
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
		// The timestamp is printed through CommonFunctions.FormatCalendar rather than through
		// Calendar's own toString.
		return new StringBuffer("Rating [_strTitle=").append(_strTitle).append(", _strContent=").append(_strContent).append(
				", _strNickName=").append(_strNickName).append(", _calTimeStamp=").append(CommonFunctions.FormatCalendar(_calTimeStamp)).append(
				", _strAvatarSrc=").append(_strAvatarSrc).append(", _strCity=").append(_strCity).append(", _strRating=").append(_strRating).append(
				"]").toString();
	}
	
}
}
