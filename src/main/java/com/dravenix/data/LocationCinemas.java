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
        // Elements are expected to be LocationCinemas$DistrictCinema, each holding the cinemas of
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

}
