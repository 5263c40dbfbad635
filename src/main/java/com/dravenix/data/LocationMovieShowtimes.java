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
        // Elements are expected to be LocationMovieShowtimes$Cinema, each carrying its own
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

}
