package com.dravenix.data;

import java.util.Vector;

/**
 * <p/>
 * Title: 城市影院列表数据
 * </p>
 */
public class LocationCinemas {

    /** 区域影院列表 */
    private Vector districtCinemaList = null;
    /** 数据总个数 */
    private long size = 0;

    /**
     * 构造函数
     */
    public LocationCinemas() {
    }

    /**
     * 得到区域影院列表
     *
     * @return 区域影院列表
     */
    public Vector get_vecDistrictCinemaList() {
        return this.districtCinemaList;
    }

    /**
     * 设置区域影院列表
     *
     * @param districtCinemaList 区域影院列表
     */
    public void set_vecDistrictCinemaList(final Vector districtCinemaList) {
        // Elements are expected to be LocationCinemas.DistrictCinema, each holding the cinemas of
        // one district. The Vector is stored as passed.
        this.districtCinemaList = districtCinemaList;
    }

    /**
     * 设置数据总个数
     *
     * @param size 数据总个数
     */
    public void set_longSize(final long size) {
        // size is stored separately and is not derived from the list.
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
        strbuffBuffer.append("LocationCinemas [");
        strbuffBuffer.append("_vecDistrictCinemaList=").append(this.districtCinemaList);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }


/**
 * <p/>
 * Title: 区域影院列表
 * </p>
 */
public class DistrictCinema {

    /** 区域名称 */
    private String district = null;
    /** 影院列表 */
    private Vector cinemaList = null;

    /**
     * 构造函数
     *
     * @param cinemas 所属城市影院列表数据
     */
    public DistrictCinema() {
    }

    /**
     * 得到区域名称
     *
     * @return 区域名称
     */
    public String get_strDistrict() {
        return this.district;
    }

    /**
     * 设置区域名称
     *
     * @param district 区域名称
     */
    public void set_strDistrict(final String district) {
        this.district = district;
    }

    /**
     * 得到影院列表
     *
     * @return 影院列表
     */
    public Vector get_vecCinemaList() {
        return this.cinemaList;
    }

    /**
     * 设置影院列表
     *
     * @param cinemaList 影院列表
     */
    public void set_vecCinemaList(final Vector cinemaList) {
        // Elements are expected to be LocationCinemas.DistrictCinema.Cinema. That class prints
        // only its name, so toString here lists cinema names.
        this.cinemaList = cinemaList;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("DistrictCinema [");
        strbuffBuffer.append("_strDistrict=").append(this.district);
        strbuffBuffer.append(", _vecCinemaList=").append(this.cinemaList);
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
    private String cinemaName = null;

    /**
     * 构造函数
     *
     * @param cinema 所属区域影院列表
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
     * 得到影院名称
     *
     * @return 影院名称
     */
    public String get_strName() {
        return this.cinemaName;
    }

    /**
     * 设置影院名称
     *
     * @param cinemaName 影院名称
     */
    public void set_strName(final String cinemaName) {
        this.cinemaName = cinemaName;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        // Returns only the name, not a bracketed field list like the other classes. Returns null
        // when no name is set.
        return this.cinemaName;
    }

}
}
}
