package com.dravenix.data;

/**
 * <p/>
 * Title: 电影院详情数据
 * </p>
 */
public class CinemaDetail {

    /** 名称 */
    private String name = null;
    /** 地址 */
    private String address = null;
    /** 纬度N */
    private String addN = null;
    /** 经度E */
    private String addE = null;
    /** 电话 */
    private String telephone = null;
    /** 邮政编码 */
    private String zipCode = null;
    /** 路线 */
    private String route = null;
    /** 综合评分 */
    private String totalRating = null;
    /** 周边环境评分 */
    private String aroundRating = null;
    /** 设施舒适评分 */
    private String facilitiesRating = null;
    /** 观影感受评分 */
    private String feelRating = null;
    /** 交通便利评分 */
    private String trafficRating = null;
    /** 播放效果评分 */
    private String audioRating = null;
    /** 服务质量评分 */
    private String servicesRating = null;
    /** 观影评分 */
    private String watchingRating = null;
    /** 特殊A标记 */
    private boolean specialA = false;
    /** 特殊P标记 */
    private boolean specialP = false;
    /** 特殊K标记 */
    private boolean specialK = false;
    /** 特殊F标记 */
    private boolean specialF = false;
    /** 特殊H标记 */
    private boolean specialH = false;
    /** 特殊G标记 */
    private boolean specialG = false;
    /** SDDS特殊标记 */
    private boolean specialSDDS = false;
    /** DTS特殊标记 */
    private boolean specialDTS = false;
    /** DLP特殊标记 */
    private boolean specialDLP = false;
    /** 公告 */
    private String notice = null;
    /** 数据总个数 */
    private long size = 0;

    /**
     * 构造函数
     */
    public CinemaDetail() {
    }

    /**
     * 得到名称
     *
     * @return 名称
     */
    public String get_strName() {
        // All fields start as null or false. Every setter here stores its argument as given,
        // including null and blank strings, with no trimming.
        return this.name;
    }

    /**
     * 设置名称
     *
     * @param name 名称
     */
    public void set_strName(final String name) {
        this.name = name;
    }

    /**
     * 得到地址
     *
     * @return 地址
     */
    public String get_strAddress() {
        return this.address;
    }

    /**
     * 设置地址
     *
     * @param address 地址
     */
    public void set_strAddress(final String address) {
        this.address = address;
    }

    /**
     * 得到纬度N
     *
     * @return 纬度N
     */
    public String get_strAddN() {
        // Latitude is kept as text exactly as received. Nothing here parses it or checks its
        // range, so convert it before any numeric use.
        return this.addN;
    }

    /**
     * 设置纬度N
     *
     * @param addN 纬度N
     */
    public void set_strAddN(final String addN) {
        this.addN = addN;
    }

    /**
     * 得到经度E
     *
     * @return 经度E
     */
    public String get_strAddE() {
        // Longitude follows the same rule, and either coordinate is null until set.
        return this.addE;
    }

    /**
     * 设置经度E
     *
     * @param addE 经度E
     */
    public void set_strAddE(final String addE) {
        this.addE = addE;
    }

    /**
     * 得到电话
     *
     * @return 电话
     */
    public String get_strTelephone() {
        // Telephone and zip code are strings, so leading zeros and separators are preserved.
        return this.telephone;
    }

    /**
     * 设置电话
     *
     * @param telephone 电话
     */
    public void set_strTelephone(final String telephone) {
        this.telephone = telephone;
    }

    /**
     * 得到邮政编码
     *
     * @return 邮政编码
     */
    public String get_strZipCode() {
        return this.zipCode;
    }

    /**
     * 设置邮政编码
     *
     * @param zipCode 邮政编码
     */
    public void set_strZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * 得到路线
     *
     * @return 路线
     */
    public String get_strRoute() {
        return this.route;
    }

    /**
     * 设置路线
     *
     * @param route 路线
     */
    public void set_strRoute(final String route) {
        this.route = route;
    }

    /**
     * 得到综合评分
     *
     * @return 综合评分
     */
    public String get_strTotalRating() {
        // Every rating is a string as received, not a number. Parse before comparing, since "10"
        // orders before "9" as text.
        return this.totalRating;
    }

    /**
     * 设置综合评分
     *
     * @param totalRating 综合评分
     */
    public void set_strTotalRating(final String totalRating) {
        this.totalRating = totalRating;
    }

