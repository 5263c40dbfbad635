/*
 * Collects the app's user-visible Chinese texts as public static String fields, grouped by screen
 * under short Chinese headings, so other code reads each text by name instead of repeating a
 * literal. The class has no methods and holds no state beyond these values. Each final String set
 * from a literal is a compile-time constant, so Java copies its value into any class that reads
 * it, and that class must be recompiled to pick up an edit.
 */
package com.dravenix.utils;

/**
 * 
 * 静态字符串功能类
 * 
 * 所有使用到常量的文本汇总在此处，都以常量的方式使用。
 * 
 */

public final class StaticStrings {
	
	//常用
	public static final String mtime_defaultTitle	= "Mtime时光网";
	/**
	 * These are generic button labels. okCommandText further down holds the same text as ok but is
	 * a separate field, so editing one leaves the other unchanged.
	 */
	public static final String ok	= "确定";
	public static final String cancel	= "取消";
	public static final String retry	= "重试";
	public static final String modify	= "修改";
	
	//程序选项菜单
	public static final String okCommandText	= "确定";
	public static final String exitCommandText	= "退出";
	public static final String backCommandText	= "返回";
	public static final String aboutCommandText	= "关于我们";
	public static final String settingCommandText	= "设置";
	public static final String commingMovieCommandText	= "即将上映";
	public static final String locationCinemaCommandText	= "选择影院";
	public static final String locationChooseCommandText	= "选择城市";	
	public static final String refreshCommandText	= "刷新";
	public static final String movieDetailCommandText	= "影片详情";
	
	/**
	 * These three menu labels read "all cinemas", "current cinema" and "search showtimes".
	 */
	public static final String allCinemaCommandText	= "全部影院";
	public static final String currentCinemaCommandText	= "当前影院";
	public static final String showtimeCommandText	= "查询影讯";
	
	//提示
	public static final String warning_Exit	= "确定退出程序？";
	public static final String warning_Loaing	= "正在加载，请稍候";
	public static final String warning_NetworkError	= "网络连接错误";
	/**
	 * Each None message is the empty-result text for one screen, for example no movies showing, or
	 * no cinema in the chosen area.
	 */
	public static final String warning_HomePage_NoneMovie	= "没有上映电影";
	public static final String warning_LocationCinema_NoneCinema	= "该地区没有影院";
	public static final String warning_LocationMovieShowtimes_NoneShowtime	= "没有影讯信息";
	public static final String warning_CinemaMovieShowtimes_NoneShowtime	= "该影院尚未更新影讯信息";
		
	//影片资料描述
	public static final String movieInformation_timeOfShow	= "上映:";
	/**
	 * Each label here ends in ':' so that a value can follow it directly, for example the director
	 * label followed by a name.
	 */
	public static final String movieInformation_movieDirector	= "导演:";
	public static final String movieInformation_movieActress	= "主演:";
	public static final String movieInformation_movieType	= "类型:";
	public static final String movieInformation_movieDurationTime	= "时长:";
	public static final String movieInformation_movieStartShowTime	= "上映时间:";
	
	//精彩推荐
	public static final String homePage_homePage	= "首页";
	/**
	 * This text starts with a measure word, so it reads as a suffix to a number: 12 followed by
	 * this text gives "12家影院放映". The next field is the suffix for a count of showings.
	 */
	public static final String homePage_ReleaseCinemas	= "家影院放映";
	public static final String homePage_ReleaseShowtimes	= "场";
	
	//关于我们
	public static final String about_title	= "关于";
	
	/**
	 * The two literals joined with + are folded into one constant string at compile time, so the
	 * line break in the source adds no break to the text.
	 */
	public static final String about_versionDescription	= "本应用提供全国范围的电影院放映信息的实时搜索服务," +
		"是国内覆盖影院最全最多,放映信息最及时最准确的实时查询系统。";
	public static final String about_companyDescription	= "本软件的提供商---Mtime时光网(http://www.filmportal.example)是中" +
		"文网络最大最专业的电影服务门户网站。";
	public static final String about_versionNumberTitle	= "版本号：";
	
	//选择城市
	public static final String chinaLocation_title	= "选择城市";
	
	//影院资料
	public static final String cinemaDetail_synthesizemark	= "综合评分:";
	public static final String cinemaDetail_watchingrating	= "观影效果:";
	public static final String cinemaDetail_servicerating	= "服务品质:";
	public static final String cinemaDetail_comfortmark	= "舒适:";	
	public static final String cinemaDetail_acousticsmark	= "音响:";	
	public static final String cinemaDetail_servicemark	= "服务:";	
	public static final String cinemaDetail_pricemark	= "价位:";	
	public static final String cinemaDetail_transportmark	= "交通:";
	public static final String cinemaDetail_aroundmark	= "周边:";
	
