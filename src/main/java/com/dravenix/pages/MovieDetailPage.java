/*
 * A single movie-detail page that shows a poster, the rating and credit lines, the plot, the
 * user's own rating and a list of reviews. show() creates or reuses the one static instance and
 * asks Reset whether the cached MovieDetail still matches the requested movie. It then calls
 * RefreshData and moves focus to the anchor. The protected overrides supply the steps of the
 * CommonPage refresh cycle: parameter and data checks, fetching through DataParser, and building
 * components in RefreshPage. On narrow screens the info panel is built but kept out of infoRow,
 * and the 封面 and 详情 buttons are added. showUserRating rebuilds the rating row whenever the user's
 * rating changes and rewires the D-pad focus links between that row's button, the header buttons
 * and the first review box.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.components.NetworkImageLabel;
import com.dravenix.components.RatingStars;
import com.dravenix.components.UserRatingBox;
import com.dravenix.connect.DataParser;
import com.dravenix.data.MovieDetail;
import com.dravenix.data.RatingMovieResult;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;
import com.dravenix.utils.CommonFunctions;

/**
 * 影片的详细信息页面。
 */
public class MovieDetailPage extends CommonPage {
	/** 唯一的影片的详细信息页面对象。 */
	private static MovieDetailPage instance = null;
	
	/** 影片详细信息页面相关的数据区域。 */
	private MovieDetailPage.MovieDetailPageInfo info = null;
	/** 影片详细信息数据对象。 */
	private MovieDetail movieDetail = null;
	/** 屏幕宽度是否小于360。 */
	private boolean narrowScreen = false;
	
	/** 包含封面与影片信息的容器。 */
	private Container infoRow = null;
	
	/** 容纳切换按钮的容器。 */
	private Container detailButtonRow = null;
	/** 顯示封面的按鈕。 */
	private Button posterButton = null;
	/** 顯示詳情的按鈕。 */
	private Button detailButton = null;
	
	/** 显示电影封面的容器。 */
	private Container coverContainer = null;
	/** 显示电影封面的图片控件。 */
	private NetworkImageLabel coverImage = null;
	/** 显示电影信息的容器。 */
	private Container infoPanel = null;
	/** 显示电影评分总数的控件。 */
	private Label ratingCountLabel = null;
	/** 显示电影评分结果的控件。 */
	private Label ratingLabel = null;
	/** 显示影片介绍的容器。 */
	private Container storyContainer  = null;
	/** 分隔控件。 */
	private Label divider = null;
	/** 显示用户评分信息的容器。 */
	private Container userRatingContainer = null;
	/** 點評按鈕。 */
	private Button rateButton = null;
	/** 修改按鈕。 */
	private Button modifyRatingButton = null;
	/** 显示各评论信息的容器。 */
	private Container ratingListContainer = null;

	/** 轉向錨點。 */
	private Button focusAnchorButton = null;
	
	/** 查询影讯的命令。 */
	private Command queryCommand = new Command("查询影讯", 0);
	/** 调用本页面的页面。 */
	private CommonPage callerPage = null;
	
	/** 事件监听者。 */
	private ActionListener commandListener = new DetailCommandListener(this);
	/** 点评按钮的事件监听者。 */
	private ActionListener ratingActionListener = new RatingClickListener(this);

	/**
	 * 构造器。
	 */
	public MovieDetailPage(MIDlet aMIDlet, MovieDetailPage.MovieDetailPageInfo aInfo) {
		super(aMIDlet);
		InitCommand(0);
		addCommand(queryCommand);
		addCommandListener(commandListener);
		setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		info = aInfo;
		setTitle(MovieDetailPage.MovieDetailPageInfo.getMovieName(info));
		// This setting is static, so it changes width measurement for every TextArea, not just
		// this page. It measures columns by a CJK character.
		TextArea.setWidestChar('一');
		// WIDTH_DISPLAY is the reference width that the scaled sizes below divide by. For example,
		// 150 * WIDTH_SCREEN / WIDTH_DISPLAY gives 150 exactly when the two are equal.
		narrowScreen = UIResources.WIDTH_SCREEN < UIResources.WIDTH_DISPLAY;
	}
	