    /**
     * 得到周边环境评分
     *
     * @return 周边环境评分
     */
    public String get_strAroundRating() {
        // The sub-ratings are separate fields; totalRating is not computed from them here.
        return this.aroundRating;
    }

    /**
     * 设置周边环境评分
     *
     * @param aroundRating 周边环境评分
     */
    public void set_strAroundRating(final String aroundRating) {
        this.aroundRating = aroundRating;
    }

    /**
     * 得到设施舒适评分
     *
     * @return 设施舒适评分
     */
    public String get_strFacilitiesRating() {
        return this.facilitiesRating;
    }

    /**
     * 设置设施舒适评分
     *
     * @param facilitiesRating 设施舒适评分
     */
    public void set_strFacilitiesRating(final String facilitiesRating) {
        this.facilitiesRating = facilitiesRating;
    }

    /**
     * 得到观影感受评分
     *
     * @return 观影感受评分
     */
    public String get_strFeelRating() {
        return this.feelRating;
    }

    /**
     * 设置观影感受评分
     *
     * @param feelRating 观影感受评分
     */
    public void set_strFeelRating(final String feelRating) {
        this.feelRating = feelRating;
    }

    /**
     * 得到交通便利评分
     *
     * @return 交通便利评分
     */
    public String get_strTrafficRating() {
        return this.trafficRating;
    }

    /**
     * 设置交通便利评分
     *
     * @param trafficRating 交通便利评分
     */
    public void set_strTrafficRating(final String trafficRating) {
        this.trafficRating = trafficRating;
    }

    /**
     * 得到播放效果评分
     *
     * @return 播放效果评分
     */
    public String get_strAudioRating() {
        return this.audioRating;
    }

    /**
     * 设置播放效果评分
     *
     * @param audioRating 播放效果评分
     */
    public void set_strAudioRating(final String audioRating) {
        this.audioRating = audioRating;
    }

    /**
     * 得到服务质量评分
     *
     * @return 服务质量评分
     */
    public String get_strServicesRating() {
        return this.servicesRating;
    }

    /**
     * 设置服务质量评分
     *
     * @param servicesRating 服务质量评分
     */
    public void set_strServicesRating(final String servicesRating) {
        this.servicesRating = servicesRating;
    }

    /**
     * 设置观影评分
     *
     * @param watchingRating 观影评分
     */
    public void set_strWatchingRating(final String watchingRating) {
        // watchingRating is the only rating that toString leaves out.
        this.watchingRating = watchingRating;
    }

    /**
     * 得到观影评分
     *
     * @return 观影评分
     */
    public String get_strWatchingRating() {
        return this.watchingRating;
    }

    /**
     * 是否有特殊A标记
     *
     * @return 是否有特殊A标记
     */
    public boolean get_fSpecialA() {
        // Special flags default to false, so a flag that was never set reads the same as one that
        // was cleared.
        return this.specialA;
    }

    /**
     * 设置特殊A标记
     *
     * @param specialA 特殊A标记
     */
    public void set_fSpecialA(final boolean specialA) {
        this.specialA = specialA;
    }

    /**
     * 是否有特殊P标记
     *
     * @return 是否有特殊P标记
     */
    public boolean get_fSpecialP() {
        return this.specialP;
    }

    /**
     * 设置特殊P标记
     *
     * @param specialP 特殊P标记
     */
    public void set_fSpecialP(final boolean specialP) {
        this.specialP = specialP;
    }

    /**
     * 是否有特殊K标记
     *
     * @return 是否有特殊K标记
     */
    public boolean get_fSpecialK() {
        return this.specialK;
    }

    /**
     * 设置特殊K标记
     *
     * @param specialK 特殊K标记
     */
    public void set_fSpecialK(final boolean specialK) {
        this.specialK = specialK;
    }

    /**
     * 是否有特殊F标记
     *
     * @return 是否有特殊F标记
     */
    public boolean get_fSpecialF() {
        return this.specialF;
    }

    /**
     * 设置特殊F标记
     *
     * @param specialF 特殊F标记
     */
    public void set_fSpecialF(final boolean specialF) {
        this.specialF = specialF;
    }

    /**
     * 是否有特殊H标记
     *
     * @return 是否有特殊H标记
     */
    public boolean get_fSpecialH() {
        return this.specialH;
    }

