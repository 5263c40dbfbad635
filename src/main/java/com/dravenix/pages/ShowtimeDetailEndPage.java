/*
 * Shows a fixed page with a greeting label, a read-only text block summarizing one showtime, and a
 * button whose clicks go to a HomeNavigationListener. One shared instance is built on the first
 * show with the given info. Later shows pass new info to Reset, which rebuilds the title and text
 * only when ShowtimeDetailEndPageInfo.IsEquals reports a difference. The page loads nothing from
 * the network: its data hooks return fixed values or do nothing. The nested info class carries the
 * showtime detail, title and subtitle and defines the equality used for that check.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.data.ShowtimeDetail;
import com.dravenix.utils.CommonFunctions;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionListener;

import java.util.Calendar;

import javax.microedition.midlet.MIDlet;

/**
 * Showtime detail page, only show the showtime info.
 */
public class ShowtimeDetailEndPage extends CommonPage {

	/**
	 * Single shared page; show() constructs it on the first call and resets it on later calls.
	 */
	private static ShowtimeDetailEndPage instance = null;
	
	private Label thanksLabel = null;
	private TextArea infoArea = null;
	private Button allMoviesButton = null;
	/**
	 * Info currently displayed. buildInfoText reads it, so it must be assigned before the text is
	 * built.
	 */
	private ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo info = null;

