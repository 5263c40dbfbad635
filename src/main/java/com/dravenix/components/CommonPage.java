/*
 * Base form for every page. The constructor applies the shared background images to the form,
 * title and menu bar, and registers one command listener for all commands added later. show()
 * times each visit: when it replaces another CommonPage, that page's PageHide reports the count
 * and duration to PVCounterTimerTask, unless it was marked to skip once. RefreshData drives
 * loading through the abstract hooks: check parameters, clear old controls, then either load in a
 * DataLoadThread behind a LoadingDialog or refresh directly. The static SYS_ fields hold location,
 * city list and sign-in state shared by all pages.
 */
package com.dravenix.components;

import com.dravenix.connect.PVCounterTimerTask;
import com.dravenix.data.ChinaLocations;
import com.dravenix.utils.StaticStrings;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Command;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.MenuBar;

import javax.microedition.midlet.MIDlet;

/**
 * 页面基类：标题、通用命令、前一页面、数据加载流程和页面访问统计
 */
public abstract class CommonPage extends Form {

    // 系统当前位置
    public static String SYS_LOCATIONID = null;
    public static String SYS_LOCATIONNAME = null;
    // 全国城市列表
    public static ChinaLocations SYS_CHINALOCATIONS = null;
    // 是否已登录
    public static boolean SYS_IS_SIGNIN = false;

    protected MIDlet mainMidlet = null;
    protected CommonPage previousPage = null;
    protected Label titleLabel = null;
    protected MenuBar menuBar = null;
    // 缓存被清空后，返回本页面时重新加载
    public boolean isCacheCleared = false;

    // 通用命令
    protected Command exitCommand = new Command(StaticStrings.exitCommandText);
    protected Command backCommand = new Command(StaticStrings.backCommandText);
    protected Command okCommand = new Command(StaticStrings.okCommandText);
    protected Command aboutCommand = new Command(StaticStrings.aboutCommandText);
    protected Command settingCommand = new Command(StaticStrings.settingCommandText);
    protected Command commingMovieCommand = new Command(StaticStrings.commingMovieCommandText);
    protected Command locationCinemaCommand = new Command(StaticStrings.locationCinemaCommandText);
    protected Command locationChooseCommand = new Command(StaticStrings.locationChooseCommandText);
    protected Command refreshCommand = null;

    // 加载时的提示文字
    private String loadingString = StaticStrings.warning_Loaing;
    // 用户取消了网络连接
    private boolean connectStopped = false;
    // 下一次被其他页面替换时不统计隐藏（由调用者自己调用 PageHide）
    private boolean suppressPageHide = false;
    // 内容已显示过，重新加载前需移除动态控件
    private boolean contentShown = false;
    // 无内容时的提示
    private Label messageLabel = null;
    // 本次显示的开始时间，0 表示未显示
    private long showTime = 0;

    /**
     * Every command added later, by InitCommand or the Add methods, reaches the single
     * PageCommandListener registered at the end.
     */
    public CommonPage(MIDlet midlet) {
        mainMidlet = midlet;
        titleLabel = getTitleComponent();
        menuBar = getMenuBar();
        getStyle().setBgImage(UIResources.IMAGE_BACKGROUND);
        titleLabel.getStyle().setBgImage(UIResources.IMAGE_TITLE);
        menuBar.getStyle().setBgImage(UIResources.IMAGE_MENUBG);
        menuBar.getSelectedStyle().setBgImage(UIResources.IMAGE_COMMAND_SELECTED);
        menuBar.getUnselectedStyle().setBgImage(UIResources.IMAGE_COMMAND_UNSELECTED);
        setDefaultTitle();
        addCommandListener(new PageCommandListener(this));
    }

    /**
     * 添加通用命令：1 为首页，0 为其他页面
     */
    protected void InitCommand(int type) {
        // Type 1 gets upcoming, settings and about. Any other value gets back first, then upcoming
        // and settings, with no about. Both branches end with exit.
        if (type == 1) {
            addCommand(commingMovieCommand);
            addCommand(settingCommand);
            addCommand(aboutCommand);
        } else {
            addCommand(backCommand);
            addCommand(commingMovieCommand);
            addCommand(settingCommand);
        }
        addCommand(exitCommand);
    }

    protected void AddBackCommand() {
        addCommand(backCommand);
    }

    protected void AddOkCommand() {
        addCommand(okCommand);
    }

    protected void AddLocationChooseCommand() {
        addCommand(locationChooseCommand);
    }

    protected void AddLocationCinemaCommand() {
        addCommand(locationCinemaCommand);
    }

    protected void setDefaultTitle() {
        setTitle(StaticStrings.mtime_defaultTitle);
    }

    public void setLocationTitle(String locationName) {
        if (locationName == null) {
            setDefaultTitle();
        } else {
            setTitle(locationName);
        }
    }

