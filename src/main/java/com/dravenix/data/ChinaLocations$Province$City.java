package com.dravenix.data;

/**
 * <p/>
 * Title: 城市
 * </p>
 */
public class ChinaLocations$Province$City {

    /** 城市Id */
    private String cityId = null;
    /** 城市名称 */
    private String cityName = null;

    /**
     * 构造函数
     *
     * @param province 所属省份
     */
    public ChinaLocations$Province$City(ChinaLocations$Province province) {
    }

    /**
     * 得到城市Id
     *
     * @return 城市Id
     */
    public String get_strId() {
        // The province passed to the constructor is not kept, so a City holds no link back to its
        // province.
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