	/**
	 * 显示页面，以及刷新页面。
	 * @param alias 前一页面。
	 * @param info 影片详情页面的区域信息。
	 * @param newCallerPage 调用本页面的页面。
	 */
	public static void show(CommonPage alias, MovieDetailPage.MovieDetailPageInfo info, CommonPage newCallerPage) {
		// needRefresh stays true for a new instance. A reused instance reloads only when Reset
		// reports new info or a sign-in state change.
		boolean needRefresh = true;
		
		if (instance == null)
			instance = new MovieDetailPage(MainMIDlet.mainMIDlet, info);
		else
			needRefresh = instance.Reset(info);
		instance.callerPage = newCallerPage;
		instance.SetPreviousPage(alias);
		
		instance.show();
		
		if (needRefresh) {
			instance.RefreshData();
			instance.repaint();
		}
		
		// focusAnchorButton is created only on narrow screens, so on wider screens the value
		// passed here is null.
		instance.setFocused(instance.focusAnchorButton);
	}
	
	/**
	 * 新建并设置影片详情页面区域的信息。
	 * @param movieId 影片Id。
	 * @param movieName 影片名。
	 */
	public static MovieDetailPage.MovieDetailPageInfo newInfo(String movieId, String movieName) {
		return new MovieDetailPage.MovieDetailPageInfo(movieId, movieName);
	}

	/**
	 * 供其他类调用，清空静态对象中的数据。
	 */
	public static void ClearCache() {
		if (instance != null)
			instance.ClearData();
	}
	
	/**
	 * 获取缓存中数据的大小。
	 */
	public static long GetCacheSize() {
		if (instance == null)
			return 0;
		
		if (instance.movieDetail != null)
			return instance.movieDetail.get_longSize();
		
		return 0;
	}

