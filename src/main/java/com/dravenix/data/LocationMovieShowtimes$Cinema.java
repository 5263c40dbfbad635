package com.dravenix.data;

/**
 * <p/>
 * Title: 影院信息
 * </p>
 */
public class LocationMovieShowtimes$Cinema {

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
    public LocationMovieShowtimes$Cinema(LocationMovieShowtimes showtimes) {
    }

    /**
     * 得到影院Id
     *
     * @return 影院Id
     */
    public String get_strId() {
        // The showtimes argument of the constructor is not kept.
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
