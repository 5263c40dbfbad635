/*
 * Carries the outcome of rating a movie: a success flag, an error text, the movie's rating and
 * rating count, and a size value. Every field starts as null, false or zero, and the setters store
 * values exactly as given, with no checks.
 */
package com.dravenix.data;

/** 评分操作的结果 */
public class RatingMovieResult
{
	private String _strError = null;
	private String _strMovieRating = null;
	private String _strRatingCount = null;
	/**
	 * Starts false, so a result that was never filled in reads as unsuccessful.
	 */
	private boolean _fIsRatingSuccess = false;
	private long _longSize = 0;

	public String get_strError()
	{
		return _strError;
	}
	public void set_strError(String error)
	{
		this._strError = error;
	}
	public String get_strMovieRating()
	{
		return _strMovieRating;
	}
	public void set_strMovieRating(String movieRating)
	{
		this._strMovieRating = movieRating;
	}
	public String get_strRatingCount()
	{
		return _strRatingCount;
	}
	public void set_strRatingCount(String ratingCount)
	{
		this._strRatingCount = ratingCount;
	}
	public boolean get_fIsRatingSuccess()
	{
		return _fIsRatingSuccess;
	}
	public void set_fIsRatingSuccess(boolean isRatingSuccess)
	{
		this._fIsRatingSuccess = isRatingSuccess;
	}
	public void set_longSize(long size)
	{
		this._longSize = size;
	}
	
	public long get_longSize()
	{
		return _longSize;
	}
	
	/**
	 * The size field is not part of the printed text.
	 */
	final public String toString()
	{
		return new StringBuffer("RatingMovieResult [_strError=").append(_strError).append(", _strMovieRating=").append(_strMovieRating).append(", _strRatingCount=").append(_strRatingCount).append(", _fIsRatingSuccess=").append(_fIsRatingSuccess).append("]").toString();
	}
	
}
