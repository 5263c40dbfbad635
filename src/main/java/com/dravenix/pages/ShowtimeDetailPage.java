/*
 * Shows the detail of one showtime from an ordered list of showtime IDs, keeping one shared page
 * instance and a cache of fetched details per showtime. show creates the instance on first use or
 * passes new parameters to Reset, which either swaps in a new list with an empty cache or, when
 * only the selected ID differs, keeps the cache and drops the dynamic widgets. The protected
 * methods supply the page's steps: checking the showtime ID, fetching details[currentIndex]
 * through DataParser, testing it for null and laying out the date label, info box and buttons. The
 * nested ShowtimeDetailPageInfo holds the parameters, and its equality test decides whether cached
 * data survives.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.connect.DataParser;
import com.dravenix.data.ShowtimeDetail;
import com.dravenix.utils.CommonFunctions;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.GridLayout;

import java.util.Calendar;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;

public class ShowtimeDetailPage extends CommonPage {
	
	/**
	 * Single page instance shared by show, ClearCache and GetCacheSize; it stays null until the
	 * first show call.
	 */
	private static ShowtimeDetailPage instance = null;
	
	private Label headerLabel = null; // 头标签
	private Label dateLabel = null; // 日期标签
	private Container infoContainer = null; // 信息区容器
	private Container buttonContainer = null; // 上一场/下一场按钮区容器
	private Button prevButton = null; // 上一场
	private Button nextButton = null; // 下一场
	private Button selectButton = null; // 选择此场次
	
	/**
	 * Cache indexed like the showtime ID list; a slot stays null until its showtime is fetched or
	 * after ClearData or ReloadData empties it.
	 */
	ShowtimeDetail[] details = null; // 详细数据
	private ShowtimeDetailPage.ShowtimeDetailPageInfo info = null; // 页面参数
	/**
	 * Position of info's showtimeId within its showtime list, or -1 when the ID is missing or not
	 * in the list.
	 */
	private int currentIndex = -1; // 当前数据序号
	/**
	 * One listener serves prevButton, nextButton and selectButton, so it has to tell them apart by
	 * source.
	 */
	private ActionListener actionListener = new ShowtimeDetailButtonListener(this);
	
	/**
	 * 构造方法
	 * @param midlet Midlet
	 * @param info 页面参数
	 */
	public ShowtimeDetailPage(MIDlet midlet, ShowtimeDetailPage.ShowtimeDetailPageInfo info) {
		super(midlet);
		InitCommand(0);
		
		this.info = info;
		currentIndex = this.findCurrentIndex();
		details = new ShowtimeDetail[ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimes(this.info).size()];
		
		setTitle(ShowtimeDetailPage.ShowtimeDetailPageInfo.getTitle(this.info)); // 标题栏
		
		// 头标签
		headerLabel = new Label(ShowtimeDetailPage.ShowtimeDetailPageInfo.getSubtitle(this.info));
		headerLabel.setPreferredW(UIResources.WIDTH_SCREEN);
		headerLabel.setPreferredH(UIResources.HEIGHT_LABEL);
		headerLabel.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
		headerLabel.getStyle().setAlignment(Component.CENTER);
		headerLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_MEDIUM));
		addComponent(headerLabel);
	}
	
	/**
	 * 显示本页面
	 * @param page 前一页面
	 * @param pageInfo 页面参数
	 */
	public static void show(CommonPage page, ShowtimeDetailPage.ShowtimeDetailPageInfo pageInfo){
		boolean bRefresh = true;
		
		if(instance == null){
			instance = new ShowtimeDetailPage(MainMIDlet.mainMIDlet, pageInfo);
		}else{
			// Reset currently always returns true, so a reused instance is always refreshed after
			// it is shown.
			bRefresh = instance.Reset(pageInfo);
		}
		
		// The previous page is set before showing so that back navigation from this page has a
		// target.
		instance.SetPreviousPage(page);
		instance.show();
		if(bRefresh){
			instance.RefreshData();
		}
		// Clearing focus after the refresh leaves no button focused when the page first appears.
		instance.setFocused(null);
	}
	
	/**
	 * 清除本页面的缓存
	 */
	public static void ClearCache(){
		if(instance != null){
			instance.ClearData();
		}
	}
	
	/**
	 * 获取缓存大小
	 * @return 缓存大小
	 */
	public static long GetCacheSize(){
		// The size is the sum of get_longSize over cached entries only. For example, slots of 300,
		// null and 200 give 500, and no instance or no array gives 0.
		long longSize = 0;
		
		if(instance == null){
			return longSize;
		}
		
		if(instance.details != null){
			for(int i=0, length = instance.details.length; i<length; i++){
				if(instance.details[i] != null){
					longSize += instance.details[i].get_longSize();
				}
			}
			return longSize;
		}else{
			return longSize;
		}
	}
	
	/**
	 * 生成新的页面参数
	 * @param title 页面标题
	 * @param subtitle 头标签
	 * @param showtimeId 场次ID
	 * @param showtimes 场次ID列表
	 * @return 页面参数
	 */
	public static ShowtimeDetailPage.ShowtimeDetailPageInfo newInfo(String title, String subtitle, String showtimeId, Vector showtimes){
		return new ShowtimeDetailPage.ShowtimeDetailPageInfo(title, subtitle, showtimeId, showtimes);
	}
	
	/**
	 * 重置页面参数(内部方法)
	 * @param data 新参数
	 * @return 返回true则刷新数据
	 */
	protected boolean Reset(Object data) {
		// Callers must pass a ShowtimeDetailPageInfo; any other object fails this cast.
		ShowtimeDetailPage.ShowtimeDetailPageInfo newInfo = (ShowtimeDetailPage.ShowtimeDetailPageInfo)data;
		
		// A different title, subtitle or ID list means the old cache no longer lines up, so the
		// array is resized to the new list and emptied.
		if(IsNeedReloadData(newInfo)){ // 需要重新获取数据
			info = newInfo;
			details = new ShowtimeDetail[ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimes(info).size()];
			setTitle(ShowtimeDetailPage.ShowtimeDetailPageInfo.getTitle(info));
			headerLabel.setText(ShowtimeDetailPage.ShowtimeDetailPageInfo.getSubtitle(info));
			ClearData();
		}else{ // 不需要获取数据，只需要改变动态控件
			// Only the selected ID changes, and it is written into the existing info object. For
			// list [A,B,C] moving from A to C, details[0] stays cached and currentIndex becomes 2.
			ShowtimeDetailPage.ShowtimeDetailPageInfo.setShowtimeId(info, ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimeId(newInfo));
			RemoveDynamicControls();
		}
		currentIndex = findCurrentIndex();
		
		// The index is recomputed after either branch because both can change which showtime is
		// selected.
		return true;
	}

	/**
	 * 判断是否需要重新获取数据(内部方法)
	 * @param data 新参数
	 * @return 返回true则需要重新获取数据
	 */
	protected boolean IsNeedReloadData(Object data) {
		ShowtimeDetailPage.ShowtimeDetailPageInfo newInfo = (ShowtimeDetailPage.ShowtimeDetailPageInfo)data;
		
		if(info.IsEquals(newInfo)){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * 删除页面上的动态控件(内部方法)
	 */
	protected void RemoveDynamicControls() {
		// Each dynamic widget is detached and nulled, so RefreshPage's null checks will build it
		// again.
		if(dateLabel != null){
			removeComponent(dateLabel);
			dateLabel = null;
		}
		if(infoContainer != null){
			removeComponent(infoContainer);
			infoContainer = null;
		}
		if(buttonContainer != null){
			removeComponent(buttonContainer);
			buttonContainer = null;
			
			// The previous and next buttons live inside buttonContainer, so they are dropped along
			// with it.
			prevButton = null;
			nextButton = null;
		}
		if(selectButton != null){
			removeComponent(selectButton);
			selectButton = null;
		}
	}
	
	/**
	 * 通过网络获取数据(内部方法)
	 * @return 返回true表示获取数据成功
	 */
	protected boolean GetNetworkData() {
		// The fetch fills only the slot for the current showtime, leaving other cached slots
		// untouched.
		try{
			details[currentIndex] = DataParser.GetShowtimeDetail(ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimeId(info));
		}catch(JSONException e){
			details[currentIndex] = null;
			return false;
		}
		// A null result from the parser is also reported as a failure.
		if(details[currentIndex] != null){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 显示数据到页面上(内部方法)
	 */
	protected void RefreshPage() {
		// Requires details[currentIndex] to be non-null, since every field below is read from it
		// without a check.
		ShowContent(true, null);

		Calendar calDateTime = details[currentIndex].get_calDateTime();
		// The date label is built only while none exists, so repeated refreshes do not stack
		// labels.
		if(calDateTime != null && this.dateLabel == null){ // 日期
			String strDate = new StringBuffer(String.valueOf(CommonFunctions.FormatCalendarYearMonthDay(calDateTime))).append(" ").append(CommonFunctions.FormatCalendarWeek(calDateTime)).toString();
			this.dateLabel = new Label(strDate);
			this.dateLabel.setPreferredW(UIResources.WIDTH_SCREEN);
			this.dateLabel.setPreferredH(UIResources.HEIGHT_LABEL);
			this.dateLabel.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
			this.dateLabel.getStyle().setAlignment(Component.CENTER);
			this.dateLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_MEDIUM));
			addComponent(this.dateLabel);
		}
		
		String strLanguage = details[currentIndex].get_strLanguage();
		
		String strVersion = details[currentIndex].get_strVersion();
		// A missing version becomes "", so the length tests below treat missing and empty alike.
		String strVersionDuration = strVersion == null ? "" : strVersion;
		String strDuration = details[currentIndex].get_strDurationTime();
		if(strDuration != null){
			// The duration is wrapped in parentheses with a fixed suffix. Version "3D" and
			// duration "120" give "3D" followed by "(120", the suffix and ")".
			strDuration = new StringBuffer("(").append(strDuration).append("\u5206\u949f)").toString();
		}
		strDuration = strDuration == null ? "" : strDuration;
		strVersionDuration += strDuration;
		
		String strPrice = details[currentIndex].get_strPrice();
		// A non-empty price gets a fixed prefix; an empty one becomes null, so the checks below
		// treat it as absent.
		if(strPrice != null && strPrice.length() != 0){
			strPrice = new StringBuffer("\u7968\u4ef7:").append(strPrice).toString();
		}else{
			strPrice = null;
		}
		
		String strFilmOffice = details[currentIndex].get_strFilmOffice();
		
		// The info box is built only when at least one of time, language or version, or price or
		// office has content, and only once per set of dynamic controls.
		if(((calDateTime != null)
			|| ((strLanguage != null && strLanguage.length() > 0) || strVersionDuration.length() > 0)
			|| ((strPrice != null && strPrice.length() > 0) || (strFilmOffice != null && strFilmOffice.length() > 0))
			) && this.infoContainer == null){
			infoContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
			infoContainer.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP << 1);
			infoContainer.getStyle().setMargin(Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
			infoContainer.getStyle().setMargin(Component.RIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
			infoContainer.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
			infoContainer.getStyle().setBgImage(UIResources.IMAGE_SHOWTIMEDETAIL_BG);
			
			if(calDateTime != null){
				Label timeLabel = new Label(CommonFunctions.FormatCalendarHourMinute(calDateTime));
				timeLabel.setPreferredW(UIResources.WIDTH_SCREEN);
				timeLabel.setPreferredH(UIResources.HEIGHT_LABEL);
				timeLabel.getStyle().setAlignment(Component.CENTER);
				timeLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_LARGE));
				timeLabel.getStyle().setFgColor(UIResources.COLOR_ORANGE);
				timeLabel.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP / 2);
				infoContainer.addComponent(timeLabel);
			}
			if((strLanguage != null && strLanguage.length() > 0) || strVersionDuration.length() > 0){
				Container languageContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
				languageContainer.setPreferredW(infoContainer.getPreferredW());
				languageContainer.setPreferredH(UIResources.HEIGHT_LABEL + 4);
				languageContainer.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP / 2);
				
				if(strLanguage != null && strLanguage.length() > 0){
					Label languageLabel = new Label(strLanguage);
					// Language and version share the row one third to two thirds. At a row width
					// of 240 they get 80 and 160, and either one alone takes all 240.
					languageLabel.setPreferredW(strVersionDuration.length() > 0 ? languageContainer.getPreferredW() / 3 : languageContainer.getPreferredW());
					languageLabel.setPreferredH(UIResources.HEIGHT_LABEL);
					languageLabel.getStyle().setAlignment(Component.RIGHT);
					languageLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_MEDIUM));
					languageLabel.getStyle().setFgColor(UIResources.COLOR_BLACK);
					languageContainer.addComponent(languageLabel);
				}
				if(strVersionDuration.length() > 0){
					Label versionLabel = new Label(strVersionDuration);
					versionLabel.setPreferredW((strLanguage != null && strLanguage.length() > 0) ? languageContainer.getPreferredW() * 2 / 3 : languageContainer.getPreferredW());
					versionLabel.setPreferredH(UIResources.HEIGHT_LABEL);
					versionLabel.getStyle().setAlignment(Component.CENTER);
					versionLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_SMALL));
					versionLabel.getStyle().setFgColor(UIResources.COLOR_BLACK);
					languageContainer.addComponent(versionLabel);
				}
				infoContainer.addComponent(languageContainer);
			}
			if((strPrice != null && strPrice.length() > 0) || (strFilmOffice != null && strFilmOffice.length() > 0)){
				Container priceContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
				priceContainer.setPreferredW(infoContainer.getPreferredW());
				priceContainer.setPreferredH(UIResources.HEIGHT_LABEL + 4);
				priceContainer.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP / 2);
				
				if(strPrice != null && strPrice.length() > 0){
					Label priceLabel = new Label(strPrice);
					// Price and office split the row in halves, so 240 gives 120 each, or the full
					// 240 for whichever is present alone.
					priceLabel.setPreferredW((strFilmOffice != null && strFilmOffice.length() > 0) ? priceContainer.getPreferredW() / 2 : priceContainer.getPreferredW());
					priceLabel.setPreferredH(UIResources.HEIGHT_LABEL);
					priceLabel.getStyle().setAlignment(Component.CENTER);
					priceLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_SMALL));
					priceLabel.getStyle().setFgColor(UIResources.COLOR_BLACK);
					priceContainer.addComponent(priceLabel);
				}
				if(strFilmOffice != null && strFilmOffice.length() > 0){
					Label filmOfficeLabel = new Label(strFilmOffice);
					filmOfficeLabel.setPreferredW((strPrice != null && strPrice.length() > 0) ? priceContainer.getPreferredW() / 2 : priceContainer.getPreferredW());
					filmOfficeLabel.setPreferredH(UIResources.HEIGHT_LABEL);
					// The office text is left-aligned beside a price but centred when it stands
					// alone.
					filmOfficeLabel.getStyle().setAlignment((strPrice != null && strPrice.length() > 0) ? Component.LEFT : Component.CENTER);
					filmOfficeLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_SMALL));
					filmOfficeLabel.getStyle().setFgColor(UIResources.COLOR_BLACK);
					priceContainer.addComponent(filmOfficeLabel);
				}
				infoContainer.addComponent(priceContainer);
			}
			
			// The preferred size computed from the children is read and then pinned, with half a
			// top margin added to the height. A height of 60 with a margin of 10 becomes 65.
			int width = infoContainer.getPreferredW();
			int height = infoContainer.getPreferredH() + UIResources.MARGIN_COMPONENT_TOP / 2;
			infoContainer.setPreferredW(width);
			infoContainer.setPreferredH(height);
			
			addComponent(infoContainer);
		}
		
		if(buttonContainer == null){
			// A one-row, two-column grid places the previous and next buttons side by side.
			buttonContainer = new Container(new GridLayout(1, 2));
			buttonContainer.getStyle().setMargin(Component.LEFT, UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT);
			buttonContainer.getStyle().setMargin(Component.RIGHT, UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT);
			buttonContainer.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP << 1);
			
			prevButton = new Button("\u4e0a\u4e00\u573a");
			UIResources.SetButtonStyle(prevButton, true);
			// Each button gets half the screen width minus both side margins. A 240 screen with 20
			// margins gives 100.
			prevButton.setPreferredW((UIResources.WIDTH_SCREEN - (UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT << 1)) / 2);
			prevButton.setPreferredH(UIResources.HEIGHT_BUTTON);
			prevButton.addActionListener(actionListener);
			buttonContainer.addComponent(prevButton);
			// The previous button is disabled at index 0, and the next button is disabled at the
			// last index of the showtime list.
			prevButton.setEnabled(currentIndex == 0 ? false : true);
	
			nextButton = new Button("\u4e0b\u4e00\u573a");
			UIResources.SetButtonStyle(nextButton, true);
			nextButton.setPreferredW((UIResources.WIDTH_SCREEN - (UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT << 1)) / 2);
			nextButton.setPreferredH(UIResources.HEIGHT_BUTTON);
			nextButton.addActionListener(actionListener);
			nextButton.setEnabled(currentIndex == (ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimes(info).size() - 1) ? false : true);
			buttonContainer.addComponent(nextButton);
			
			addComponent(buttonContainer);
		}
		
		if(selectButton == null){
			selectButton = new Button("\u9009\u62e9\u6b64\u573a\u6b21");
			UIResources.SetButtonStyle(selectButton);
			selectButton.setPreferredW((UIResources.WIDTH_SCREEN - (UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT << 1)));
			selectButton.setPreferredH(UIResources.HEIGHT_BUTTON);
			selectButton.getStyle().setMargin(Component.LEFT, UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT);
			selectButton.getStyle().setMargin(Component.RIGHT, UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT);
			selectButton.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
			// The same margins are set on the pressed and selected styles so the button does not
			// shift when its state changes.
			selectButton.getPressedStyle().setMargin(Component.LEFT, UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT);
			selectButton.getPressedStyle().setMargin(Component.RIGHT, UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT);
			selectButton.getPressedStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
			selectButton.getSelectedStyle().setMargin(Component.LEFT, UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT);
			selectButton.getSelectedStyle().setMargin(Component.RIGHT, UIResources.MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT);
			selectButton.getSelectedStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
			selectButton.addActionListener(actionListener);
			addComponent(selectButton);
		}
		
		repaint();
	}
	
	/**
	 * 检查页面参数是否合法(内部方法)
	 * @return 如果不合法则返回true
	 */
	protected boolean CheckParamIsError() {
		// Only a missing showtime ID counts as an error; a null or non-matching showtime list is
		// not checked here.
		if(ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimeId(info) == null){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 检查数据是否为空，如果为空则显示错误或无数据提示
	 * @return 如果数据为空则返回true
	 */
	protected boolean CheckDataIsNull() {
		if(details[currentIndex] == null){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 清除此页面的所有数据(内部方法)
	 */
	protected void ClearData() {
		// Slots are emptied in place, so the array keeps the length of the current showtime list.
		for(int i=0; i<details.length; i++){
			details[i] = null;
		}
	}

	/**
	 * 重新获取数据，然后刷新界面
	 */
	protected void ReloadData() {
		// Only the current showtime's slot is emptied, so that one showtime is fetched again while
		// the others stay cached.
		this.details[this.currentIndex] = null;
		RefreshData();
	}
	
	/**
	 * 查找当前数据的id(内部方法)
	 * @return 找到返回数据序号，没找到返回-1
	 */
	private int findCurrentIndex(){
		// The search needs both an ID and a list; an empty list or no match also gives -1.
		if(ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimeId(info) == null || ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimes(info) == null){
			return -1;
		}
		
		int length = ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimes(info).size();
		if(length <= 0){
			return -1;
		}
		
		for(int i=0; i<length; i++){
			// The ID is compared with equals on each list element, and the first match wins.
			if(ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimes(info).elementAt(i).equals(ShowtimeDetailPage.ShowtimeDetailPageInfo.getShowtimeId(info))){
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * 定位改变接口实现(内部方法)
	 * @param locationId 当前地区ID
	 * @param locationName 当前地区名称
	 */
	public void LocationChanged(String locationId, String locationName){
	}
	
	/**
	 * 影院改变接口实现(内部方法)
	 * @param locationId 当前地区ID
	 * @param locationName 当前地区名称
	 * @param cinemaId 当前影院ID
	 * @param cinemaName 当前影院名称
	 */
	public void CinemaChanged(String locationId, String locationName, String cinemaId, String cinemaName){
	}
	
	/**
	 * These package-level accessors expose the page's buttons, index and parameters without making
	 * the fields public.
	 */
	static Button getPrevButton(ShowtimeDetailPage page) {
		return page.prevButton;
	}
	
	static int getCurrentIndex(ShowtimeDetailPage page) {
		return page.currentIndex;
	}
	
	static void setCurrentIndex(ShowtimeDetailPage page, int currentIndex) {
		page.currentIndex = currentIndex;
	}
	
	static ShowtimeDetailPage.ShowtimeDetailPageInfo getInfo(ShowtimeDetailPage page) {
		return page.info;
	}
	
	static Button getNextButton(ShowtimeDetailPage page) {
		return page.nextButton;
	}
	
	static Button getSelectButton(ShowtimeDetailPage page) {
		return page.selectButton;
	}
	

/**
 * Holds the page parameters. The showtime ID is the only field that changes after construction,
 * and setShowtimeId is the only way to change it.
 */
public static class ShowtimeDetailPageInfo{
	private String title = null;
	private String subtitle = null; // 头标签
	private String showtimeId = null;
	private Vector showtimes = null; // 场次ID列表
	
	public ShowtimeDetailPageInfo(String title, String subtitle, String showtimeId, Vector showtimes){
		this.title = title;
		this.subtitle = subtitle;
		this.showtimeId = showtimeId;
		this.showtimes = showtimes;
	}
	
	/**
	 * 判断两个参数是否相等
	 * @param pageInfo 要比较的页面参数
	 * @return 返回true表示相等
	 */
	public boolean IsEquals(ShowtimeDetailPage.ShowtimeDetailPageInfo pageInfo){
		// A null argument is never equal, so Reset treats it as new parameters and will read its
		// fields.
		if(pageInfo == null){
			return false;
		}
		
		// The showtime ID takes no part in this test, so two infos that differ only in the
		// selected showtime count as equal and keep the cache.
		if(CommonFunctions.IsEquals(title, pageInfo.title) && CommonFunctions.IsEquals(subtitle, pageInfo.subtitle)){
			// Two null lists are equal, while a null list against a non-null one is not.
			if(showtimes == null && pageInfo.showtimes == null){
				return true;
			}else if(showtimes == null && pageInfo.showtimes != null){
				return false;
			}else if(showtimes != null && pageInfo.showtimes == null){
				return false;
			}else{
				// Lists must have the same size and equal elements in the same order; [A,B] and
				// [B,A] are not equal.
				int length1 = pageInfo.showtimes.size();
				int length2 = showtimes.size();
				if(length1 != length2){
					return false;
				}else{
					for(int i=0; i<length1; i++){
						if(!CommonFunctions.IsEquals(pageInfo.showtimes.elementAt(i), showtimes.elementAt(i))){
							return false;
						}
					}
					return true;
				}
			}
		}else{
			return false;
		}
	}
	
	static Vector getShowtimes(ShowtimeDetailPage.ShowtimeDetailPageInfo info) {
		return info.showtimes;
	}
	
	/**
	 * Changes the info in place, which Reset relies on when keeping the current parameters.
	 */
	static void setShowtimeId(ShowtimeDetailPage.ShowtimeDetailPageInfo info, String showtimeId) {
		info.showtimeId = showtimeId;
	}
	
	static String getTitle(ShowtimeDetailPage.ShowtimeDetailPageInfo info) {
		return info.title;
	}
	
	static String getSubtitle(ShowtimeDetailPage.ShowtimeDetailPageInfo info) {
		return info.subtitle;
	}
	
	static String getShowtimeId(ShowtimeDetailPage.ShowtimeDetailPageInfo info) {
		return info.showtimeId;
	}
}
}
