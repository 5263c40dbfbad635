package com.dravenix.data;

import java.util.Vector;

/**
 * <p/>
 * Title: 城市热映放映电影信息列表
 * </p>
 */
public class LocationMovies {

    /** 地区Id */
    private String locationId = null;
    /** 背景图片 */
    private String backgPictureSrc = null;
    /** 热映放映电影信息列表 */
    private Vector movieList = null;
    /** 数据总个数 */
    private long size = 0;

    /**
     * 构造函数
     */
    public LocationMovies() {
    }

    /**
     * 得到地区Id
     *
     * @return 地区Id
     */
    public String get_strLocationId() {
        return this.locationId;
    }

    /**
     * 设置地区Id
     *
     * @param locationId 地区Id
     */
    public void set_strLocationId(final String locationId) {
        // Stored as given, with no check.
        this.locationId = locationId;
    }

    /**
     * 得到背景图片
     *
     * @return 背景图片URL
     */
    public String get_strBackgPictureSrc() {
        return this.backgPictureSrc;
    }

    /**
     * 设置背景图片
     *
     * @param nBackgPictureSrc 背景图片URL
     */
    public void set_strBackgPictureSrc(final String nBackgPictureSrc) {
        // Null and empty both store null. Unlike ComingMovies$Movie, a whitespace-only value is
        // kept as is, and null input does not throw.
        if (nBackgPictureSrc == null || nBackgPictureSrc.length() <= 0) {
            this.backgPictureSrc = null;
        } else {
            this.backgPictureSrc = nBackgPictureSrc;
        }
    }

    /**
     * 得到热映放映电影信息列表
     *
     * @return 热映放映电影信息列表
     */
    public Vector get_vecMovieList() {
        return this.movieList;
    }

    /**
     * 设置热映放映电影信息列表
     *
     * @param movieList 热映放映电影信息列表
     */
    public void set_vecMovieList(final Vector movieList) {
        // Elements are expected to be LocationMovies$Movie. The Vector is kept as passed.
        this.movieList = movieList;
    }

    /**
     * 设置数据总个数
     *
     * @param size 数据总个数
     */
    public void set_longSize(final long size) {
        // size is stored separately and is not checked against the list length.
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
        strbuffBuffer.append("LocationMovies [");
        strbuffBuffer.append("_strLocationId=").append(this.locationId);
        strbuffBuffer.append(", _strBackgPictureSrc=").append(this.backgPictureSrc);
        strbuffBuffer.append(", _vecMovieList=").append(this.movieList);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }

}