	public ShowtimeDetailEndPage(MIDlet midlet, ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo param) {
		super(midlet);

		InitCommand(0);
		
		// Assigned before setTitle and buildInfoText, both of which read it.
		info = param;
		
		setTitle(ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getTitle(info));

		thanksLabel = new Label("祝观影愉快！");
		thanksLabel.setPreferredW(UIResources.WIDTH_SCREEN);
		thanksLabel.setPreferredH(UIResources.HEIGHT_LABEL);
		thanksLabel.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
		thanksLabel.getStyle().setAlignment(Component.CENTER);
		thanksLabel.getStyle().setFgColor(UIResources.COLOR_ORANGE);
		thanksLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, UIResources.SIZE_LARGE));
		addComponent(thanksLabel);
		
		Container container = new Container();
		container.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
		container.getStyle().setBgImage(UIResources.IMAGE_SHOWTIMEDETAIL_BG);
		// Top margin is double the usual component gap; the left and right margins are 6 pixels
		// each.
		container.getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP << 1, 0,
				6, 6);
		infoArea = new TextArea(buildInfoText());
		infoArea.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
		infoArea.getStyle().setMargin(Component.BOTTOM, UIResources.MARGIN_COMPONENT_TOP);
		// Not editable and disabled, so the text block only displays the summary.
		infoArea.setEditable(false);
		infoArea.setEnabled(false);
		infoArea.getStyle().setAlignment(Component.CENTER);
		container.addComponent(infoArea);
		addComponent(container);
		
		allMoviesButton = new Button("全部影片");
		allMoviesButton.setPreferredW(UIResources.WIDTH_SCREEN - 6 * 2);
		allMoviesButton.setPreferredH(UIResources.HEIGHT_BUTTON);
		// actionListener is a field initializer, so it is already set when the constructor body
		// runs.
		allMoviesButton.addActionListener(actionListener);
		UIResources.SetButtonStyle(allMoviesButton);
		UIResources.SetButtonMargin(allMoviesButton, Component.TOP, UIResources.MARGIN_COMPONENT_TOP << 1);
		UIResources.SetButtonMargin(allMoviesButton, Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		UIResources.SetButtonMargin(allMoviesButton, Component.RIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		addComponent(allMoviesButton);
	}
	
	/**
	 * The first call uses info to build the page; later calls go through Reset, which keeps the
	 * current text when the info is equal. Focus is cleared after showing.
	 */
	public static void show(CommonPage previous, ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo info) {
		if (instance == null) {
			instance = new ShowtimeDetailEndPage(MainMIDlet.mainMIDlet, info);
		} else {
			instance.Reset(info);
		}
		instance.SetPreviousPage(previous);				
		instance.show();
		instance.setFocused(null);
	}

	public static ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo newInfo(ShowtimeDetail detail, String title, String subtitle) {
		return new ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo(detail, title, subtitle);
	}
	
	@Override
	protected boolean Reset(Object param) {
		// Stores the new info before rebuilding the text, since buildInfoText reads this.info.
		// Always returns false.
		ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo info = (ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo) param;
		if (IsNeedReloadData(info)) {
			this.info = info;
			setTitle(ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getTitle(info));
			infoArea.setText(buildInfoText());
			this.repaint();
		}
		
		return false;
	}

	@Override
	protected boolean IsNeedReloadData(Object param) {
		ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo pInfo = (ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo) param;
		
		// A reload is needed whenever the stored info differs from the given one. This includes a
		// null argument, because IsEquals returns false for null.
		if (info.IsEquals(pInfo)) {
			return false;
		}
		return true;
	}

	@Override
	protected void RemoveDynamicControls() {
	}

	@Override
	protected boolean GetNetworkData() {
		return false;
	}

	@Override
	protected void RefreshPage() {
	}

	@Override
	protected boolean CheckParamIsError() {
		return false;
	}

	@Override
	protected boolean CheckDataIsNull() {
		return false;
	}

	@Override
	protected void ClearData() {
	}

	@Override
	protected void ReloadData() {
	}

	private ActionListener actionListener = new HomeNavigationListener(this);
	
	/**
	 * Missing fields become empty strings. Date-time, title, subtitle and office are separated by
	 * spaces, while version, duration and language run together. A duration of "120" becomes
	 * "(120分钟)", a price of "45" becomes "票价:45", and an empty price is left out. The info's
	 * detail must be non-null.
	 */
	private String buildInfoText() {
		String title;
		String subtitle;
		String office;
		String version;
		String duration;
		String language;
		String sPrice;
		
		Calendar cal = ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getDetail(info).get_calDateTime();
		String infoDateTime = cal == null ? "" : CommonFunctions.FormatCalendar(cal);
		String infoTitle = (title = ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getTitle(info)) == null ? "" : title;
		String infoSubtitle = (subtitle = ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getSubtitle(info)) == null ? "" : subtitle;
		String infoOffice = (office = ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getDetail(info).get_strFilmOffice()) == null ? "" : office;
		String infoVersion = (version = ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getDetail(info).get_strVersion()) == null ? "" : version;
		String infoDuration = (duration = ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getDetail(info).get_strDurationTime()) == null ? "" : ("("+duration+"分钟)");
		String infoLanguage = (language = ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getDetail(info).get_strLanguage()) == null ? "" : language;
		String infoPrice = (sPrice = ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo.getDetail(info).get_strPrice()) == null || sPrice.length() == 0 ? "" : "票价:"+sPrice;

		return new StringBuffer().append(infoDateTime).append(" ")
				.append(infoTitle).append(" ").append(infoSubtitle).append(" ").append(infoOffice).append(" ")
				.append(infoVersion).append(infoDuration).append(infoLanguage).append(" ").append(infoPrice).toString();
	}

	public void LocationChanged(String locationId, String locationName) {
		//do nothing.
	}
	
	public void CinemaChanged(String locationId, String locationName, String cinemaId, String cinemaName) {
		//do nothing.
	}

/**
 * The class is used to carry parameters for detail page to show.
 */
public static class ShowtimeDetailEndPageInfo {

	private ShowtimeDetail detail = null;
	private String title = null;
	private String subtitle = null;

	public ShowtimeDetailEndPageInfo(ShowtimeDetail detail, String title, String subtitle) {
		this.detail = detail;
		this.title = title;
		this.subtitle = subtitle;
	}

	/**
	 * A null pInfo is never equal, and titles and subtitles must match. Two null details are then
	 * equal and a single null detail is not; two details are compared only on date-time, price,
	 * language, version, duration and film office.
	 */
	public boolean IsEquals(ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo pInfo) {
		if (pInfo == null) {
			return false;
		}
		if (!CommonFunctions.IsEquals(title, pInfo.title)) {
			return false;
		}
		if (!CommonFunctions.IsEquals(subtitle, pInfo.subtitle)) {
			return false;
		}
		if (detail == null && pInfo.detail == null) {
			return true;
		}
		if (detail == null && pInfo.detail != null) {
			return false;
		}
		if (detail != null && pInfo.detail == null) {
			return false;
		}
		
		if (CommonFunctions.IsEquals(detail.get_calDateTime(), pInfo.detail.get_calDateTime())
				&& CommonFunctions.IsEquals(detail.get_strPrice(), pInfo.detail.get_strPrice())
				&& CommonFunctions.IsEquals(detail.get_strLanguage(), pInfo.detail.get_strLanguage())
				&& CommonFunctions.IsEquals(detail.get_strVersion(), pInfo.detail.get_strVersion())
				&& CommonFunctions.IsEquals(detail.get_strDurationTime(), pInfo.detail.get_strDurationTime())
				&& CommonFunctions.IsEquals(detail.get_strFilmOffice(), pInfo.detail.get_strFilmOffice()))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Static accessors let the outer page read the private fields.
	 */
	static String getTitle(ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo info) {
		return info.title;
	}
	
	static ShowtimeDetail getDetail(ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo info) {
		return info.detail;
	}
	
	static String getSubtitle(ShowtimeDetailEndPage.ShowtimeDetailEndPageInfo info) {
		return info.subtitle;
	}
}
}
