/*
 * Builds a full-screen form where the user rates a movie with stars and adds an optional short
 * comment, then submits both. One cached instance is reused: show creates it on first use and
 * otherwise calls Reset with the new RatingMoviePageInfo, which redraws the rating area, clears
 * the comment and swaps the cover. updateRatingArea builds the rating area in one of two modes:
 * editable stars with a score label, or a read-only score with a modify button. Key presses and
 * listeners keep info.rating in step with the stars, GetNetworkData sends it with the comment, and
 * RefreshPage hands the result back to the previous page, which must be a MovieDetailPage.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.components.MessageBox;
import com.dravenix.components.NetworkImageLabel;
import com.dravenix.components.RatingStars;
import com.dravenix.connect.DataParser;
import com.dravenix.data.RatingMovieResult;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.GridLayout;
import com.sun.lwuit.plaf.Border;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;

public class RatingMoviePage extends CommonPage {

	//单例
	private static RatingMoviePage instance = null;
	
	//outerContainer
	//	ratingPanel
	//		ratingArea
	//		commentPanel
	//			coverImage
	//			commentArea
	//	buttonPanel
	//		confirmButton
	//		cancelButton
	
	private Container outerContainer = null;
	private Container ratingArea = null;
	/**
	 * Created on the first editable redraw and reused after that; it stays null while only the
	 * read-only score has been shown, which is why the key handler and Reset check it before use.
	 */
	private RatingStars ratingStars = null;
	/**
	 * Replaced on every editable redraw; the key handler writes the stars' current string into it.
	 */
	private Label ratingLabel = null;
	private NetworkImageLabel coverImage = null;
	private TextArea commentArea = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	
	//变量
	private RatingMoviePage.RatingMoviePageInfo info = null;
	/**
	 * Server reply of the last submission; GetCacheSize reads its size and RefreshPage reads its
	 * success flag.
	 */
	private RatingMovieResult result = null;
		
	//事件监听器
	private ActionListener ratingListener = new RatingUpdateListener(this);
	private ActionListener buttonListener = new RatingButtonListener(this);
	
	//初始化
	public RatingMoviePage(MIDlet midlet, RatingMoviePage.RatingMoviePageInfo moviePageInfo){
		super(midlet);
		
		//无标题
		setTitle(null);
		// Zero height hides the inherited title label, so the page shows only the outer container.
		titleLabel.setPreferredH(0);
		
		//设置背景
		this.getStyle().setBgImage(UIResources.IMAGE_APPSTART);
		
		//解析参数
		this.info = moviePageInfo;
				
		//设置Loading提示信息
		setLoadingString("影评发送中...");
		
		int layoutManager = BoxLayout.Y_AXIS;
		//容器对象初始化
		outerContainer = new Container(new BoxLayout(layoutManager));
		outerContainer.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
		outerContainer.getStyle().setBgColor(UIResources.COLOR_GRAY);
		outerContainer.getStyle().setMargin(Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		outerContainer.getStyle().setMargin(Component.RIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		Border roundBorder = Border.createRoundBorder(UIResources.RADIAN_W, UIResources.RADIAN_H, UIResources.COLOR_GRAY);
		outerContainer.getStyle().setBorder(roundBorder);
		
		//容器层次
		//rating
		Container ratingPanel = new Container(new BoxLayout(layoutManager));
		{
			ratingPanel.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
			ratingPanel.getStyle().setBgColor(UIResources.COLOR_BROWN);
			roundBorder = Border.createRoundBorder(UIResources.RADIAN_W, UIResources.RADIAN_H, UIResources.COLOR_BROWN);
			ratingPanel.getStyle().setBorder(roundBorder);
			outerContainer.addComponent(ratingPanel);
			
			//ration Area
			this.ratingArea = new Container();
			this.ratingArea.getStyle().setPadding(Component.TOP, 6);
			//没有评过分时显示评分条
			if (this.info.rating == null) {
				this.updateRatingArea(true, this.info.rating);
			}
			else {
				this.updateRatingArea(false, this.info.rating);
			}
			ratingPanel.addComponent(this.ratingArea);
		}
		
		//commentArea
		Container commentPanel = new Container(new BoxLayout(BoxLayout.X_AXIS));
		{
			commentPanel.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
			commentPanel.getStyle().setBgColor(UIResources.COLOR_BROWN);
			
			//coverImage
			Image image = this.info.coverImage;
			this.coverImage = new NetworkImageLabel(UIResources.WIDTH_COVERIMAGE_RATINGMOVIEPAGE, UIResources.HEIGHT_COVERIMAGE_RATINGMOVIEPAGE);
			this.coverImage.addBorder(UIResources.COLOR_WHITE);
			if (image != null) {
				this.coverImage.setImage(image);
			}
			else {
				this.coverImage.setImage(this.info.coverUrl, UIResources.IMAGE_MOVIECOVER_DEFAULT);
			}
			commentPanel.addComponent(this.coverImage);
				
			//commentArea
			this.commentArea = new TextArea();
			this.commentArea.setNextFocusLeft(this.commentArea);//取消左右焦点
			this.commentArea.setNextFocusRight(this.commentArea);//取消左右焦点
			this.commentArea.setMaxSize(500);
			this.commentArea.setHint("一句话评论此片...");
			// Width example: an outer width of 220 and a cover width of 60 give 166, so the text
			// area fills the rest of the row beside the cover, plus 6.
			this.commentArea.setPreferredW(outerContainer.getPreferredW() - this.coverImage.getPreferredW() + 6);
			this.commentArea.setPreferredH(this.coverImage.getPreferredH());
			this.commentArea.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
			this.commentArea.getStyle().setBgColor(UIResources.COLOR_WHITE);
			roundBorder = Border.createRoundBorder(UIResources.RADIAN_W, UIResources.RADIAN_H, UIResources.COLOR_GRAY);
			this.commentArea.getStyle().setBorder(roundBorder);
			roundBorder = Border.createRoundBorder(UIResources.RADIAN_W, UIResources.RADIAN_H, UIResources.COLOR_GRAY);
			this.commentArea.getSelectedStyle().setBorder(roundBorder);
			this.commentArea.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
			this.commentArea.getSelectedStyle().setBgImage(UIResources.IMAGE_CONTAINER_FOCUS);
			commentPanel.addComponent(commentArea);
			commentPanel.getStyle().setPadding(Component.BOTTOM, 6);
			ratingPanel.addComponent(commentPanel);
		}

		//Button Area
		Container buttonPanel = new Container(new GridLayout(1,2));
		{
			buttonPanel.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP/2);
		
			//Confirm Button
			this.confirmButton = new Button("确定");
			this.confirmButton.setNextFocusLeft(this.confirmButton);
			this.confirmButton.setNextFocusRight(this.confirmButton);
			UIResources.SetButtonStyle(this.confirmButton);
			// Each button takes half of the outer width, so the two fit the one-row, two-column
			// grid.
			this.confirmButton.setPreferredW(outerContainer.getPreferredW()/2);
			this.confirmButton.setPreferredH(UIResources.HEIGHT_BUTTON);
			this.confirmButton.addActionListener(this.buttonListener);
			buttonPanel.addComponent(this.confirmButton);
			
			//Cancel Button
			this.cancelButton = new Button("取消");
			this.cancelButton.setNextFocusLeft(this.cancelButton);
			this.cancelButton.setNextFocusRight(this.cancelButton);
			UIResources.SetButtonStyle(this.cancelButton);
			this.cancelButton.setPreferredW(outerContainer.getPreferredW()/2);
			this.cancelButton.setPreferredH(UIResources.HEIGHT_BUTTON);
			this.cancelButton.addActionListener(this.buttonListener);
			buttonPanel.addComponent(this.cancelButton);
			buttonPanel.getStyle().setPadding(Component.BOTTOM, 6);
			outerContainer.addComponent(buttonPanel);
		}
		
		//外部容器
		addComponent(outerContainer);
		
		//外部容器垂直居中
		centerOuterContainer();
	}
	
	/**
	 * The base class handles the key first. Then left or right steps the stars down or up one
	 * point and copies the new point into info.rating, so a submission sends what the label shows.
	 * Nothing happens while only the read-only score is on screen.
	 */
	public void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		
		//当左右方向键按下时，强制重绘
		switch (keyCode) {
			//左
			case -3:
				if ((this.ratingStars != null) && (this.ratingLabel != null)) {
					this.ratingStars.PointReduction();
					this.ratingLabel.setText(this.ratingStars.GetRatingString());
					this.info.rating = this.ratingStars.GetPoint();
					this.repaint();
				}
				break;
			
			//右
			case -4:
				if ((this.ratingStars != null) && (this.ratingLabel != null)) {
					this.ratingStars.PointIncrease();
					this.ratingLabel.setText(this.ratingStars.GetRatingString());
					this.info.rating = this.ratingStars.GetPoint();
					this.repaint();
				}
				break;
			
			default:
				break;
		}
	}

	//以下为静态工具方法
	public static void show(CommonPage previousPage, RatingMoviePage.RatingMoviePageInfo ratingMoviePageSuccessPageInfo)
	{
		//实例化
		if (instance == null) {
			// Only the first call passes its info to the constructor; later calls go through
			// Reset, so the layout is built once.
			instance = new RatingMoviePage(MainMIDlet.mainMIDlet, ratingMoviePageSuccessPageInfo);
		}
		else {
			//重置原数据
			instance.Reset(ratingMoviePageSuccessPageInfo);
		}
		
		instance.SetPreviousPage(previousPage);
		instance.show();
		instance.setFocused(null);
	}
	
	public static RatingMoviePage.RatingMoviePageInfo newInfo(String rating, String movieId, Image coverImage, String coverUrl){
		return new RatingMoviePage.RatingMoviePageInfo(rating, movieId, coverImage, coverUrl);
	}

	public static void ClearCache()
	{
		if (instance != null)
			instance.ClearData();
	}
	
	public static long GetCacheSize()
	{
		// Reports the size of the last submission result held by the cached page, or 0 when there
		// is no page or no result yet.
		long size = 0;
		if (instance == null)
		{
			size =  0;
		}
		else
		{
			if (instance.result != null)
			{
				size = instance.result.get_longSize();
			}
			else
			{
				size = 0;
			}
		}
		return size;
	}
	
	protected boolean Reset(Object obj)
	{
		// obj must be a RatingMoviePage.RatingMoviePageInfo, or the cast throws.
		info = (RatingMoviePage.RatingMoviePageInfo)obj;
		
		//评分显示
		this.updateRatingArea((info.rating == null), info.rating);
		
		//影评清空
		this.commentArea.setText(null);
		
		Image image = info.coverImage;
		if (image != null) {
			this.coverImage.setImage(image);
		}
		else {
			this.coverImage.setImage(info.coverUrl, UIResources.IMAGE_MOVIECOVER_DEFAULT);
		}

		// Without a saved rating, the reused stars go back to their reset point and info.rating
		// takes that point, so the label, the stars and the value to be sent agree.
		if ((this.info.rating == null) && (this.ratingStars != null)) {
		    this.ratingStars.Reset();
		    this.ratingLabel.setText(this.ratingStars.GetRatingString());
		    this.info.rating = this.ratingStars.GetPoint();
		}
		
	    return false;
	}
	
	protected boolean IsNeedReloadData(Object obj)
	{
	    return false;
	}
	
	
	protected void RemoveDynamicControls()
	{
	}
	
	/**
	 * Picks the rating to send, normalises it and posts it with the comment. Returns true only
	 * when a result came back; returns false when no rating is available or when parsing throws
	 * JSONException.
	 */
	protected boolean GetNetworkData(){
		String rating = null;
		
		try {
			// With no saved rating, the current star point is sent and kept as the page's rating,
			// so the previous page receives the value that was sent.
			if ((this.info.rating == null) && (this.ratingStars != null)) {
				rating = this.ratingStars.GetPoint();
				this.info.rating = rating;
			}
			else {
				rating = this.info.rating;
			}
			
			if (rating == null) {
				return false;
			}
			
			//以'0'结尾时转换为整数字符串
			int length = rating.length();
			if (length > 0) {
				String last = rating.substring(length - 1, length);
				if (last.equals("0")) {
					rating = String.valueOf((int) Double.parseDouble(rating));
				}
			}
			
			// A null comment is sent as an empty string.
			result = DataParser.GetRatingMovieResult(this.info.movieId, rating, "", "", "", "", "", "", 
					((commentArea.getText() == null)?"":commentArea.getText()));
		} catch (JSONException e) {
			result = null;
		}
		
		if(result != null){
			return true;
		}
		
		return false;
	}
	
	protected void RefreshPage() {		
		// On success, the previous page is cast to MovieDetailPage and receives the result and the
		// rating that was sent, then it is shown. On failure this page is shown again with its
		// stars and comment untouched.
		if(result.get_fIsRatingSuccess()) {
			MessageBox.show("影评发送成功", "确定", null);
			if (this.previousPage != null) {
				((MovieDetailPage)this.previousPage).setRatingMovie(result, this.info.rating);
				this.previousPage.show();
			}
		}
		else {
			MessageBox.show("影评发送失败", "确定", null);
			this.show();
		}
	}
	
	/**
	 * Only a missing movie id counts as bad input here; a null rating is caught later, in
	 * GetNetworkData.
	 */
	protected boolean CheckParamIsError(){
		if(info.movieId == null)
			return true;
		
		return false;
	}
	
	protected boolean CheckDataIsNull(){return true;}
	
	/**
	 * Drops only the page info; the built controls and the last result stay in place.
	 */
	protected void ClearData() {
		this.info = null;
	}
	
	protected void ReloadData() {
	}
    
	public void LocationChanged(String needRefreshList, String needRefreshCinema){}
	public void CinemaChanged(String needRefreshList, String needRefreshLocation, String needRefreshCinema, String needRefreshParent) {}
		
	//以下为辅助方法
	private void updateRatingArea(boolean isOperation, String rating){
		// Rebuilds the area from empty. The editable form is used when isOperation is true or
		// there is no rating; otherwise the read-only score with a modify button is shown. Both
		// branches re-center the outer container, because its height differs between the modes.
		this.ratingArea.removeAll();
		
		if(isOperation || (rating == null))
		{
			this.ratingArea.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
			//Label
			Label label = new Label();
			{
				label.setIcon(UIResources.IMAGE_RATING_HINT);
				label.setText("这部片子好看吗?");
				label.getStyle().setMargin(Component.TOP, (UIResources.MARGIN_COMPONENT_TOP));
				label.getStyle().setMargin(Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				this.ratingArea.addComponent(label);
			}
			
			if (this.ratingStars == null) {
				this.ratingStars = new RatingStars(true);
				{
					this.ratingStars.addActionListener(this.ratingListener);
					this.ratingStars.getStyle().setMargin(Component.TOP, (UIResources.MARGIN_COMPONENT_TOP));
				}
			}
			// A given rating moves the stars to it; a null rating leaves them at whatever point
			// they already hold.
			if (rating != null) {
				this.ratingStars.SetPoint(rating);
			}
			this.ratingArea.addComponent(this.ratingStars);
			
			//分数
			this.ratingLabel = new Label(this.ratingStars.GetRatingString());
			{
				this.ratingLabel.getStyle().setMargin(Component.TOP, (UIResources.MARGIN_COMPONENT_TOP));
				this.ratingLabel.getStyle().setAlignment(Component.CENTER);
				this.ratingArea.addComponent(this.ratingLabel);
			}
		}
		else {
			this.ratingArea.setLayout(new BoxLayout(BoxLayout.X_AXIS));
			
			Label label = new Label("你的评分:");
			this.ratingArea.addComponent(label);
			
			Label scoreLabel = new Label(rating);
			scoreLabel.getStyle().setFgColor(UIResources.COLOR_ORANGE);
			this.ratingArea.addComponent(scoreLabel);
			
			Button button = new Button("修改");
			{
				//取消左右焦点
				button.setNextFocusLeft(button);
				button.setNextFocusRight(button);
				UIResources.SetButtonStyle(button);
				button.setPreferredW(((UIResources.WIDTH_SCREEN)/4));
				button.setPreferredH(UIResources.HEIGHT_BUTTON);
				// The left margin pushes the button to the right edge. Example: screen 240, label
				// 70, score 20 gives 240-12-70-20-60-12 = 66.
				int marginLeft = UIResources.WIDTH_SCREEN - 
					12 - 
					label.getPreferredW() - scoreLabel.getPreferredW() - 
					(UIResources.WIDTH_SCREEN / 4) - 12;				
				UIResources.SetButtonMargin(button, Component.LEFT, marginLeft);
				button.getStyle().setPadding(Component.RIGHT, 3);
				// Each modify button gets its own listener that holds the rating shown beside it.
				button.addActionListener(new RatingTextListener(this, rating));
				this.ratingArea.addComponent(button);
			}
		}
		
		centerOuterContainer();
				
		this.repaint();
	}
	
    //使外部容器在屏幕中垂直居中(上边距不小于MARGIN_COMPONENT_TOP)
  	private void centerOuterContainer(){
  		// Example: screen 320 and container 200 give a top margin of 60. A container of 400 gives
  		// -40, which is raised to MARGIN_COMPONENT_TOP.
  		int marginTop = (UIResources.HEIGHT_SCREEN - outerContainer.getPreferredH())/2;
  		marginTop = (marginTop < UIResources.MARGIN_COMPONENT_TOP)?(UIResources.MARGIN_COMPONENT_TOP):marginTop;
  		
  		this.outerContainer.getStyle().setMargin(Component.TOP, marginTop);
  	}

	//以下为供事件监听器调用的访问方法
	static Label getRatingLabel(RatingMoviePage page) {
		return page.ratingLabel;
	}

	static RatingStars getRatingStars(RatingMoviePage page) {
		return page.ratingStars;
	}

	static RatingMoviePage.RatingMoviePageInfo getInfo(RatingMoviePage page) {
		return page.info;
	}

	static Button getConfirmButton(RatingMoviePage page) {
		return page.confirmButton;
	}

	//影评不足5个字时提示,否则提交
	static void checkAndSubmit(RatingMoviePage page) {
		String text = page.commentArea.getText();
		if ((text != null) && (text.length() > 0) && (text.length() < 5)) {
			MessageBox.show("影评不得少于5个字", "确定", null);
			page.show();
			return;
		}
		page.RefreshData();
	}

	static Button getCancelButton(RatingMoviePage page) {
		return page.cancelButton;
	}

	static CommonPage getPreviousPage(RatingMoviePage page) {
		return page.previousPage;
	}

	/**
	 * Forces the editable stars, moved to the given rating when it is not null.
	 */
	static void showRatingStars(RatingMoviePage page, String rating) {
		page.updateRatingArea(true, rating);
	}

public static class RatingMoviePageInfo {
	
	String rating = null;
	String movieId = null;
	Image coverImage = null;
	String coverUrl = null;
	
	public RatingMoviePageInfo(String Rating, String MovieId, Image coverImage, String coverUrl){
		this.rating = Rating;	
		this.movieId = MovieId;
		this.coverImage = coverImage;
		this.coverUrl = coverUrl;
	}
}
}
