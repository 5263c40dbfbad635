package com.dravenix.data;

/**
 * <p/>
 * Title: 省nProvinceIndex,城市nCityIndex
 * </p>
 */
public class ChinaLocations$ProvinceCityIndex {

    /** 该id所在的省份位置 */
    private int nProvinceIndex = -1;
    /** 该id所在的城市位置 */
    private int nCityIndex = -1;

    /**
     * 构造函数
     *
     * @param locations 所属城市数据
     * @param nProvinceIndex 省份位置
     * @param nCityIndex 城市位置
     */
    public ChinaLocations$ProvinceCityIndex(ChinaLocations locations, final int nProvinceIndex, final int nCityIndex) {
        // The locations argument is not kept. -1 in either index means not found, and a province
        // match gives city index 0.
        this.nProvinceIndex = nProvinceIndex;
        this.nCityIndex = nCityIndex;
    }

    /**
     * 得到省份位置
     *
     * @return 省份位置
     */
    public int getProvinceIndex() {
        return this.nProvinceIndex;
    }

    /**
     * 得到城市位置
     *
     * @return 城市位置
     */
    public int getCityIndex() {
        return this.nCityIndex;
    }

}
