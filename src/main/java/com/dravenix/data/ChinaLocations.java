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
        // Elements are expected to be ChinaLocations$Province. searchName and searchCityIndex cast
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
        ChinaLocations$Province pro;
        ChinaLocations$Province$City city;
        Vector vecCityList;
        String strName = "";
        int nProvinceCout;
        int nCityCout;

        if (this.provinceList != null) {
            nProvinceCout = this.provinceList.size();

            for (int i = 0; i < nProvinceCout; i++) {
                pro = (ChinaLocations$Province)this.provinceList.elementAt(i);

                if (CommonFunctions.IsEquals(strId, pro.get_strId())) {
                    strName = pro.get_strName();
                    break;
                }

                vecCityList = pro.get_vecCityList();
                if (vecCityList != null) {
                    nCityCout = vecCityList.size();

                    for (int j = 0; j < nCityCout; j++) {
                        city = (ChinaLocations$Province$City)vecCityList.elementAt(j);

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
    public ChinaLocations$ProvinceCityIndex searchCityIndex(String strId) {

        ChinaLocations$Province pro;
        ChinaLocations$Province$City city;
        Vector vecCityList;

        // -1 in both indices means the id was not found.
        int nProvinceIndex = -1;
        int nCityIndex = -1;
        int nProvinceCout;
        int nCityCout;
        if (this.provinceList != null) {
            nProvinceCout = this.provinceList.size();

            for (int i = 0; i < nProvinceCout; i++) {
                pro = (ChinaLocations$Province)this.provinceList.elementAt(i);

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
                        city = (ChinaLocations$Province$City)vecCityList.elementAt(j);

                        if (CommonFunctions.IsEquals(strId, city.get_strId())) {
                            nProvinceIndex = i;
                            nCityIndex = j;
                            // This break ends only the city loop. The province loop goes on, so a
                            // later match in another province replaces both indices.
                            break;
                        }
                    }
                }

            }
        }

        return new ChinaLocations$ProvinceCityIndex(this, nProvinceIndex, nCityIndex);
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

}