    protected void setTitleWithLocation(String title, String locationName) {
        // With a location, for example title 影讯 and location 北京, the title becomes 影讯(北京). With
        // null it is the bare title.
        setTitle(locationName == null ? title : title + "(" + locationName + ")");
    }

    protected void setLoadingString(String text) {
        loadingString = text;
    }

    public void SetPreviousPage(CommonPage page) {
        previousPage = page;
    }

    public CommonPage GetPreviousPage() {
        return previousPage;
    }

    /**
     * 替换当前页面时，当前页面计入访问统计；本页开始计时
     */
    public void show() {
        // The outgoing page is read before super.show(), because after it getCurrent() would
        // return this page.
        Form current = Display.getInstance().getCurrent();
        if (current instanceof CommonPage && current != this) {
            CommonPage page = (CommonPage) current;
            // The skip flag is one-shot: it is cleared here, so the next time this page is
            // replaced the visit is counted again. Whoever set it is expected to call PageHide for
            // this visit.
            if (page.suppressPageHide) {
                page.suppressPageHide = false;
            } else {
                page.PageHide();
            }
        }
        super.show();
        // A nonzero showTime means a visit is already being timed, so showing again keeps the
        // original start instead of restarting the clock.
        if (showTime == 0) {
            showTime = System.currentTimeMillis();
        }
    }

    /**
     * 页面被隐藏：记录本次访问的次数和时长
     */
    public void PageHide() {
        // Zero means not timed, so a second PageHide does nothing. For example, shown at 1000 ms
        // and hidden at 4000 ms reports one visit of 3000 ms, then resets.
        if (showTime != 0) {
            PVCounterTimerTask.Increased(getClass(), System.currentTimeMillis() - showTime);
            showTime = 0;
        }
    }

    /**
     * 刷新数据：参数有误时不处理；没有数据时显示加载对话框并在线程中获取，否则直接刷新页面
     */
    public void RefreshData() {
        if (CheckParamIsError()) {
            return;
        }
        // Controls from an earlier display are removed before reloading so that they are not added
        // a second time.
        if (contentShown) {
            RemoveDynamicControls();
        }
        // Clearing the flag lets this load run after an earlier cancel. isConnectStopped is how
        // other classes in this package read it.
        connectStopped = false;
        // The dialog is opened with this page as its owner before the thread starts, so a cancel
        // during the load can reach this page.
        if (CheckDataIsNull()) {
            LoadingDialog.show(this, loadingString);
            new DataLoadThread(this).start();
        } else {
            RefreshPage();
        }
    }

    /**
     * 显示内容，或在没有内容时显示提示信息
     */
    protected void ShowContent(boolean hasContent, String message) {
        contentShown = true;
        // The label is created on first use and reused afterwards.
        if (messageLabel == null) {
            messageLabel = new Label();
            messageLabel.getStyle().setFgColor(UIResources.COLOR_WHITE);
            messageLabel.getStyle().setAlignment(CENTER);
            messageLabel.getStyle().setMargin(TOP, UIResources.MARGIN_COMPONENT_TOP);
        }
        // The label is removed every time and re-added only when there is no content, so at most
        // one message shows, at the end of the form.
        removeComponent(messageLabel);
        if (!hasContent) {
            messageLabel.setText(message);
            addComponent(messageLabel);
        }
        repaint();
    }

    public void StopNetworkConnect() {
        connectStopped = true;
    }

    /**
     * Package-level static accessors give other classes in this package access to the private
     * flags and to addCommand.
     */
    static boolean isConnectStopped(CommonPage page) {
        return page.connectStopped;
    }

    static Command createCommandFor(CommonPage page, String name) {
        Command command = new Command(name);
        page.addCommand(command);
        return command;
    }

    /**
     * Sets the one-shot flag that show() reads: the next replacement of this page records no
     * visit.
     */
    static void markSuppressPageHide(CommonPage page) {
        page.suppressPageHide = true;
    }

    /**
     * Hooks each subclass supplies. RefreshData calls CheckParamIsError, RemoveDynamicControls
     * (only after content was shown), CheckDataIsNull and RefreshPage in that order. The loader
     * thread receives the page for the rest.
     */
    protected abstract boolean Reset(Object param);

    protected abstract boolean IsNeedReloadData(Object param);

    protected abstract void RemoveDynamicControls();

    protected abstract boolean GetNetworkData();

    protected abstract void RefreshPage();

    protected abstract boolean CheckParamIsError();

    protected abstract boolean CheckDataIsNull();

    protected abstract void ClearData();

    protected abstract void ReloadData();

    public abstract void LocationChanged(String locationId, String locationName);

    public abstract void CinemaChanged(String locationId, String locationName, String cinemaId, String cinemaName);
}
