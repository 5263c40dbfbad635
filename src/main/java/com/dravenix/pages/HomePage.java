/*
 * Shows the home screen of movies now playing for a location or for one cinema: three covers side
 * by side, with the middle movie's name, rating and details below. A single reused instance is
 * reached through show. The first call builds the page and always loads. Later calls go through
 * Reset, which reloads only when the HomePageInfo parameters differ from the stored ones. Reset
 * and ClearData drop the movie list, GetNetworkData fetches it and may fill in the location from
 * the server, and RefreshPage builds or reuses controls around currentIndex. Swipes, taps and keys
 * move currentIndex and redraw, with cover images loaded at once or after a one-second Timer
 * delay.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.connect.DataParser;
import com.dravenix.data.LocationMovies;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.CoordinateLayout;
import com.sun.lwuit.plaf.Style;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;
import com.dravenix.utils.CommonFunctions;

// 首页
public class HomePage extends CommonPage {

    // 点按坐标
    private int pointerX = -1;
    /**
     * Position of the last pointer press, -1 until the first press; pointerReleased measures swipe
     * distance from it.
     */
    private int pointerY = -1;

    // 单例
    private static HomePage instance = null;

    // 数据
    private LocationMovies movieData = null;  // 正在上映的电影
    /**
     * Index of the movie in the middle cover; the left and right covers show currentIndex - 1 and
     * currentIndex + 1. It is set to 1 after each load unless the list holds a single movie, so
     * the first movie starts on the left.
     */
    private int currentIndex = 0;  // 当前显示的影片（0至列表最大下标）

    // 界面
    private Container coverContainer = null;
    /**
     * Slots 0, 1 and 2 are the left, middle and right covers; slot 1 is built with rotation -1 and
     * the two sides with 100.
     */
    private MovieCoverButton[] coverViews = new MovieCoverButton[3];
    private Label nameLabel = null;
    private Label ratingLabel = null;
    /**
     * One label per detail line, in the order director, first star, second star, type, duration,
     * release date, then cinema and showtime counts; a null entry means that line is not on the
     * page.
     */
    private Label[] detailLabels = new Label[7];

    // 已加载的封面图片缓存，按电影下标存放
    public Image[] m_imgSavedImage = null;

    // 加载封面图片timertask相关
    private Timer[] timers = new Timer[3];
    /**
     * Per cover slot, the delayed-load timer and its task; each scroll cancels both and sets them
     * to null, because a cancelled TimerTask cannot be scheduled again.
     */
    private CoverLoadTimerTask[] imageTasks = new CoverLoadTimerTask[3];

    /**
     * Current request parameters; the constructor and Reset replace a null location id with "0",
     * so it is non-null afterwards.
     */
    private HomePage.HomePageInfo info = null;

    // 快速翻页时延迟加载封面图片
    private boolean imageLoadPending = false;

    // 影院一级命令
    private Command allCinemasCommand = null;

    // 是否是按城市模式（否则为按影院），用于影院的显示，影响数据刷新
    private boolean locationMode = false;
    /**
     * Created on the first cinema switch and reused after that, so only one such Command object is
     * ever made.
     */
    private Command homeCommand = null;
    // 影院切换时缓存信息
    private String previousLocationId = null;
    /**
     * Location id and name saved just before a cinema switch, read back through the package
     * accessors.
     */
    private String previousLocationName = null;

    // 构造
    public HomePage(MIDlet midlet, HomePage.HomePageInfo _info) {
        super(midlet);

        InitCommand(1);
        AddLocationChooseCommand();
        AddLocationCinemaCommand();

        //根据上个界面传递进来的参数初始参数
        info = _info;

        //如果界面没有传递进来位置参数，那么使用默认位置参数“0”
        if (HomePage.HomePageInfo.getLocationId(info) == null) {
            // "0" marks an unresolved location; GetNetworkData replaces it with the location id
            // the server returns.
            HomePage.HomePageInfo.setLocationId(info, "0");
        }

        //当前影院下拉菜单添加“全部影院”
        allCinemasCommand = new Command("全部影院");
        // commandListener is set by its field initializer, which runs after super(midlet) and
        // before this body, so it is not null here.
        this.addCommandListener(commandListener);

        //如果没有传入影院信息，则按地区显示
        if (HomePage.HomePageInfo.getCinemaId(info) == null || HomePage.HomePageInfo.getCinemaName(info) == null) {

            //如果没有传入地区名称，显示默认标题
            if (HomePage.HomePageInfo.getLocationName(info) == null) {
                setDefaultTitle();

                //如果传递了地区名称，显示传入地区
            } else {
                setLocationTitle(HomePage.HomePageInfo.getLocationName(info));
            }

            //单个影院展示
        } else {

            //显示全部影院命令
            this.addCommand(allCinemasCommand);

            //更改位置标题栏
            setTitle(HomePage.HomePageInfo.getCinemaName(info));
        }
    }

    // 改变页面，重新加载数据
    public static void show(HomePage.HomePageInfo _info) {

        // 页面没有创建过时新建，否则复用已有页面
        boolean isNeedUpdate = false;

        // A new instance always loads. An existing one reloads only when Reset finds the
        // parameters changed; otherwise it keeps the loaded list and the current movie.
        if (instance == null) {
            instance = new HomePage(MainMIDlet.mainMIDlet, _info);
            isNeedUpdate = true;
        } else {
            isNeedUpdate = instance.Reset(_info);
        }

        instance.SetPreviousPage(null);

        // 展示页面
        instance.show();

        try {
            // Waits 100 ms after showing the form before the data refresh; an interrupt only ends
            // the wait early.
            Thread.sleep(100L);
        } catch (InterruptedException ex) {
        }

        // 如果需要更新页面控件数据，那么刷新数据
        if (isNeedUpdate) {
            instance.RefreshData();
        }
    }

    // 获取新路口信息
    public static HomePage.HomePageInfo newInfo(String _locationId, String _locationName,
            String _cinemaId, String _cinemaName) {
        // Only builds the parameter object; nothing is loaded until it is passed to show or Reset.
        return new HomePage.HomePageInfo(_locationId, _locationName,
                _cinemaId, _cinemaName);
    }

    // 清空缓存
    public static void ClearCache() {
        // Does nothing when the page was never created.
        if (instance != null) {
            // 清空缓存
            instance.ClearData();
        }
    }

    // 获取缓存大小
    public static long GetCacheSize() {
        if (instance == null) {
            return 0L;
        }

        // The size is whatever the movie list reports; the cover image cache is not counted here.
        if (instance.movieData != null) {
            return instance.movieData.get_longSize();
        } else {
            return 0L;
        }
    }

    // 重载
    protected boolean Reset(Object _param) {

        // 转化成整体参数类别
        HomePage.HomePageInfo param = (HomePage.HomePageInfo) _param;

        // 传入的参数与已存的有所不同时，需要重新加载数据
        if (IsNeedReloadData(param)) {

            // 记录新的数据
            info = param;

            // 如果用户当前位置为空，则使用"0"置换
            if (HomePage.HomePageInfo.getLocationId(info) == null) {
                // param is kept by reference, so this write and the later ones in GetNetworkData
                // also change the caller's object.
                HomePage.HomePageInfo.setLocationId(info, "0");
            }

            //如果传递的数据中包含影院ID和影院名称，则按单个影院处理，否则按全部影院处理
            if (HomePage.HomePageInfo.getCinemaId(info) == null || HomePage.HomePageInfo.getCinemaName(info) == null) {

                // 按全部影院处理
                locationMode = true;

                // 修改命令
                removeCommand(allCinemasCommand);

                // 如果没有地区名称，显示默认标题
                if (HomePage.HomePageInfo.getLocationName(info) == null) {
                    setDefaultTitle();

                } // 否则使用传进来的名称
                else {
                    // 设置位置名称
                    setLocationTitle(HomePage.HomePageInfo.getLocationName(info));
                }

            } else {

                // 按单个影院处理
                locationMode = false;

                // 显示全部影院命令
                allCinemasCommand.setCommandName("全部影院");
                this.addCommand(allCinemasCommand);

                // 更改位置标题栏
                setTitle(HomePage.HomePageInfo.getCinemaName(info));
            }

            // 清空缓存的数据
            ClearData();

            // 返回需要加载数据
            return true;
        }

        // 返回不需要加载数据
        return false;
    }

    // 判断传入的新参数是否有更新数据的必要，true 表示需要加载数据
    protected boolean IsNeedReloadData(Object _param) {

        // 转化成整体参数类别
        HomePage.HomePageInfo param = (HomePage.HomePageInfo) _param;

        // 传入的参数与已存的有所不同时，需要重新加载数据
        if (info.IsEquals(param)) {

            // 返回不需要加载数据
            return false;

        } else {

            // 返回需要加载数据
            return true;
        }
    }

    // 清除动态控件
    protected void RemoveDynamicControls() {
        // Detaches every dynamic control and nulls its field, so the next RefreshPage creates
        // fresh controls instead of reusing them.
        if (coverContainer != null) {
            for (int i = 0; i < 3; i++) {
                if (coverViews[i] != null) {
                    coverContainer.removeComponent(coverViews[i]);
                    coverViews[i] = null;
                }
            }
            // 将容器也移除
            removeComponent(coverContainer);
            coverContainer = null;
        }

        if (nameLabel != null) {
            removeComponent(nameLabel);
            nameLabel = null;
        }

        if (ratingLabel != null) {
            removeComponent(ratingLabel);
            ratingLabel = null;
        }

        for (int i = 0; i < 7; i++) {
            if (detailLabels[i] != null) {
                removeComponent(detailLabels[i]);
                detailLabels[i] = null;
            }
        }
    }

    // 从网络拉取数据
    protected boolean GetNetworkData() {

        // A JSONException clears the list and returns false before the image cache is resized; a
        // null result also returns false.
        try {
            // 加载数据，按影院模式时传入影院Id
            movieData = DataParser.GetLocationMovies(HomePage.HomePageInfo.getLocationId(info),
                    locationMode ? null : HomePage.HomePageInfo.getCinemaId(info));

            // An empty list still counts as data: currentIndex becomes 1 and RefreshPage shows the
            // no-movies message instead of covers.
            if (movieData != null) {
                // 只有一部电影时从0开始，否则从1开始
                currentIndex = movieData.get_vecMovieList().size() == 1 ? 0 : 1;

                // 直接加载图片
                imageLoadPending = false;

                //更新背景图
                AdvertisePage.saveAdImage(movieData.get_strBackgPictureSrc());

                // 位置为默认值或没有地区名称时，才需要修改位置信息
                if (HomePage.HomePageInfo.getLocationId(info).equals("0")
                        || HomePage.HomePageInfo.getLocationName(info) == null) {

                    // 更新现在首页的默认的locationId
                    HomePage.HomePageInfo.setLocationId(info, movieData.get_strLocationId());
                    // Takes the location id the server returned and publishes it to
                    // CommonPage.SYS_LOCATIONID; on later loads this branch runs again only if the
                    // id is "0" or the name is still missing.
                    CommonPage.SYS_LOCATIONID = HomePage.HomePageInfo.getLocationId(info);

                    // 如果 CommonPage.SYS_CHINALOCATIONS 还未赋值，则获取一下
                    if (CommonPage.SYS_CHINALOCATIONS == null) {
                        // The city list is fetched once and kept in CommonPage; if that fetch
                        // gives null, the name lookup below is skipped and the title stays as it
                        // was.
                        CommonPage.SYS_CHINALOCATIONS = DataParser.GetChinaLocations();
                    }

                    // 获取位置名称，在位置标题中使用
                    if (CommonPage.SYS_CHINALOCATIONS != null) {

                        // searchName maps the resolved id to a display name, which becomes the
                        // info's name, the global default name and the page title.
                        HomePage.HomePageInfo.setLocationName(info, CommonPage.SYS_CHINALOCATIONS.searchName(HomePage.HomePageInfo.getLocationId(info)));
                        CommonPage.SYS_LOCATIONNAME = HomePage.HomePageInfo.getLocationName(info);
                        // 修改位置标题栏
                        setLocationTitle(HomePage.HomePageInfo.getLocationName(info));
                    }
                }
            }

        } catch (JSONException e) {
            movieData = null;
            return false;
        }

        //清空保存的图片资源
        ClearSavedImages();

        // 有数据时，才做些图片加载
        if (movieData == null) {
            return false;
        } else {
            return true;
        }
    }

    // 从数据刷新页面
    protected void RefreshPage() {

        // 如果没有上映的电影，则给出提示信息
        if (movieData.get_vecMovieList().size() == 0) {

            // 显示没有内容提示
            ShowContent(false, "没有上映电影");
            // Stops before the cover code, so loadCoverImage and the index arithmetic below never
            // run on an empty list; it also requires movieData to be non-null.
            return;

        } else {

            // 显示有内容界面
            ShowContent(true, null);
        }

        // 重复利用可视元素，避免重复开销
        if (coverContainer == null) {
            // 封面区域
            coverContainer = new Container();
            // 高度设为封面高度，然后加上一定的间隔
            coverContainer.setPreferredW(UIResources.WIDTH_SCREEN);
            // The container is 10 pixels taller than the cover height given to the layout below,
            // and the covers are placed by setX inside it.
            coverContainer.setPreferredH(UIResources.HEIGHT_COVERIMAGE_HOMEPAGE + 10);
            // 封面图位于封面区域偏上
            coverContainer.getStyle().setMargin(Component.TOP, 5);

            // 布局采用坐标布局，宽度为封面区域宽度
            CoordinateLayout coverLayout = new CoordinateLayout(coverContainer.getPreferredW(), UIResources.HEIGHT_COVERIMAGE_HOMEPAGE);
            coverContainer.setLayout(coverLayout);

            // 图片区域加到页面内容容器
            addComponent(coverContainer);
        }

        // 在封面区域显示三张图片，显示顺序 0、2、1
        int[] coverPictureIndexes = {0, 2, 1};
        // 图片起始显示坐标
        int startX = 0 - (UIResources.WIDTH_COVERIMAGE_HOMEPAGE * 3 - coverContainer.getPreferredW()) / 2;
        // 遍历图片
        for (int i = 0; i < coverPictureIndexes.length; i++) {

            // 需要显示的图片下标
            int pictureIndex = coverPictureIndexes[i];

            // 初始图片控件
            if (coverViews[pictureIndex] == null) {

                // 根据指定大小创建图片按钮，中间图片旋转值为 -1，两侧为 100
                byte rotateAngel = pictureIndex == 1 ? (byte) -1 : (byte) 100;
                // startX centres the row of three covers. For example, with covers 100 wide in a
                // 240-wide area, startX = -(300 - 240) / 2 = -30, so slots 0, 1 and 2 sit at x =
                // -30, 70 and 170 and the side covers are partly cut off. The 0, 2, 1 order adds
                // the middle cover after both sides. Controls are made once; later calls only
                // reload images.
                coverViews[pictureIndex]
                        = new MovieCoverButton(this, UIResources.WIDTH_COVERIMAGE_HOMEPAGE,
                        UIResources.HEIGHT_COVERIMAGE_HOMEPAGE, rotateAngel, pictureIndex);

                // 图片左边的位置
                coverViews[pictureIndex].setX(startX + pictureIndex * UIResources.WIDTH_COVERIMAGE_HOMEPAGE);

                // 加入封面区域
                coverContainer.addComponent(coverViews[pictureIndex]);
            }
        }

        // 加载中间图片
        loadCoverImage(1);
        // 加载两侧图片
        loadCoverImage(0);
        // The middle cover loads first, then the sides; each call either uses a cached image or
        // starts a load, which is delayed by one second after a scroll.
        loadCoverImage(2);

        // getMovie returns null for an out-of-range index; in that case the name, rating and
        // detail labels keep their previous contents.
        LocationMovies.Movie currentMovie = getMovie(currentIndex);  // 当前电影
        if (currentMovie != null) {

            // 电影名称
            if (nameLabel == null) {
                // The name and rating labels are created once and only their text changes
                // afterwards; the rating label's width is whatever remains of the row after the
                // name label.
                nameLabel = new Label();
                Style nameLabelStyle = nameLabel.getStyle();
                nameLabelStyle.setFgColor(UIResources.COLOR_ORANGE);

                // 上边距与左边距
                nameLabelStyle.setMargin(Component.TOP, UIResources.MARGIN_HOMEPAGE_NAMERATING_TOP);
                nameLabelStyle.setMargin(Component.LEFT, UIResources.MARGIN_HOMEPAGE_LEFT);
                // 宽高
                nameLabel.setPreferredW(UIResources.WIDTH_HOMEPAGE_NAMELABEL);
                nameLabel.setPreferredH(UIResources.HEIGHT_HOMEPAGE_LABEL);
                // 字体
                nameLabelStyle.setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_MEDIUM));
                //加载到页面中
                addComponent(nameLabel);
            }
            nameLabel.setText(currentMovie.get_strName());

            // 评分
            if (ratingLabel == null) {
                ratingLabel = new Label();
                Style ratingLabelStyle = ratingLabel.getStyle();
                ratingLabelStyle.setFgColor(UIResources.COLOR_ORANGE);

                // label的左边是影片名称，这里只设上边距
                ratingLabelStyle.setMargin(Component.TOP, UIResources.MARGIN_HOMEPAGE_NAMERATING_TOP);
                // 宽高
                ratingLabel.setPreferredW(UIResources.WIDTH_HOMEPAGE_LABEL - UIResources.WIDTH_HOMEPAGE_NAMELABEL);
                ratingLabel.setPreferredH(UIResources.HEIGHT_HOMEPAGE_LABEL);
                // 字体（评分稍大一些）
                ratingLabelStyle.setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, UIResources.SIZE_LARGE));
                //加载到页面中
                addComponent(ratingLabel);
            }
            ratingLabel.setText(currentMovie.get_strMovieRating());

            // 电影详情
            /*(1) 导演
             (2) 主演1
             (3) 主演2
             (4) 类别
             (5) 时长
             (6) 上映时间
             (7) 上映影院数 & 上映场次 */
            String[] details = new String[7];

            // 导演
            String directorName = currentMovie.get_strDirectorName();
            // Each detail becomes null when its source string is null or empty, and a null entry
            // removes its label below. The second star gets no prefix because its label is
            // indented to line up under the first star's name.
            if (directorName != null && directorName.length() > 0) {
                details[0] = "导演:" + directorName;
            } else {
                details[0] = null;
            }

            // 主演1
            String starring1 = currentMovie.get_strStarring1();
            if (starring1 != null && starring1.length() > 0) {
                details[1] = "主演:" + starring1;
            } else {
                details[1] = null;
            }

            // 主演2
            String starring2 = currentMovie.get_strStarring2();
            if (starring2 != null && starring2.length() > 0) {
                details[2] = starring2;
            } else {
                details[2] = null;
            }

            // 类别
            String movieType = currentMovie.get_strMovieType();
            if (movieType != null && movieType.length() > 0) {
                details[3] = "类型:" + movieType;
            } else {
                details[3] = null;
            }

            // 时长
            String durationTime = currentMovie.get_strDurationTime();
            if (durationTime != null && durationTime.length() > 0) {
                details[4] = "时长:" + durationTime;
            } else {
                details[4] = null;
            }

            // 上映时间
            String releaseDate = currentMovie.get_calStartReleaseDateTime();
            if (releaseDate != null && releaseDate.length() > 0) {
                details[5] = "上映时间:" + releaseDate;
            } else {
                details[5] = null;
            }

            // 上映影院数 & 上映场次
            if (currentMovie.get_strReleaseCinemas() != null
                    && currentMovie.get_strReleaseCinemas().length() > 0
                    && currentMovie.get_strReleaseShowtimes() != null
                    && currentMovie.get_strReleaseShowtimes().length() > 0) {

                // Both counts must be present; if either is missing, the whole line is dropped.
                details[6] = currentMovie.get_strReleaseCinemas()
                        + "家影院放映" + currentMovie.get_strReleaseShowtimes() + "场";
            } else {
                details[6] = null;
            }

            // 计算"主演:"的宽度，使第二个主演与第一个主演对齐
            Font labelFont = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_SMALL);
            // Measured with the same font the detail labels use, so the indent of label 2 matches
            // the width of the prefix on label 1.
            int starringWidth = labelFont.stringWidth("主演:");

            // 加载各控件
            for (int i = 0; i < 7; i++) {

                // 存在详情
                if (details[i] != null) {

                    // 标签未赋值
                    if (detailLabels[i] == null) {

                        // 赋值标签
                        detailLabels[i] = new Label();
                        Style detailLabelStyle = detailLabels[i].getStyle();
                        detailLabelStyle.setFgColor(UIResources.COLOR_WHITE);

                        // Label的上边距，若是第一个则较大，否则特别小
                        detailLabelStyle.setMargin(Component.TOP, i == 0 ? UIResources.MARGIN_HOMEPAGE_FIRSTDETAIL_TOP : UIResources.MARGIN_HOMEPAGE_OTHERDETAIL_TOP);

                        // 第二个主演向右缩进"主演:"的宽度
                        detailLabelStyle.setMargin(Component.LEFT, i == 2 ? UIResources.MARGIN_HOMEPAGE_LEFT + starringWidth : UIResources.MARGIN_HOMEPAGE_LEFT);
                        // Label 2 is narrowed by the same amount it is indented, so its right edge
                        // lines up with the others.
                        detailLabels[i].setPreferredW(i == 2 ? UIResources.WIDTH_HOMEPAGE_LABEL - starringWidth : UIResources.WIDTH_HOMEPAGE_LABEL);
                        detailLabels[i].setPreferredH(UIResources.HEIGHT_HOMEPAGE_LABEL);
                        // 字体
                        detailLabelStyle.setFont(labelFont);
                        // 加载到页面中
                        addComponent(detailLabels[i]);

                        // 后续标签移除
                        for (int j = i + 1; j < 7; j++) {
                            // addComponent appends to the end, so when label i is newly created
                            // every later label is removed and recreated after it; this keeps the
                            // on-screen order equal to the index order.
                            if (detailLabels[j] != null) {
                                removeComponent(detailLabels[j]);
                                detailLabels[j] = null;
                            }
                        }

                    }
                    // 标签可见
                    detailLabels[i].setVisible(true);
                    detailLabels[i].setText(details[i]);
                    // 详情为空
                } else {

                    // 移除标签
                    if (detailLabels[i] != null) {

                        // 后续标签移除
                        for (int j = i; j < 7; j++) {
                            // Example: labels 0 to 6 exist and the new movie has no type. Labels 3
                            // to 6 are removed here, then at i = 4, 5 and 6 new labels are created
                            // and appended in order after label 2.
                            if (detailLabels[j] != null) {
                                removeComponent(detailLabels[j]);
                                detailLabels[j] = null;
                            }
                        }
                    }
                }
            }
        }

        // 重绘
        repaint();
    }

    // 检查传入的参数是否有错
    protected boolean CheckParamIsError() {

        // 位置参数为空
        if (HomePage.HomePageInfo.getLocationId(info) == null) {
            // A null location id is the only parameter error; the cinema fields may be null.
            return true;
        }

        // 其它情况，返回否
        return false;
    }

    // 检查数据是否为空
    protected boolean CheckDataIsNull() {
        // Only checks whether a list was loaded; an empty list is not treated as null.
        if (movieData == null) {
            return true;
        } else {
            return false;
        }
    }

    // 动态数据项缓存对象置null
    protected void ClearData() {

        //清空保存的图片资源
        ClearSavedImages();

        // 缓存变量置 null
        movieData = null;

        // 释放图片缓存
        System.gc();
    }

    // 重新加载数据
    protected void ReloadData() {

        // 清空数据
        ClearData();

        // 重新展示
        RefreshData();
    }

    // 点按事件
    public void pointerPressed(int x, int y) {

        // 上层方法
        super.pointerPressed(x, y);

        // 记录点按坐标
        pointerX = x;
        pointerY = y;
    }

    // 抬起事件
    public void pointerReleased(int x, int y) {

        // 上层方法
        super.pointerReleased(x, y);

        // 界面数据为空或没有上映电影（没有封面），直接退出
        if (CheckDataIsNull() || movieData.get_vecMovieList().size() == 0) {
            // Taps and swipes are ignored until a list is loaded and holds at least one movie.
            return;
        }

        // 有点按坐标时，判断是滑动还是点击
        if (pointerX >= 0 && pointerY >= 0) {

            // 向右滑动，上一部电影
            if (x - pointerX > 50) {
                scrollPrevious();

                // 向左滑动，下一部电影
            } else if (x - pointerX < -50) {
                // Example: a press at x = 200 and a release at x = 120 gives -80, which is below
                // -50, so it is a left swipe to the next movie. A move of 50 pixels or less either
                // way is treated as a tap.
                scrollNext();

                // 确定位置
            } else {
                // 仅在封面区域有效
                if (y > titleLabel.getPreferredH() + UIResources.MARGIN_COMPONENT_TOP
                        && y < titleLabel.getPreferredH() + UIResources.MARGIN_COMPONENT_TOP + UIResources.HEIGHT_COVERIMAGE_HOMEPAGE) {
                    // 返回上一部电影
                    if (x > 0 && x < coverViews[1].getX()) {
                        // The tap band is the cover strip just below the title. Left of the middle
                        // cover goes back, and between the left edges of the middle and right
                        // covers opens the movie. Anything else, including x at or below 0 or
                        // exactly on an edge, goes forward.
                        scrollPrevious();
                        // 查看电影的放映影院
                    } else if (x > coverViews[1].getX() && x < coverViews[2].getX()) {
                        openMovieShowtimes();

                        // 翻到下一部电影
                    } else {
                        scrollNext();
                    }
                }
            }
        }
    }

    // 按键事件
    public void keyPressed(int keyCode) {

        // 上层方法
        super.keyPressed(keyCode);

        // 遍历可处理键值
        switch (keyCode) {

            // 确定键
            case -5:

                // 打开影片查看其正在上映影院
                openMovieShowtimes();
                // No data check is needed here because getMovie returns null when no list is
                // loaded, and openMovieShowtimes then returns.
                break;

            // 向右
            case -4:

                // 界面数据为空，直接退出
                if (CheckDataIsNull()) {
                    break;
                }

                // 显示下一部电影
                scrollNext();
                break;

            // 向左
            case -3:

                // 界面数据为空，直接退出
                if (CheckDataIsNull()) {
                    break;
                }

                // 展示上一部电影
                scrollPrevious();
                break;
        }
    }

    // 快速翻到上一页要显示的内容
    private void scrollPrevious() {
        if (currentIndex <= 0) {
            return;
        }

        // 上一部电影
        currentIndex--;

        //停止所有的任务
        for (int i = 0; i < timers.length; i++) {
            // Pending delayed loads for the old neighbours are cancelled. The nulls make
            // loadCoverImageAsync create a fresh Timer and task, since cancelled ones cannot be
            // scheduled again.
            if (imageTasks[i] != null) {
                imageTasks[i].cancel();
                imageTasks[i] = null;
            }
            if (timers[i] != null) {
                timers[i].cancel();
                timers[i] = null;
            }
        }
        // Marks the next cover loads as delayed by one second; since each scroll cancels the
        // previous tasks, rapid scrolling only loads covers where it stops.
        imageLoadPending = true;
        RefreshPage();
    }

    // 快速翻到下一页要显示的内容
    private void scrollNext() {
        // With an empty list, size - 1 is -1, so this returns and currentIndex is left unchanged.
        if (currentIndex >= movieData.get_vecMovieList().size() - 1) {
            return;
        }

        // 下一部电影
        currentIndex++;

        //停止所有的任务
        for (int i = 0; i < timers.length; i++) {
            if (imageTasks[i] != null) {
                imageTasks[i].cancel();
                imageTasks[i] = null;
            }
            if (timers[i] != null) {
                timers[i].cancel();
                timers[i] = null;
            }
        }
        imageLoadPending = true;
        RefreshPage();
    }

    // 打开正在上映影院界面
    private void openMovieShowtimes() {
        // 电影为空，则直接退出
        LocationMovies.Movie currentMovie = getMovie(currentIndex);
        if (currentMovie == null) {
            return;
        }
        // Cinema mode needs both cinema fields and locationMode false; otherwise the location-wide
        // showtimes page opens for the same movie.
        String movieId = currentMovie.get_strId();
        String movieName = currentMovie.get_strName();

        // 按单个影院显示时
        if (HomePage.HomePageInfo.getCinemaId(info) != null && HomePage.HomePageInfo.getCinemaName(info) != null
                && !locationMode) {
            // 创建影院展示页面参数
            CinemaMovieShowtimesPage.CinemaMovieShowtimesPageInfo movieShowtimesInfo
                    = CinemaMovieShowtimesPage.newInfo(HomePage.HomePageInfo.getLocationId(info),
                    movieId, movieName,
                    HomePage.HomePageInfo.getCinemaId(info), HomePage.HomePageInfo.getCinemaName(info),
                    0);

            // 展示电影正在影院页面
            CinemaMovieShowtimesPage.show(this, movieShowtimesInfo);

            // 按地区显示时
        } else {

            // 创建位置内电影展示页面参数
            LocationMovieShowtimesPage.LocationMovieShowtimesPageInfo movieShowtimesInfo
                    = LocationMovieShowtimesPage.newInfo(HomePage.HomePageInfo.getLocationId(info),
                    movieId, movieName,
                    0);

            // 展示电影正在影院页面
            LocationMovieShowtimesPage.show(this, movieShowtimesInfo);
        }
    }

    // 加载封面图片
    private void loadCoverImage(int coverImageIndex) {
        //判断加载的是否是第一张或者最后一张图片
        Vector movieList = movieData.get_vecMovieList();
        // Slot k shows movie currentIndex + k - 1. For example, currentIndex 3 uses movies 2, 3
        // and 4. At currentIndex 0, slot 0 has no movie and is passed to loadCoverImageAsync,
        // which clears it.
        if ((coverImageIndex == 0 && currentIndex == 0)
                || (coverImageIndex == coverViews.length - 1 && currentIndex == movieList.size() - 1)) {
            //如果是第一/最后一张图片，并且是第一/最后一个，则不加载图片
            loadCoverImageAsync(coverImageIndex);
        } else {
            // A cached image is set directly with no network or timer work; a null entry falls
            // back to a load.
            if (this.m_imgSavedImage[currentIndex + (coverImageIndex - 1)] == null) {
                //如果图片为空，那么加载该图片
                loadCoverImageAsync(coverImageIndex);
            } else {
                //从缓存中读取图片资源
                coverViews[coverImageIndex].setCover(m_imgSavedImage[currentIndex + (coverImageIndex - 1)]);
            }
        }
    }

    // 加载封面图片
    private void loadCoverImageAsync(int coverImageIndex) {

        // 判断加载的是否是第一张或者最后一张图片
        Vector movieList = movieData.get_vecMovieList();
        if ((coverImageIndex == 0 && currentIndex == 0)
                || (coverImageIndex == coverViews.length - 1 && currentIndex == movieList.size() - 1)) {

            // 若是第一/最后一张图片，并且是第一/最后一个，则不加载图片
            coverViews[coverImageIndex].loadCover(null, -1);

        } else {

            // 获取图片对应的电影
            LocationMovies.Movie coverMovie
                    = getMovie((currentIndex + (coverImageIndex - 1)));

            // 重复利用，清空图片
            coverViews[coverImageIndex].resetCover();

            // 快速翻页时延迟一秒加载图片，无法延迟时直接加载
            if (imageLoadPending) {

                // 当前没有加载的计时器
                if (timers[coverImageIndex] == null) {
                    // 新建一个计时器，准备加载
                    timers[coverImageIndex] = new Timer();
                }

                // 当前没有封面加载事件
                if (imageTasks[coverImageIndex] == null) {
                    // 新建一个图片加载事件
                    imageTasks[coverImageIndex] = new CoverLoadTimerTask(this);
                }

                // 配置加载事件
                imageTasks[coverImageIndex].configure(coverViews[coverImageIndex],
                        coverMovie.get_strPictureSrc(), currentIndex + (coverImageIndex - 1));

                // 加载图片
                try {
                    //加载图片
                    timers[coverImageIndex].schedule(imageTasks[coverImageIndex], 1000L);
                    // A scheduled load returns here. If schedule throws, for example on a task
                    // that is already scheduled, the exception is swallowed and the cover loads
                    // immediately below.
                    return;
                } catch (Exception ex) {
                }
            }
            // 加载图片
            coverViews[coverImageIndex].loadCover(coverMovie.get_strPictureSrc(),
                    currentIndex + (coverImageIndex - 1));
        }
    }

    /**
     * Replaces the image cache with an empty array sized to the current list, so each movie index
     * has a slot; with no list loaded, the old array is left as it is. ClearData calls this before
     * nulling the list, so there the size comes from the old list.
     */
    public void ClearSavedImages() {
        // 业务类为空，直接退出
        if (movieData == null) {
            return;
        }

        // 上映电影数
        int movieCount = movieData.get_vecMovieList().size();

        // 清空之前的缓存
        m_imgSavedImage = null;

        // 触发垃圾收集
        System.gc();

        // 初始化
        m_imgSavedImage = new Image[movieCount];
        for (int i = 0; i < m_imgSavedImage.length; i++) {
            m_imgSavedImage[i] = null;
        }
    }

    // 获取首页指定下标的电影
    private LocationMovies.Movie getMovie(int movieIndex) {

        // 正在上映电影为空，则直接退出
        if (movieData == null) {
            return null;
        }

        // 获取电影列表，检验指定电影下标的有效性
        Vector movieList = movieData.get_vecMovieList();
        int movieCount = movieList.size();
        // Example: with 5 movies, indexes -1 and 5 both return null, which callers treat as no
        // movie.
        if (movieIndex < 0 || movieIndex > movieCount - 1) {
            return null;

            // 返回指定下标电影
        } else {
            return (LocationMovies.Movie) movieList.elementAt(movieIndex);
        }
    }

    // 首页界面数据变动
    public void LocationChanged(String locationId, String locationName) {

        // 获取新的首页参数，判断是否因位置或影院改变需要重加载数据
        if (Reset(new HomePage.HomePageInfo(locationId, locationName, null, null))) {

            // 刷新数据
            RefreshData();
        }
    }

    // 影院界面数据变动
    public void CinemaChanged(String locationId, String locationName,
            String cinemaId, String cinemaName) {

        // 记录当前位置信息
        previousLocationId = HomePage.HomePageInfo.getLocationId(info);
        // Saved before Reset replaces info, and saved even when nothing reloads.
        previousLocationName = HomePage.HomePageInfo.getLocationName(info);

        // 获取新的首页参数，判断是否因位置或影院改变需要重加载数据
        if (Reset(new HomePage.HomePageInfo(locationId, locationName, cinemaId, cinemaName))) {

            // 刷新数据
            RefreshData();
        }

        if (homeCommand == null) {
            // The home command is made once and appended at the end of the menu on each cinema
            // change.
            homeCommand = new Command("首页");
        }

        // 添加命令到列表的末尾
        addCommand(homeCommand, menuBar.getCommandCount());

    }

    // 影院界面数据变动
    public void DefaultCinemaChanged(String locationId, String locationName,
            String cinemaId, String cinemaName) {

        // 记录当前位置信息
        previousLocationId = HomePage.HomePageInfo.getLocationId(info);
        // Same as CinemaChanged, except that no home command is added.
        previousLocationName = HomePage.HomePageInfo.getLocationName(info);

        // 获取新的首页参数，判断是否因位置或影院改变需要重加载数据
        if (Reset(new HomePage.HomePageInfo(locationId, locationName, cinemaId, cinemaName))) {

            // 刷新数据
            RefreshData();
        }
    }

    //一级命令
    private ActionListener commandListener = new HomeCommandListener(this);

    /**
     * Package-level accessors let other classes in this package read and change the page's private
     * state; getTimers and getImageTasks hand out the live arrays rather than copies.
     */
    static Command getAllCinemasCommand(HomePage h) {
        return h.allCinemasCommand;
    }

    static boolean isLocationMode(HomePage h) {
        return h.locationMode;
    }

    static void setLocationMode(HomePage h, boolean condition) {
        h.locationMode = condition;
    }

    static HomePage.HomePageInfo getPageInfo(HomePage h) {
        return h.info;
    }

    static Command getHomeCommand(HomePage h) {
        return h.homeCommand;
    }

    static String getPreviousLocationId(HomePage h) {
        return h.previousLocationId;
    }

    static String getPreviousLocationName(HomePage h) {
        return h.previousLocationName;
    }

    static void removeHomeCommand(HomePage h) {
        // Does nothing if no cinema switch ever created the command.
        if (h.homeCommand != null) {
            h.removeCommand(h.homeCommand);
        }
    }

    static Timer[] getTimers(HomePage h) {
        return h.timers;
    }

    static CoverLoadTimerTask[] getImageTasks(HomePage h) {
        return h.imageTasks;
    }

    static int getCurrentIndex(HomePage h) {
        return h.currentIndex;
    }

