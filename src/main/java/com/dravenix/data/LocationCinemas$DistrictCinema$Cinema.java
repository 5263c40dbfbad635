package com.dravenix.data;

/**
 * <p/>
 * Title: 影院信息
 * </p>
 */
public class LocationCinemas$DistrictCinema$Cinema {

    /** 影院Id */
    private String cinemaId = null;
    /** 影院名称 */
    private String cinemaName = null;

    /**
     * 构造函数
     *
     * @param cinema 所属区域影院列表
     */
    public LocationCinemas$DistrictCinema$Cinema(LocationCinemas$DistrictCinema cinema) {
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
        // The DistrictCinema passed to the constructor is not kept.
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