	/** 
	 * {@inheritDoc}
	 */
	protected boolean Reset(Object newInfo) {
		// A reload happens when the movie differs or SettingsPage has flagged a sign-in state
		// change. Clearing the flag lets the next show() of the same movie reuse the cached data.
		if (IsNeedReloadData(newInfo) || SettingsPage.s_fSignStateChanged) {
			SettingsPage.s_fSignStateChanged = false;
			info = (MovieDetailPage.MovieDetailPageInfo)newInfo;
			setTitle(MovieDetailPage.MovieDetailPageInfo.getMovieName(info));
			ClearData();
			return true;
		}
		else {
			// Same movie: the cached data and components are kept, the anchor is scrolled into
			// view, and the calling thread pauses 300 ms before returning.
			if (focusAnchorButton != null)
				scrollComponentToVisible(focusAnchorButton);
			
			try {
				Thread.sleep(300);
			}
			catch (InterruptedException e) {}
			return false;
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	protected boolean IsNeedReloadData(Object newInfo) {
		MovieDetailPage.MovieDetailPageInfo newPara = (MovieDetailPage.MovieDetailPageInfo)newInfo;
		
		// A null newInfo or any difference in id or name forces a reload. For example, the same id
		// with a different name still returns true.
		if (newInfo != null && info.IsEquals(newPara))
			return false;
		
		return true;
	}

	/** 
	 * {@inheritDoc}
	 */
	protected boolean CheckParamIsError() {
		// Only a missing movie id is an error; a null name is accepted.
		if (MovieDetailPage.MovieDetailPageInfo.getMovieId(info) == null)
			return true;

		return false;
	}

	/** 
	 * {@inheritDoc}
	 */
	protected boolean CheckDataIsNull() {
		if (movieDetail == null)
			return true;
		
		return false;
	}

	/** 
	 * {@inheritDoc}
	 */
	protected void RemoveDynamicControls() {
		// The references must be nulled because RefreshPage rebuilds infoRow, divider,
		// userRatingContainer and ratingListContainer only when they are null.
		removeAll();
		infoRow = null;
		detailButtonRow = null;
		posterButton = null;
		detailButton = null;
		coverContainer = null;
		coverImage = null;
		ratingLabel = null;
		ratingCountLabel = null;
		infoPanel = null;
		storyContainer = null;
		divider = null;
		userRatingContainer = null;
		rateButton = null;
		modifyRatingButton = null;
		ratingListContainer = null;
	}

	/** 
	 * {@inheritDoc}
	 */
	protected void ClearData() {
		// Only the data is dropped, so GetCacheSize reports 0 afterwards. The components stay
		// until RemoveDynamicControls runs.
		movieDetail = null;
	}

	/** 
	 * {@inheritDoc}
	 */
	protected void ReloadData() {
		ClearData();
		RefreshData();
	}

	/** 
	 * {@inheritDoc}
	 */
	protected boolean GetNetworkData() {
		try {
			// A JSON parse error and a null result both return false and leave movieDetail null,
			// so CheckDataIsNull then reports no data.
			movieDetail = DataParser.GetMovieDetail(MovieDetailPage.MovieDetailPageInfo.getMovieId(info));
		}
		catch (JSONException e) {
			movieDetail = null;
			
			return false;
		}
		
		if (movieDetail != null)
			return true;

		return false;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	protected void RefreshPage() {
		String s;
		Component textComponent;
		Font infoFont = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_SMALL);
		
		// The header block is built once per component set and guarded by infoRow: the rating row,
		// the poster, and the director, cast, duration and release lines. The story block and the
		// trailing anchor have no guard and are added on every call.
		if (infoRow == null) {
			Container rateAndDirectorContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
			
			// On narrow screens the rating row sits directly on the page above infoRow, followed
			// by an empty focusAnchorButton that show() focuses. On wide screens the same row is
			// placed inside infoPanel further down.
			if (narrowScreen) {
				rateAndDirectorContainer.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
				rateAndDirectorContainer.getStyle().setMargin(Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				addComponent(rateAndDirectorContainer);
				
				focusAnchorButton = new Button();
				addComponent(focusAnchorButton);
			}
			
			if ((s = movieDetail.get_strMovieRating()) != null) {
				ratingLabel = new Label(s);
				ratingLabel.getStyle().setFgColor(UIResources.COLOR_ORANGE);
				ratingLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_LARGE));
				rateAndDirectorContainer.addComponent(ratingLabel);
			}

			// The axis depends on screen width: a vertical stack on narrow screens and side by
			// side on wide ones. The top margin is 0 on narrow screens, where the rating row above
			// already carries MARGIN_COMPONENT_TOP.
			infoRow = new Container(new BoxLayout(narrowScreen ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
			infoRow.getStyle().setMargin(narrowScreen ? 0 : UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
			addComponent(infoRow);
			
			if ((s = movieDetail.get_strRatingCount()) != null) {
				// The label shows the count followed by 人评分; a count of "123" gives "123人评分".
				ratingCountLabel = new Label(s + "人评分");
				ratingCountLabel.getStyle().setFgColor(UIResources.COLOR_GRAY);
				ratingCountLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_SMALL));
				ratingCountLabel.setPreferredH(UIResources.HEIGHT_LABEL);
				rateAndDirectorContainer.addComponent(ratingCountLabel);
			}

			if (narrowScreen) {
				// On narrow screens the row sits inside the rating row. Each button is a third of
				// the screen wide, and its Up and Left focus point back at itself so the D-pad
				// cannot leave upward or leftward.
				detailButtonRow = new Container(new BoxLayout(BoxLayout.X_AXIS));
				rateAndDirectorContainer.addComponent(detailButtonRow);

				posterButton = new Button("封面");
				posterButton.setPreferredW(UIResources.WIDTH_SCREEN / 3);
				posterButton.setPreferredH(UIResources.HEIGHT_BUTTON);
				posterButton.setNextFocusUp(posterButton);
				posterButton.setNextFocusLeft(posterButton);
				UIResources.SetButtonStyle(posterButton);
				UIResources.SetButtonMargin(posterButton, Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				posterButton.addActionListener(new ShowFirstTabListener(this));

				detailButton = new Button("详情");
				detailButton.setPreferredW(UIResources.WIDTH_SCREEN / 3);
				detailButton.setPreferredH(UIResources.HEIGHT_BUTTON);
				detailButton.setNextFocusUp(detailButton);
				detailButton.setNextFocusLeft(detailButton);
				UIResources.SetButtonStyle(detailButton);
				UIResources.SetButtonMargin(detailButton, Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				detailButtonRow.addComponent(detailButton);
				
				// All four directions from the anchor lead to 详情, so the first key press after
				// show() lands on that button.
				if (focusAnchorButton != null) {
					focusAnchorButton.setNextFocusUp(detailButton);
					focusAnchorButton.setNextFocusDown(detailButton);
					focusAnchorButton.setNextFocusLeft(detailButton);
					focusAnchorButton.setNextFocusRight(detailButton);
				}

				detailButton.addActionListener(new ShowSecondTabListener(this));
			}

			// The cover container takes the axis opposite to infoRow's.
			coverContainer = new Container(new BoxLayout(narrowScreen ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
			infoRow.addComponent(coverContainer);

			coverImage = new NetworkImageLabel(UIResources.WIDTH_COVERIMAGE_MOVIEDETAILPAGE, UIResources.HEIGHT_COVERIMAGE_MOVIEDETAILPAGE);
			coverImage.setImage(movieDetail.get_strPictureSrc(), UIResources.IMAGE_MOVIECOVER_DEFAULT);
			coverImage.addBorder(UIResources.COLOR_WHITE);
			coverContainer.addComponent(coverImage);
			
			// The credit lines below are added only when the loaded detail has that field. A null
			// field produces no label at all, not an empty one.
			infoPanel = new Container(new BoxLayout(BoxLayout.Y_AXIS));
			
			// On narrow screens infoPanel is filled but not added here. showUserRating checks
			// infoRow.contains(infoPanel) to tell which view is showing.
			if (!narrowScreen)
				infoRow.addComponent(infoPanel);
			
			if (!narrowScreen)
				infoPanel.addComponent(rateAndDirectorContainer);

			if ((s = movieDetail.get_strDirectorName()) != null) {
				textComponent = new Label("导演:" + s);
				textComponent.getStyle().setFgColor(UIResources.COLOR_WHITE);
				textComponent.getStyle().setFont(infoFont);
				infoPanel.addComponent(textComponent);
			}

			if ((s = movieDetail.get_strStarring1()) != null) {
				textComponent = new Label("主演:" + s);
				textComponent.getStyle().setFgColor(UIResources.COLOR_WHITE);
				textComponent.getStyle().setFont(infoFont);
				infoPanel.addComponent(textComponent);
			}

			if ((s = movieDetail.get_strStarring2()) != null) {
				textComponent = new Label(s);
				textComponent.getStyle().setFgColor(UIResources.COLOR_WHITE);
				textComponent.getStyle().setFont(infoFont);
				// The second cast line is indented by the pixel width of "主演:" in infoFont, so its
				// names line up under the first line's names.
				textComponent.getStyle().setMargin(Component.LEFT, infoFont.stringWidth("主演:"));
				infoPanel.addComponent(textComponent);
			}

			if ((s = movieDetail.get_strDurationTime()) != null) {
				textComponent = new Label("时长:" + s);
				textComponent.getStyle().setFgColor(UIResources.COLOR_WHITE);
				textComponent.getStyle().setFont(infoFont);
				infoPanel.addComponent(textComponent);
			}

			if ((s = movieDetail.get_calStartReleaseDateTime()) != null) {
				textComponent = new Label("上映:" + s);
				textComponent.getStyle().setFgColor(UIResources.COLOR_WHITE);
				textComponent.getStyle().setFont(infoFont);
				infoPanel.addComponent(textComponent);
			}
		} 

		// The story TextArea is disabled, which keeps it read-only and out of focus traversal. Its
		// margin and grey colour are set on the disabled style to match.
		if ((s = movieDetail.get_strStory()) != null) {
			storyContainer = new Container();
			storyContainer.getDisabledStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
			storyContainer.getDisabledStyle().setMargin(Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
			storyContainer.getDisabledStyle().setMargin(Component.RIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
			textComponent = new TextArea(s);
			textComponent.getDisabledStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
			textComponent.setEnabled(false);
			textComponent.getDisabledStyle().setFgColor(UIResources.COLOR_GRAY);
			storyContainer.addComponent(textComponent);
			addComponent(storyContainer);
		} 

		// The divider is a 1-pixel-high, screen-wide bar of half-transparent black.
		if (divider == null) {
			divider = new Label();
			divider.setPreferredW(UIResources.WIDTH_SCREEN);
			divider.setPreferredH(1);
			divider.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP / 2);
			divider.getStyle().setBgColor(UIResources.COLOR_BLACK);
			divider.getStyle().setBgTransparency(UIResources.TRANSPARENCY_HALF);
			addComponent(divider);
		}
		
		// The container is created once. showUserRating then fills it with either the 我要点评 button
		// or the user's score with the 修改 button.
		if (userRatingContainer == null) {
			userRatingContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
			userRatingContainer.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP / 2);
			userRatingContainer.getStyle().setMargin(Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
			userRatingContainer.getStyle().setMargin(Component.RIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
			addComponent(userRatingContainer);
			
			showUserRating(movieDetail.get_strUserRating());
		}

		Vector rateList;
		int rateSize;
		
		// The list is built only when at least one review exists and no list has been built yet;
		// rateSize is assigned only after the null check passes.
		if ((rateList = movieDetail.get_vecRatingList()) != null && (rateSize = rateList.size()) > 0 && ratingListContainer == null) {
			ratingListContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS)); 
			addComponent(ratingListContainer);
			
			for (int i = 0; i < rateSize; i++) {
				MovieDetail.Rating data = (MovieDetail.Rating)(rateList.elementAt(i));
				UserRatingBox setter = new UserRatingBox();
				
				setter.getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				ratingListContainer.addComponent(setter);
				setter.init(data);
				
				// After showUserRating, at most one of rateButton and modifyRatingButton is
				// non-null, so only one of the two blocks below wires the first box to the rating
				// button in both directions.
				if (i == 0) {
					if (rateButton != null) {
						setter.setNextFocusUpLeft(rateButton);
						rateButton.setNextFocusDown(setter.getUsedComponent());
						rateButton.setNextFocusRight(setter.getUsedComponent());
					}
					
					if (modifyRatingButton != null) {
						setter.setNextFocusUpLeft(modifyRatingButton);
						modifyRatingButton.setNextFocusDown(setter.getUsedComponent());
						modifyRatingButton.setNextFocusRight(setter.getUsedComponent());
					}
				}
				
				// The last box has Down and Right disabled, so the D-pad stops at the end of the
				// list.
				if (i == (rateSize - 1))
					setter.DisableNextFocusDownRight();
			}

			try {
				Thread.sleep(1000);
			}
			catch (InterruptedException e) {}

			repaint();
		}
		
		// A 1x1 borderless button is appended as the last component on each call.
		Button anchor = new Button();
		
		anchor.setPreferredW(1);
		anchor.setPreferredH(1);
		UIResources.ClearBorder(anchor);

		addComponent(anchor);
		repaint();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public void LocationChanged(String newLocationId, String newLocationName) {}

	/** 
	 * {@inheritDoc}
	 */
	public void CinemaChanged(String sameLocationId, String sameLocationName, String newCinemaId, String newCinemaName) {}
	
	/**
	 * 顯示點評分數。
	 * 
	 * @param result 返回的點評數據。
	 * @param userRate 用戶的分數。
	 */
	public void setRatingMovie(RatingMovieResult result, String userRate) {
		// Each label exists only when the loaded detail had a movie rating or a rating count.
		if (ratingLabel != null)
			ratingLabel.setText(result.get_strMovieRating());
		// Each label exists only when the loaded detail had a movie rating or a rating count.
		if (ratingCountLabel != null)
			ratingCountLabel.setText(result.get_strRatingCount() + "人评分");
		// The cached MovieDetail is updated as well as the labels, so a later RefreshPage from the
		// same data shows the new values.
		movieDetail.set_strUserRating(userRate);
		movieDetail.set_strMovieRating(result.get_strMovieRating());
		movieDetail.set_strRatingCount(result.get_strRatingCount());
		showUserRating(userRate);
		
		repaint();
	}

	/**
	 * 呈顯點評按钮或點評後，包含點評結果的容器。
	 * 
	 * @param userRate 用戶的分數。
	 */
	private void showUserRating(String userRate) {
		// Nothing happens unless RefreshPage has already created the container. The row is rebuilt
		// from scratch on every call.
		if (userRatingContainer != null) {
			userRatingContainer.removeAll();

			Component downLink = null;
			
			// Before the old button is dropped, its Down link is saved. Once the review list
			// exists, that link is the first review box, and the new button is relinked to it
			// below.
			if (rateButton != null)
				downLink = rateButton.getNextFocusDown();
			if (modifyRatingButton != null)
				downLink = modifyRatingButton.getNextFocusDown();
			
			rateButton = null;
			modifyRatingButton = null;
			
			Font infoFont = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_SMALL);
			
			// A null userRate means the user has not rated yet, so 我要点评 is shown. Any other value
			// shows the score, the stars and 修改.
			if (userRate == null) {
				rateButton = new Button("我要点评");
				UIResources.SetButtonStyle(rateButton);
				// The width is scaled from 150 at the reference width, multiplying before dividing
				// to keep integer precision. With WIDTH_SCREEN 240 and WIDTH_DISPLAY 360 this
				// gives 150 * 240 / 360 = 100.
				rateButton.setPreferredW(150 * UIResources.WIDTH_SCREEN / UIResources.WIDTH_DISPLAY);
				rateButton.setPreferredH(UIResources.HEIGHT_BUTTON);
				
				// On wide screens Up and Left point at the button itself. On narrow screens, once
				// the header exists, the poster and detail buttons point down to this button, and
				// it points back to whichever one infoRow.contains(infoPanel) selects.
				if (!narrowScreen) {
					rateButton.setNextFocusLeft(rateButton);
					rateButton.setNextFocusUp(rateButton);
				}
				else if (infoRow != null && coverContainer != null && infoPanel != null) {
					posterButton.setNextFocusDown(rateButton);
					posterButton.setNextFocusRight(rateButton);
					detailButton.setNextFocusDown(rateButton);
					detailButton.setNextFocusRight(rateButton);
					
					if (infoRow.contains(infoPanel)) {
						rateButton.setNextFocusLeft(posterButton);
						rateButton.setNextFocusUp(posterButton);
					}
					else {
						rateButton.setNextFocusLeft(detailButton);
						rateButton.setNextFocusUp(detailButton);
					}
				}
				
				if (downLink != null) {
					downLink.setNextFocusUp(rateButton);
					downLink.setNextFocusLeft(rateButton);
					rateButton.setNextFocusDown(downLink);
					rateButton.setNextFocusRight(downLink);
				}
				
				UIResources.SetButtonMargin(rateButton, Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				rateButton.addActionListener(ratingActionListener);
				userRatingContainer.addComponent(rateButton);
			} else {
				Container ratingAndStarContianer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
				userRatingContainer.addComponent(ratingAndStarContianer);
				
				Container ratingContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
				ratingAndStarContianer.addComponent(ratingContainer);
				
				Label ratingTitleLabel = new Label("你的评分:");
				ratingTitleLabel.getStyle().setFgColor(UIResources.COLOR_WHITE);
				ratingTitleLabel.getStyle().setFont(infoFont);
				ratingContainer.addComponent(ratingTitleLabel);
				
				Label ratingLabel = new Label(userRate);
				ratingLabel.getStyle().setFgColor(UIResources.COLOR_ORANGE);
				ratingLabel.getStyle().setFont(infoFont);
				ratingContainer.addComponent(ratingLabel);

				// The width left over for the stars is the screen minus 12 and minus the scaled
				// button width. With WIDTH_SCREEN 240 and WIDTH_DISPLAY 360: 240 - 12 - 24000/360
				// = 240 - 12 - 66 = 162, so the stars are 162 wide and 16 high.
				int maxW = UIResources.WIDTH_SCREEN - 12 - 100 * UIResources.WIDTH_SCREEN / UIResources.WIDTH_DISPLAY;
				RatingStars starRating = new RatingStars(false);
				starRating.setPreferredW(maxW);
				starRating.setPreferredH(maxW / 10);
				starRating.SetPoint(userRate);
				ratingAndStarContianer.addComponent(starRating);

				Container buttonContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
				userRatingContainer.addComponent(buttonContainer);

				modifyRatingButton = new Button("修改");
				UIResources.SetButtonStyle(modifyRatingButton);
				modifyRatingButton.setPreferredW(100 * UIResources.WIDTH_SCREEN / UIResources.WIDTH_DISPLAY);
				modifyRatingButton.setPreferredH(UIResources.HEIGHT_BUTTON);

				// The focus wiring matches the 我要点评 branch, with 修改 as the target.
				if (!narrowScreen) {
					modifyRatingButton.setNextFocusUp(modifyRatingButton);
					modifyRatingButton.setNextFocusLeft(modifyRatingButton);
				}
				else if (infoRow != null && coverContainer != null && infoPanel != null) {
					posterButton.setNextFocusDown(modifyRatingButton);
					posterButton.setNextFocusRight(modifyRatingButton);
					detailButton.setNextFocusDown(modifyRatingButton);
					detailButton.setNextFocusRight(modifyRatingButton);
					
					if (infoRow.contains(infoPanel)) {
						modifyRatingButton.setNextFocusLeft(posterButton);
						modifyRatingButton.setNextFocusUp(posterButton);
					}
					else {
						modifyRatingButton.setNextFocusLeft(detailButton);
						modifyRatingButton.setNextFocusUp(detailButton);
					}
				}

				if (downLink != null){
					downLink.setNextFocusUp(modifyRatingButton);
					downLink.setNextFocusLeft(modifyRatingButton);
					modifyRatingButton.setNextFocusDown(downLink);
					modifyRatingButton.setNextFocusRight(downLink);
				}
				
				// The left margin pushes the button to the right edge: screen width - 12 - star
				// column width - button width. The top margin aligns the button's bottom with the
				// bottom of the star column.
				UIResources.SetButtonMargin(modifyRatingButton, Component.LEFT, UIResources.WIDTH_SCREEN - 12 - ratingAndStarContianer.getPreferredW() - modifyRatingButton.getPreferredW());
				UIResources.SetButtonMargin(modifyRatingButton, Component.TOP, ratingAndStarContianer.getPreferredH() - UIResources.HEIGHT_BUTTON);
				
				modifyRatingButton.addActionListener(ratingActionListener);
				buttonContainer.addComponent(modifyRatingButton);
			}
		}
		
		repaint();
	}

	/**
	 * These package-level getters give other classes in this package access to the page's private
	 * state. The page instance is passed explicitly.
	 */
	static Command getQueryCommand(MovieDetailPage page) {
		return page.queryCommand;
	}

	static CommonPage getCallerPage(MovieDetailPage page) {
		return page.callerPage;
	}

	static MovieDetail getMovieDetail(MovieDetailPage page) {
		return page.movieDetail;
	}

	static MovieDetailPage.MovieDetailPageInfo getInfo(MovieDetailPage page) {
		return page.info;
	}

	static NetworkImageLabel getCoverImage(MovieDetailPage page) {
		return page.coverImage;
	}

	static Container getInfoRow(MovieDetailPage page) {
		return page.infoRow;
	}

	static Container getCoverContainer(MovieDetailPage page) {
		return page.coverContainer;
	}

	static Container getInfoPanel(MovieDetailPage page) {
		return page.infoPanel;
	}

	static Container getDetailButtonRow(MovieDetailPage page) {
		return page.detailButtonRow;
	}

	static Button getPosterButton(MovieDetailPage page) {
		return page.posterButton;
	}

	static Button getDetailButton(MovieDetailPage page) {
		return page.detailButton;
	}

	static Button getFocusAnchorButton(MovieDetailPage page) {
		return page.focusAnchorButton;
	}

	static Button getRateButton(MovieDetailPage page) {
		return page.rateButton;
	}

	static Button getModifyRatingButton(MovieDetailPage page) {
		return page.modifyRatingButton;
	}

/**
 * 影片详细信息页面初始化区域的信息。
 */
public static class MovieDetailPageInfo {
	/** 影片Id。 */
	private String movieId = null;
	/** 影片名。 */
	private String movieName = null;
	
	/**
	 * 构造器。
	 */
	public MovieDetailPageInfo(String aMovieId, String aMovieName) {
		movieId = aMovieId;
		movieName = aMovieName;
	}
	
	/**
	 * 若目标等于本区域，返回true，否则返回false。
	 * @param info 作为目标的对象。
	 * @return 比对结果。
	 */
	public boolean IsEquals(MovieDetailPage.MovieDetailPageInfo info) {
		// The two are equal only when both id and name match under CommonFunctions.IsEquals; a
		// null argument is never equal.
		if (info == null)
			return false;
		
		return CommonFunctions.IsEquals(movieId, info.movieId) && CommonFunctions.IsEquals(movieName, info.movieName);
	}

	static String getMovieId(MovieDetailPage.MovieDetailPageInfo info) {
		return info.movieId;
	}

	static String getMovieName(MovieDetailPage.MovieDetailPageInfo info) {
		return info.movieName;
	}
}
}