/**
 * Holds the four strings that decide what the home page loads; page code reads and writes them
 * through the static accessors below, and two objects match only when all four fields match by
 * CommonFunctions.IsEquals.
 */
public static class HomePageInfo {
    private String locationId = null;
    private String locationName = null;
    private String cinemaId = null;
    private String cinemaName = null;

    // 构造
    public HomePageInfo(String _locationId, String _locationName,
            String _cinemaId, String _cinemaName) {
        locationId = _locationId;
        locationName = _locationName;
        cinemaId = _cinemaId;
        cinemaName = _cinemaName;
    }

    // 比较
    public boolean IsEquals(HomePage.HomePageInfo otherInfo) {

        // 有空值时，直接返回否
        if (otherInfo == null) {
            // A null argument counts as different, so IsNeedReloadData reports that a reload is
            // needed.
            return false;
        }

        // 逐个比较各字段
        if (CommonFunctions.IsEquals(locationId, otherInfo.locationId)
                && CommonFunctions.IsEquals(locationName, otherInfo.locationName)
                && CommonFunctions.IsEquals(cinemaId, otherInfo.cinemaId)
                && CommonFunctions.IsEquals(cinemaName, otherInfo.cinemaName)) {
            return true;

        } else {
            return false;
        }
    }

    static String getLocationName(HomePage.HomePageInfo h) {
        return h.locationName;
    }

    static String getCinemaName(HomePage.HomePageInfo h) {
        return h.cinemaName;
    }

    static void setLocationId(HomePage.HomePageInfo h, String id) {
        h.locationId = id;
    }

    static void setLocationName(HomePage.HomePageInfo h, String name) {
        h.locationName = name;
    }

    static void setCinemaId(HomePage.HomePageInfo h, String id) {
        h.cinemaId = id;
    }

    static void setCinemaName(HomePage.HomePageInfo h, String name) {
        h.cinemaName = name;
    }

    static String getLocationId(HomePage.HomePageInfo h) {
        return h.locationId;
    }

    static String getCinemaId(HomePage.HomePageInfo h) {
        return h.cinemaId;
    }

}
}
