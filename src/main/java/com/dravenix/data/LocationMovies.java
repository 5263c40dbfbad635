package com.dravenix.data;

import java.util.Vector;
import com.dravenix.utils.CommonFunctions;

/**
 * <p/>
 * Title: 城市热映放映电影信息列表
 * </p>
 */
public class LocationMovies {

    /** 地区Id */
    private String locationId = null;
    /** 背景图片 */
    private String backgPictureSrc = null;
    /** 热映放映电影信息列表 */
    private Vector movieList = null;
    /** 数据总个数 */
    private long size = 0;

    /**
     * 构造函数
     */
    public LocationMovies() {
    }

    /**
     * 得到地区Id
     *
     * @return 地区Id
     */
    public String get_strLocationId() {
        return this.locationId;
    }

    /**
     * 设置地区Id
     *
     * @param locationId 地区Id
     */
    public void set_strLocationId(final String locationId) {
        // Stored as given, with no check.
        this.locationId = locationId;
    }

    /**
     * 得到背景图片
     *
     * @return 背景图片URL
     */
    public String get_strBackgPictureSrc() {
        return this.backgPictureSrc;
    }

    /**
     * 设置背景图片
     *
     * @param nBackgPictureSrc 背景图片URL
     */
    public void set_strBackgPictureSrc(final String nBackgPictureSrc) {
        // Null and empty both store null. Unlike ComingMovies.Movie, a whitespace-only value is
        // kept as is, and null input does not throw.
        if (nBackgPictureSrc == null || nBackgPictureSrc.length() <= 0) {
            this.backgPictureSrc = null;
        } else {
            this.backgPictureSrc = nBackgPictureSrc;
        }
    }

    /**
     * 得到热映放映电影信息列表
     *
     * @return 热映放映电影信息列表
     */
    public Vector get_vecMovieList() {
        return this.movieList;
    }

    /**
     * 设置热映放映电影信息列表
     *
     * @param movieList 热映放映电影信息列表
     */
    public void set_vecMovieList(final Vector movieList) {
        // Elements are expected to be LocationMovies.Movie. The Vector is kept as passed.
        this.movieList = movieList;
    }

    /**
     * 设置数据总个数
     *
     * @param size 数据总个数
     */
    public void set_longSize(final long size) {
        // size is stored separately and is not checked against the list length.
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
        strbuffBuffer.append("LocationMovies [");
        strbuffBuffer.append("_strLocationId=").append(this.locationId);
        strbuffBuffer.append(", _strBackgPictureSrc=").append(this.backgPictureSrc);
        strbuffBuffer.append(", _vecMovieList=").append(this.movieList);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }


/**
 * <p/>
 * Title: 热映放映电影信息
 * </p>
 */
public class Movie {

    /** 电影Id */
    private String movieId = null;
    /** 电影名称 */
    private String movieName = null;
    /** 电影评分 */
    private String movieRating = null;
    /** 评分人数 */
    private String ratingCount = null;
    /** 图片URL */
    private String pictureSrc = null;
    /** 视频URL */
    private String vedioSrc = null;
    /** 导演名字 */
    private String directorName = null;
    /** 主演名字1 */
    private String starring1 = null;
    /** 主演名字2 */
    private String starring2 = null;
    /** 片长 */
    private String durationTime = null;
    /** 放映影院数量 */
    private String releaseCinemas = null;
    /** 放映场次数量 */
    private String releaseShowtimes = null;
    /** 用户态度 */
    private boolean userAttitude = false;
    /** 默认图标 */
    private boolean defaultPicture = false;
    /** 电影类型 */
    private String movieType = null;
    /** 上映时间，日期格式化后的字符串 */
    private String startReleaseDateTime = null;

    /**
     * 构造函数
     *
     * @param movies 所属电影信息列表
     */
    public Movie() {
    }

    /**
     * 得到电影Id
     *
     * @return 电影Id
     */
    public String get_strId() {
        // Most setters store their value as
        // given, including null. set_strDurationTime and set_strStartReleaseDateTime transform
        // theirs.
        return this.movieId;
    }

