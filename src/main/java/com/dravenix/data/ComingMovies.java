/*
 * Holds a list of upcoming movies, each a Movie carrying text details and a release date.
 * set_vecMovieList stores the given Vector without sorting or copying it. Movie's text setters
 * turn blank input into null. Its date setter reads a millisecond timestamp string into a Calendar
 * that it reuses on later calls. Movie is an inner, non-static class, so each one is created from
 * an existing ComingMovies.
 */
package com.dravenix.data;

import java.util.Vector;
import com.dravenix.utils.CommonFunctions;
import java.util.Calendar;
import java.util.Date;

/**
 * <p/>
 * Title: 即将放映电影信息列表
 * </p>
 */
public class ComingMovies {

    /** 即将放映电影信息列表 */
    private Vector movieList = null;
    /** 数据总个数 */
    private long size = 0;

    /**
     * 构造函数
     */
    public ComingMovies() {
    }

    /**
     * 得到即将放映电影信息列表
     *
     * @return 即将放映电影信息列表
     */
    public Vector get_vecMovieList() {
        // Returns the stored Vector itself, so changes made through it alter this object's list.
        return this.movieList;
    }

    /**
     * 设置即将放映电影信息列表
     *
     * @param movieList 即将放映电影信息列表
     */
    public void set_vecMovieList(final Vector movieList) {
        // Elements are expected to be ComingMovies.Movie. The Vector is kept as passed, neither
        // sorted nor copied.
        this.movieList = movieList;
    }

    /**
     * 设置数据总个数
     *
     * @param size 数据总个数
     */
    public void set_longSize(final long size) {
        // The count is stored as given and is not checked against the number of movies in the
        // list.
        this.size = size;
    }

    /**
     * 得到数据总个数
     *
     * @return 数据总个数
     */
    public long get_longSize() {
        return this.size;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("ComingMovies [");
        strbuffBuffer.append("_vecMovieList=").append(this.movieList);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }


/**
 * <p/>
 * Title: 即将放映电影信息
 * </p>
 */
public class Movie {

    /** 电影Id */
    private String movieId = null;
    /** 电影名称 */
    private String movieName = null;
    /** 图片URL */
    private String pictureSrc = null;
    /** 导演名称 */
    private String directorName = null;
    /** 主演1名称 */
    private String starring1 = null;
    /** 主演2名称 */
    private String starring2 = null;
    /** 即将放映日期 */
    private Calendar dateTime = null;

    /**
     * 构造函数
     *
     * @param movies 所属电影信息列表
     */
    public Movie() {
    }

    /**
     * 得到电影Id
     *
     * @return 电影Id
     */
    public String get_strId() {
        // Null when never set, or when it was set to blank text.
        return this.movieId;
    }

    /**
     * 设置电影Id
     *
     * @param movieId 电影Id
     */
    public void set_strId(final String movieId) {
        // A value that is empty after trimming is stored as null, so getters return null rather
        // than blank text. Other values are kept untrimmed, so " A " stays " A ". Null input
        // throws NullPointerException from trim. The same rule holds for the name, picture URL,
        // director and both leading actors.
        if (movieId.trim().length() <= 0) {
            this.movieId = null;
        } else {
            this.movieId = movieId;
        }
    }

    /**
     * 得到电影名称
     *
     * @return 电影名称
     */
    public String get_strName() {
        return this.movieName;
    }

    /**
     * 设置电影名称
     *
     * @param movieName 电影名称
     */
    public void set_strName(final String movieName) {
        if (movieName.trim().length() <= 0) {
            this.movieName = null;
        } else {
            this.movieName = movieName;
        }
    }

    /**
     * 得到图片URL
     *
     * @return 图片URL
     */
    public String get_strPictureSrc() {
        return this.pictureSrc;
    }

    /**
     * 设置图片URL
     *
     * @param nPictureSrc 图片URL
     */
    public void set_strPictureSrc(final String nPictureSrc) {
        if (nPictureSrc.trim().length() <= 0) {
            this.pictureSrc = null;
        } else {
            this.pictureSrc = nPictureSrc;
        }
    }

    /**
     * 得到导演名字
     *
     * @return 导演名字
     */
    public String get_strDirectorName() {
        return this.directorName;
    }

    /**
     * 设置导演名字
     *
     * @param directorName 导演名字
     */
    public void set_strDirectorName(final String directorName) {
        if (directorName.trim().length() <= 0) {
            this.directorName = null;
        } else {
            this.directorName = directorName;
        }
    }

    /**
     * 得到主演名字1
     *
     * @return 主演名字1
     */
    public String get_strStarring1() {
        return this.starring1;
    }

    /**
     * 设置主演名字1
     *
     * @param starring1 主演名字1
     */
    public void set_strStarring1(final String starring1) {
        if (starring1.trim().length() <= 0) {
            this.starring1 = null;
        } else {
            this.starring1 = starring1;
        }
    }

    /**
     * 得到主演名字2
     *
     * @return 主演名字2
     */
    public String get_strStarring2() {
        return this.starring2;
    }

    /**
     * 设置主演名字2
     *
     * @param starring2 主演名字2
     */
    public void set_strStarring2(final String starring2) {
        if (starring2.trim().length() <= 0) {
            this.starring2 = null;
        } else {
            this.starring2 = starring2;
        }
    }

    /**
     * 得到即将放映时间
     *
     * @return 即将放映时间
     */
    public Calendar get_calDateTime() {
        // Null until set_strDateTime receives a non-empty value.
        return this.dateTime;
    }

    /**
     * 设置即将放映时间
     *
     * @param strDateTime 即将放映时间(long)
     */
    public void set_strDateTime(final String strDateTime) {
        // Null or empty input returns early and keeps any earlier date. The string is read as
        // milliseconds since the epoch, so "0" gives 1 January 1970 UTC. Non-numeric text throws
        // NumberFormatException.
        if (strDateTime == null || strDateTime.length() <= 0) {
            return;
        }

        // The Calendar is created on the first valid date and then mutated with setTime. The
        // Calendar handed out by get_calDateTime is therefore shared and changes with later calls.
        if (this.dateTime == null) {
            this.dateTime = Calendar.getInstance();
        }

        Date date = new Date(Long.parseLong(strDateTime));
        this.dateTime.setTime(date);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("Movie [");
        strbuffBuffer.append("_strId=").append(this.movieId);
        strbuffBuffer.append(", _strName=").append(this.movieName);
        strbuffBuffer.append(", _strPictureSrc=").append(this.pictureSrc);
        strbuffBuffer.append(", _strDirectorName=").append(this.directorName);
        strbuffBuffer.append(", _strStarring1=").append(this.starring1);
        strbuffBuffer.append(", _strStarring2=").append(this.starring2);
        // FormatCalendar receives the Calendar even when no date has been set, in which case it is
        // null.
        strbuffBuffer.append(", _calDateTime=").append(CommonFunctions.FormatCalendar(this.dateTime));
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }

}
}
