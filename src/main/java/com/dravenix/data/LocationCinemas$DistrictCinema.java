package com.dravenix.data;

import java.util.Vector;

/**
 * <p/>
 * Title: 区域影院列表
 * </p>
 */
public class LocationCinemas$DistrictCinema {

    /** 区域名称 */
    private String district = null;
    /** 影院列表 */
    private Vector cinemaList = null;

    /**
     * 构造函数
     *
     * @param cinemas 所属城市影院列表数据
     */
    public LocationCinemas$DistrictCinema(LocationCinemas cinemas) {
    }

    /**
     * 得到区域名称
     *
     * @return 区域名称
     */
    public String get_strDistrict() {
        // The LocationCinemas passed to the constructor is not kept.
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
        // Elements are expected to be LocationCinemas$DistrictCinema$Cinema. That class prints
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

}
