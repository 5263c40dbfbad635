package com.dravenix.data;

import java.util.Vector;

/**
 * <p/>
 * Title: 省
 * </p>
 */
public class ChinaLocations$Province {

    /** 省份Id */
    private String provinceId = null;
    /** 省份名称 */
    private String provinceName = null;
    /** 城市列表 */
    private Vector cityList = null;

    /**
     * 构造函数
     *
     * @param locations 所属城市数据
     */
    public ChinaLocations$Province(ChinaLocations locations) {
    }

    /**
     * 得到省份Id
     *
     * @return 省份Id
     */
    public String get_strId() {
        // The ChinaLocations passed to the constructor is not kept. A Province holds only its own
        // id, its name and its cities.
        return this.provinceId;
    }

    /**
     * 设置省份Id
     *
     * @param provinceId 省份Id
     */
    public void set_strId(final String provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * 得到省份名称
     *
     * @return 省份名称
     */
    public String get_strName() {
        return this.provinceName;
    }

    /**
     * 设置省份名称
     *
     * @param provinceName 省份名称
     */
    public void set_strName(final String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * 得到城市列表
     *
     * @return 城市列表
     */
    public Vector get_vecCityList() {
        // Returns the stored Vector itself, which may be null. The searches in ChinaLocations skip
        // a province whose city list is null.
        return this.cityList;
    }

    /**
     * 设置城市列表
     *
     * @param cityList 城市列表
     */
    public void set_vecCityList(final Vector cityList) {
        // Elements are cast to ChinaLocations$Province$City when searched.
        this.cityList = cityList;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("Province [");
        strbuffBuffer.append("_strId=").append(this.provinceId);
        strbuffBuffer.append(", _strName=").append(this.provinceName);
        strbuffBuffer.append(", _vecCityList=").append(this.cityList);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }

}