	public static final String cinemaDetail_address	= "地址:";
	public static final String cinemaDetail_telephone	= "电话:";
	public static final String cinemaDetail_transportline	= "乘车路线:";
	/**
	 * Holds nine feature labels in a fixed order, index 0 to 8, from facilities such as parking to
	 * sound and projection formats.
	 */
	public static final String[] cinemaDetail_specials	= new String[] {
		"残疾人通道","停车场","儿童娱乐区","餐饮区","台阶式座椅",
		"游戏厅","SDDS","DTS","DLP"
	};
	
	//影院排期资料
	public static final String cinemaMovieShowtimes_CinemaDetail	= "影院资料";
	public static final String cinemaMovieShowtimes_MovieDetail	= "影片详情";
	
	//即将上映
	public static final String commingMovies_title	= "即将上映";
	
	//选择影院
	public static final String locationCinemas_title	= "选择影院";
	
	//具体影讯排期
	public static final String locationMovieShowtimes_remaining	= " —剩余场次：";
	
	//影片详情
	public static final String movieDetail_switchImage	= "封面";
	public static final String movieDetail_switchIntro	= "详情";
	
	public static final String movieDetail_persons	= "人评分";
	
	/**
	 * These repeat the texts of the movieInformation labels in separate fields, so both groups
	 * must be edited to keep them the same.
	 */
	public static final String movieDetail_director	= "导演:";
	public static final String movieDetail_actress	= "主演:";
	public static final String movieDetail_type	= "类型:";
	public static final String movieDetail_time	= "时长:";
	public static final String movieDetail_date	= "上映:";
	
	public static final String movieDetail_iwanttocomments	= "我要点评";
	public static final String movieDetail_yourmark	= "你的评分:";
	public static final String movieDetail_mark	= "评分:";
	/**
	 * Begins with an ellipsis, so it reads as the tail of a shortened text.
	 */
	public static final String movieDetail_clickOpen	= "... [点击展开]";
	
	//影片评论评分
	public static final String ratingMovie_title	= "这部片子好看吗?";
	
	/**
	 * The four verdicts run from worst to best.
	 */
	public static final String ratingMovie_1_4	= "很差,完全是在浪费生命";
	public static final String ratingMovie_5_7	= "一般,不防一看";
	public static final String ratingMovie_8_9	= "很好,获得大多数人喜爱";
	public static final String ratingMovie_10	= "很完美,绝对不容错过";
	public static final String ratingMovie_yourmarktxt	= "你的评分:";
	public static final String ratingMovie_hint	= "一句话评论此片...";
	
	public static final String ratingMovie_sending	= "影评发送中...";
	public static final String ratingMovie_sendSucceed	= "影评发送成功";	
	public static final String ratingMovie_sendFailed	= "影评发送失败";
	
	/**
	 * The message states a five-character minimum for a review. This class only holds the text.
	 */
	public static final String ratingMovie_sendWarning	= "影评不得少于5个字";
	
	/**
	 * The setting texts are declared without final, so they are not compile-time constants. Their
	 * values are read at run time and can be reassigned by any code.
	 */
	public static String setting_signing	= "正在登录，请稍候";
	public static String setting_userDefault	= "Mtime账号登录邮箱";
	public static String setting_passDefault	= "Mtime账号密码";
	public static String setting_binding	= "绑定";
	public static String setting_bindingTitle	= "已绑定账号";
	public static String setting_unbinding	= "取消绑定";
	public static String setting_defaultCinema	= "设定默认影院";
	public static String setting_clearData	= "清除缓存";
	
	public static String setting_userPassNullHint	= "账号密码不能为空！";
	public static String setting_unbindingHint	= "确定要取消绑定？";
	public static String setting_signErrorInfo	= "用户名或密码有误！";
	public static String setting_waringForCache	= "是否清空缓存？";
	public static String setting_cacheCleared	= "缓存清空完成！";
	
	//影讯结束
	public static final String showtimeDetailEnd_happy	= "祝观影愉快！";
	public static final String showtimeDetailEnd_allMovie	= "全部影片";
	
	//影讯详细排期
	public static final String showtimeDetail_prevShowtime	= "上一场";
	/**
	 * Labels for stepping to the previous or next showing, and for choosing the current one.
	 */
	public static final String showtimeDetail_nextShowtime	= "下一场";
	public static final String showtimeDetail_selectShowtime	= "选择此场次";
}
