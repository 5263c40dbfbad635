package com.dravenix.data;

import com.dravenix.utils.CommonFunctions;

import java.util.Vector;

/**
 * <p/>
 * Title: 中国城市数据
 * </p>
 */
public class ChinaLocations {

    /** 省份列表 */
    private Vector provinceList = null;
    /** 数据总个数 */
    private long size = 0;

    /**
     * 构造函数
     */
    public ChinaLocations() {
    }

    /**
     * 得到省份列表
     * 
     * @return 省份列表
     */
    public Vector get_vecProvinceList() {
        // Returns the stored Vector itself, so changes the caller makes to it show up in later
        // searches.
        return this.provinceList;
    }

    /**
     * 设置省份列表
     * 
     * @param provinceList 省份列表
     */
    public void set_vecProvinceList(Vector provinceList) {
        // Elements are expected to be ChinaLocations.Province. searchName and searchCityIndex cast
        // each one and throw ClassCastException otherwise. Null is allowed and makes both searches
        // find nothing.
        this.provinceList = provinceList;
    }

    /**
     * 设置数据总个数
     * 
     * @param size 数据总个数
     */
    public void set_longSize(long size) {
        // size is only stored; nothing here checks it against the length of the province list.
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
     * 通过Id查找对应的名称
     * 
     * @param strId
     * @return 返回名称
     */
    public String searchName(String strId) {
        // Provinces are checked in list order, and each province's own id is checked before its
        // cities, so the first match wins. Returns "" when nothing matches or the list is null.
        ChinaLocations.Province pro;
        ChinaLocations.Province.City city;
        Vector vecCityList;
        String strName = "";
        int nProvinceCout;
        int nCityCout;

        if (this.provinceList != null) {
            nProvinceCout = this.provinceList.size();

            for (int i = 0; i < nProvinceCout; i++) {
                pro = (ChinaLocations.Province)this.provinceList.elementAt(i);

                if (CommonFunctions.IsEquals(strId, pro.get_strId())) {
                    strName = pro.get_strName();
                    break;
                }

                vecCityList = pro.get_vecCityList();
                if (vecCityList != null) {
                    nCityCout = vecCityList.size();

                    for (int j = 0; j < nCityCout; j++) {
                        city = (ChinaLocations.Province.City)vecCityList.elementAt(j);

                        if (CommonFunctions.IsEquals(strId, city.get_strId())) {
                            // A city match returns at once. A province match leaves through the
                            // break above, carrying that province's name.
                            return city.get_strName();
                        }
                    }
                }

            }
        }

        return strName;
    }

    /**
     * 通过strId得到该id所在的位置Index： ProvinceIndex、CityIndex
     * 
     * @param strId
     * @return 该id所在的位置Index： ProvinceIndex、CityIndex
     */
    public ChinaLocations.ProvinceCityIndex searchCityIndex(String strId) {

        ChinaLocations.Province pro;
        ChinaLocations.Province.City city;
        Vector vecCityList;

        // -1 in both indices means the id was not found.
        int nProvinceIndex = -1;
        int nCityIndex = -1;
        int nProvinceCout;
        int nCityCout;
        if (this.provinceList != null) {
            nProvinceCout = this.provinceList.size();

            for (int i = 0; i < nProvinceCout; i++) {
                pro = (ChinaLocations.Province)this.provinceList.elementAt(i);

                if (CommonFunctions.IsEquals(strId, pro.get_strId())) {
                    nProvinceIndex = i;
                    // A province match reports city index 0, which is the same result as a match
                    // on that province's first city.
                    nCityIndex = 0;
                    break;
                }

                vecCityList = pro.get_vecCityList();
                if (vecCityList != null) {
                    nCityCout = vecCityList.size();

                    for (int j = 0; j < nCityCout; j++) {
                        city = (ChinaLocations.Province.City)vecCityList.elementAt(j);

                        if (CommonFunctions.IsEquals(strId, city.get_strId())) {
                            nProvinceIndex = i;
                            nCityIndex = j;
                            // The first city match ends the search, as in searchName.
                            return new ChinaLocations.ProvinceCityIndex(this, nProvinceIndex, nCityIndex);
                        }
                    }
                }

            }
        }

        return new ChinaLocations.ProvinceCityIndex(this, nProvinceIndex, nCityIndex);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("ChinaLocation [");
        strbuffBuffer.append("_vecProvinceList=").append(this.provinceList);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }


/**
 * <p/>
 * Title: 省
 * </p>
 */
public class Province {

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
    public Province() {
    }

    /**
     * 得到省份Id
     *
     * @return 省份Id
     */
    public String get_strId() {
        // A Province holds only its own id, its name and its cities.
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
        // Elements are cast to ChinaLocations.Province.City when searched.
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


/**
 * <p/>
 * Title: 城市
 * </p>
 */
public class City {

    /** 城市Id */
    private String cityId = null;
    /** 城市名称 */
    private String cityName = null;

    /**
     * 构造函数
     *
     * @param province 所属省份
     */
    public City() {
    }

    /**
     * 得到城市Id
     *
     * @return 城市Id
     */
    public String get_strId() {
        return this.cityId;
    }

    /**
     * 设置城市Id
     *
     * @param cityId 城市Id
     */
    public void set_strId(final String cityId) {
        // Stored as given. ChinaLocations compares it with CommonFunctions.IsEquals when
        // searching.
        this.cityId = cityId;
    }

    /**
     * 得到城市名称
     *
     * @return 城市名称
     */
    public String get_strName() {
        return this.cityName;
    }

    /**
     * 设置城市名称
     *
     * @param cityName 城市名称
     */
    public void set_strName(final String cityName) {
        this.cityName = cityName;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("City [");
        strbuffBuffer.append("_strId=").append(this.cityId);
        strbuffBuffer.append(", _strName=").append(this.cityName);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }

}
}

/**
 * <p/>
 * Title: 省nProvinceIndex,城市nCityIndex
 * </p>
 */
public static class ProvinceCityIndex {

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
    public ProvinceCityIndex(ChinaLocations locations, final int nProvinceIndex, final int nCityIndex) {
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
}
