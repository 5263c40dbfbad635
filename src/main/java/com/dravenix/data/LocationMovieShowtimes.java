package com.dravenix.data;

import java.util.Vector;

/**
 * <p/>
 * Title: 城市电影上映场次数据
 * </p>
 */
public class LocationMovieShowtimes {

    /** 地区电影院场次列表 */
    private Vector cinemaList = null;
    /** 数据总个数 */
    private long size = 0;

    /**
     * 构造函数
     */
    public LocationMovieShowtimes() {
    }

    /**
     * 得到地区电影院场次列表
     *
     * @return 地区电影院场次列表
     */
    public Vector get_vecCinemaList() {
        return this.cinemaList;
    }

    /**
     * 设置地区电影院场次列表
     *
     * @param cinemaList 地区电影院场次列表
     */
    public void set_vecCinemaList(final Vector cinemaList) {
        // Elements are expected to be LocationMovieShowtimes.Cinema, each carrying its own
        // district. The Vector is stored as passed, unsorted.
        this.cinemaList = cinemaList;
    }

    /**
     * 设置数据总个数
     *
     * @param size 数据总个数
     */
    public void set_longSize(final long size) {
        // size is stored separately from the list.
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
        strbuffBuffer.append("LocationMovieShowtimes [");
        strbuffBuffer.append("_vecCinemaList=").append(this.cinemaList);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }


/**
 * <p/>
 * Title: 影院信息
 * </p>
 */
public class Cinema {

    /** 影院Id */
    private String cinemaId = null;
    /** 影院名称 */
    private String name = null;
    /** 影院所在地区 */
    private String district = null;
    /** 剩余场次数量 */
    private String remainingShowtimes = null;

    /**
     * 构造函数
     *
     * @param showtimes 所属城市电影上映场次数据
     */
    public Cinema() {
    }

    /**
     * 得到影院Id
     *
     * @return 影院Id
     */
    public String get_strId() {
        return this.cinemaId;
    }

    /**
     * 设置影院Id
     *
     * @param cinemaId 影院Id
     */
    public void set_strId(final String cinemaId) {
        this.cinemaId = cinemaId;
    }

    /**
     * 得到影院名字
     *
     * @return 影院名字
     */
    public String get_strName() {
        return this.name;
    }

    /**
     * 设置影院名字
     *
     * @param name 影院名字
     */
    public void set_strName(final String name) {
        this.name = name;
    }

    /**
     * 得到影院所在地区
     *
     * @return 影院所在地区
     */
    public String get_strDistrict() {
        return this.district;
    }

    /**
     * 设置影院所在地区
     *
     * @param district 影院所在地区
     */
    public void set_strDistrict(final String district) {
        // The district is kept on each cinema, unlike LocationCinemas, which groups cinemas under
        // a district.
        this.district = district;
    }

    /**
     * 得到剩余场次数量
     *
     * @return 剩余场次数量
     */
    public String get_strRemainingShowtimes() {
        // The count is text as received. Parse it before doing arithmetic or comparing counts,
        // since "10" orders before "9" as a string.
        return this.remainingShowtimes;
    }

    /**
     * 设置剩余场次数量
     *
     * @param remainingShowtimes 剩余场次数量
     */
    public void set_strRemainingShowtimes(final String remainingShowtimes) {
        this.remainingShowtimes = remainingShowtimes;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("Cinema [");
        strbuffBuffer.append("_strId=").append(this.cinemaId);
        strbuffBuffer.append(", _strName=").append(this.name);
        strbuffBuffer.append(", _strDistrict=").append(this.district);
        strbuffBuffer.append(", _strRemainingShowtimes=").append(this.remainingShowtimes);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }

}
}