    /**
     * 设置电影Id
     *
     * @param movieId 电影Id
     */
    public void set_strId(final String movieId) {
        this.movieId = movieId;
    }

    /**
     * 得到电影名称
     *
     * @return 电影名称
     */
    public String get_strName() {
        return this.movieName;
    }

    /**
     * 设置电影名称
     *
     * @param movieName 电影名称
     */
    public void set_strName(final String movieName) {
        this.movieName = movieName;
    }

    /**
     * 得到电影评分
     *
     * @return 电影评分
     */
    public String get_strMovieRating() {
        // Rating and rating count are strings as received, so parse them before any numeric use.
        return this.movieRating;
    }

    /**
     * 设置电影评分
     *
     * @param movieRating 电影评分
     */
    public void set_strMovieRating(final String movieRating) {
        this.movieRating = movieRating;
    }

    /**
     * 得到评分人数
     *
     * @return 评分人数
     */
    public String get_strRatingCount() {
        return this.ratingCount;
    }

    /**
     * 设置评分人数
     *
     * @param ratingCount 评分人数
     */
    public void set_strRatingCount(final String ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * 得到图片URL
     *
     * @return 图片URL
     */
    public String get_strPictureSrc() {
        return this.pictureSrc;
    }

    /**
     * 设置图片URL
     *
     * @param strPictureSrc 图片URL
     */
    public void set_strPictureSrc(final String strPictureSrc) {
        // Picture and video URLs are stored as given, without the blank-to-null rule of
        // ComingMovies.Movie.
        this.pictureSrc = strPictureSrc;
    }

    /**
     * 得到视频URL
     *
     * @return 视频URL
     */
    public String get_strVedioSrc() {
        return this.vedioSrc;
    }

    /**
     * 设置视频URL
     *
     * @param strVedioSrc 视频URL
     */
    public void set_strVedioSrc(final String strVedioSrc) {
        this.vedioSrc = strVedioSrc;
    }

    /**
     * 得到导演名字
     *
     * @return 导演名字
     */
    public String get_strDirectorName() {
        return this.directorName;
    }

    /**
     * 设置导演名字
     *
     * @param directorName 导演名字
     */
    public void set_strDirectorName(final String directorName) {
        this.directorName = directorName;
    }

    /**
     * 得到主演名字1
     *
     * @return 主演名字1
     */
    public String get_strStarring1() {
        return this.starring1;
    }

    /**
     * 设置主演名字1
     *
     * @param starring1 主演名字1
     */
    public void set_strStarring1(final String starring1) {
        this.starring1 = starring1;
    }

    /**
     * 得到主演名字2
     *
     * @return 主演名字2
     */
    public String get_strStarring2() {
        return this.starring2;
    }

    /**
     * 设置主演名字2
     *
     * @param starring2 主演名字2
     */
    public void set_strStarring2(final String starring2) {
        this.starring2 = starring2;
    }

    /**
     * 得到片长
     *
     * @return 片长
     */
    public String get_strDurationTime() {
        return this.durationTime;
    }

    /**
     * 设置片长
     *
     * @param durationTime 片长
     */
    public void set_strDurationTime(final String durationTime) {
        // Stores the result of CommonFunctions.FormatDurationTime rather than the raw input, so
        // the getter returns the formatted text.
        this.durationTime = CommonFunctions.FormatDurationTime(durationTime);
    }

    /**
     * 得到放映影院数量
     *
     * @return 放映影院数量
     */
    public String get_strReleaseCinemas() {
        return this.releaseCinemas;
    }

    /**
     * 设置放映影院数量
     *
     * @param releaseCinemas 放映影院数量
     */
    public void set_strReleaseCinemas(final String releaseCinemas) {
        this.releaseCinemas = releaseCinemas;
    }

    /**
     * 得到放映场次数量
     *
     * @return 放映场次数量
     */
    public String get_strReleaseShowtimes() {
        return this.releaseShowtimes;
    }

    /**
     * 设置放映场次数量
     *
     * @param releaseShowtimes 放映场次数量
     */
    public void set_strReleaseShowtimes(final String releaseShowtimes) {
        this.releaseShowtimes = releaseShowtimes;
    }

    /**
     * 获取用户态度
     *
     * @return 用户态度
     */
    public boolean get_fUserAttitude() {
        // userAttitude and defaultPicture default to false until set.
        return this.userAttitude;
    }

    /**
     * 设置用户态度
     *
     * @param userAttitude 用户态度
     */
    public void set_fUserAttitude(final boolean userAttitude) {
        this.userAttitude = userAttitude;
    }

    /**
     * 是否有默认图标
     *
     * @return 是否有默认图标
     */
    public boolean get_fDefaultPicture() {
        return this.defaultPicture;
    }

    /**
     * 设置默认图标
     *
     * @param defaultPicture 默认图标
     */
    public void set_fDefaultPicture(final boolean defaultPicture) {
        this.defaultPicture = defaultPicture;
    }

    /**
     * 设置电影类型
     *
     * @param movieType 电影类型
     */
    public void set_strMovieType(final String movieType) {
        this.movieType = movieType;
    }

    /**
     * 得到电影类型
     *
     * @return 电影类型
     */
    public String get_strMovieType() {
        return this.movieType;
    }

    /**
     * 设置上映时间
     *
     * @param strStartReleaseDateTime 上映时间(格式YYYYMMDD)
     */
    public void set_strStartReleaseDateTime(final String strStartReleaseDateTime) {
        // Only the length is checked. Any 8-character value is accepted and sliced, digits or not,
        // and any other length stores null.
        if (strStartReleaseDateTime == null || strStartReleaseDateTime.length() != 8) {
            this.startReleaseDateTime = null;
        } else {
            StringBuffer strbuffBuffer = new StringBuffer();
            // The year is dropped, so "20100315" gives "03月15日". Leading zeros stay.
            strbuffBuffer.append(strStartReleaseDateTime.substring(4, 6));
            strbuffBuffer.append("月");
            strbuffBuffer.append(strStartReleaseDateTime.substring(6, 8));
            strbuffBuffer.append("日");
            this.startReleaseDateTime = strbuffBuffer.toString();
        }

    }

    /**
     * 得到上映时间(格式MM月DD日)
     *
     * @return 上映时间(格式MM月DD日)
     */
    public String get_calStartReleaseDateTime() {
        // Despite the cal prefix, this returns the formatted String, or null.
        return this.startReleaseDateTime;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        // The release date prints in its formatted MM月DD日 form, not as the original input.
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("Movie [");
        strbuffBuffer.append("_strId=").append(this.movieId);
        strbuffBuffer.append(", _strName=").append(this.movieName);
        strbuffBuffer.append(", _strMovieRating=").append(this.movieRating);
        strbuffBuffer.append(", _strRatingCount=").append(this.ratingCount);
        strbuffBuffer.append(", _strPictureSrc=").append(this.pictureSrc);
        strbuffBuffer.append(", _strVedioSrc=").append(this.vedioSrc);
        strbuffBuffer.append(", _strDirectorName=").append(this.directorName);
        strbuffBuffer.append(", _strStarring1=").append(this.starring1);
        strbuffBuffer.append(", _strStarring2=").append(this.starring2);
        strbuffBuffer.append(", _strDurationTime=").append(this.durationTime);
        strbuffBuffer.append(", _strReleaseCinemas=").append(this.releaseCinemas);
        strbuffBuffer.append(", _strReleaseShowtimes=").append(this.releaseShowtimes);
        strbuffBuffer.append(", _fUserAttitude=").append(this.userAttitude);
        strbuffBuffer.append(", _fDefaultPicture=").append(this.defaultPicture);
        strbuffBuffer.append(", _strMovieType=").append(this.movieType);
        strbuffBuffer.append(", _calStartReleaseDateTime=").append(this.startReleaseDateTime);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }

}
}