    /**
     * 设置特殊H标记
     *
     * @param specialH 特殊H标记
     */
    public void set_fSpecialH(final boolean specialH) {
        this.specialH = specialH;
    }

    /**
     * 是否有特殊G标记
     *
     * @return 是否有特殊G标记
     */
    public boolean get_fSpecialG() {
        return this.specialG;
    }

    /**
     * 设置特殊G标记
     *
     * @param specialG 特殊G标记
     */
    public void set_fSpecialG(final boolean specialG) {
        this.specialG = specialG;
    }

    /**
     * 是否有SDDS特殊标记
     *
     * @return 是否有SDDS特殊标记
     */
    public boolean get_fSpecialSDDS() {
        return this.specialSDDS;
    }

    /**
     * 设置SDDS特殊标记
     *
     * @param specialSDDS SDDS特殊标记
     */
    public void set_fSpecialSDDS(final boolean specialSDDS) {
        // The SDDS, DTS and DLP flags follow the same default-false rule as the lettered flags.
        this.specialSDDS = specialSDDS;
    }

    /**
     * 是否有DTS特殊标记
     *
     * @return 是否有DTS特殊标记
     */
    public boolean get_fSpecialDTS() {
        return this.specialDTS;
    }

    /**
     * 设置DTS特殊标记
     *
     * @param specialDTS DTS特殊标记
     */
    public void set_fSpecialDTS(final boolean specialDTS) {
        this.specialDTS = specialDTS;
    }

    /**
     * 是否有DLP特殊标记
     *
     * @return 是否有DLP特殊标记
     */
    public boolean get_fSpecialDLP() {
        return this.specialDLP;
    }

    /**
     * 设置DLP特殊标记
     *
     * @param specialDLP DLP特殊标记
     */
    public void set_fSpecialDLP(final boolean specialDLP) {
        this.specialDLP = specialDLP;
    }

    /**
     * 得到公告
     *
     * @return 公告
     */
    public String get_strNotice() {
        // Null until set; there is no default notice text.
        return this.notice;
    }

    /**
     * 设置公告
     *
     * @param notice 公告
     */
    public void set_strNotice(final String notice) {
        this.notice = notice;
    }

    /**
     * 设置数据总个数
     *
     * @param size 数据总个数
     */
    public void set_longSize(final long size) {
        // size is a separate count. Nothing here derives it from the other fields, and toString
        // omits it.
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
        // Lists every field except watchingRating and size. Null strings print as "null" and flags
        // print as true or false.
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("CinemaDetail [");
        strbuffBuffer.append("_strName=").append(this.name);
        strbuffBuffer.append(", _strAddress=").append(this.address);
        strbuffBuffer.append(", _strAddN=").append(this.addN);
        strbuffBuffer.append(", _strAddE=").append(this.addE);
        strbuffBuffer.append(", _strTelephone=").append(this.telephone);
        strbuffBuffer.append(", _strZipCode=").append(this.zipCode);
        strbuffBuffer.append(", _strRoute=").append(this.route);
        strbuffBuffer.append(", _strTotalRating=").append(this.totalRating);
        strbuffBuffer.append(", _strAroundRating=").append(this.aroundRating);
        strbuffBuffer.append(", _strFacilitiesRating=").append(this.facilitiesRating);
        strbuffBuffer.append(", _strFeelRating=").append(this.feelRating);
        strbuffBuffer.append(", _strTrafficRating=").append(this.trafficRating);
        strbuffBuffer.append(", _strAudioRating=").append(this.audioRating);
        strbuffBuffer.append(", _strServicesRating=").append(this.servicesRating);
        strbuffBuffer.append(", _fSpecialA=").append(this.specialA);
        strbuffBuffer.append(", _fSpecialP=").append(this.specialP);
        strbuffBuffer.append(", _fSpecialK=").append(this.specialK);
        strbuffBuffer.append(", _fSpecialF=").append(this.specialF);
        strbuffBuffer.append(", _fSpecialH=").append(this.specialH);
        strbuffBuffer.append(", _fSpecialG=").append(this.specialG);
        strbuffBuffer.append(", _fSpecialSDDS=").append(this.specialSDDS);
        strbuffBuffer.append(", _fSpecialDTS=").append(this.specialDTS);
        strbuffBuffer.append(", _fSpecialDLP=").append(this.specialDLP);
        strbuffBuffer.append(", _strNotice=").append(this.notice);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }

}
