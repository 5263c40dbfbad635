/*
 * Shows a settings screen where the user can sign in to an account, sign out, pick a default
 * cinema and clear every cached page and image. One shared instance is built on first show and
 * then reused. updateSignState swaps the top container between the sign-in fields and the
 * signed-in summary, and the cinema and cache buttons stay below it. Button and command events go
 * to separate listener objects, which reach the page's private state only through the
 * package-level static helpers. Unbinding and cinema changes set needRefresh, which later decides
 * whether a HomePage behind this page keeps its cache-cleared mark.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.components.MessageBox;
import com.dravenix.connect.Cookie;
import com.dravenix.connect.DataParser;
import com.dravenix.connect.ImageCache;
import com.dravenix.data.SignInResult;
import com.dravenix.utils.RecordData;
import com.dravenix.utils.StaticStrings;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;

/**
 * The setting page
 */
public class SettingsPage extends CommonPage {

	
	/**
	 * RefreshPage sets this to whether a sign-in attempt changed the sign-in state, and
	 * unbindAccount sets it to true.
	 */
	public static boolean s_fSignStateChanged = false;

	/**
	 * Single shared page, built lazily by show(); the static cache helpers treat null as nothing
	 * to report or clear.
	 */
	private static SettingsPage instance = null;

	/**
	 * Holds the sign-in widgets and is emptied and refilled on each updateSignState call. It is
	 * added first, so it sits above the cinema and cache buttons.
	 */
	private Container container = null;
	private HintTextArea userNameField = null;
	private HintTextArea passwordField = null;
	private Button bindButton = null;
	private Label bindingTitleLabel = null;
	private Label userNameLabel = null;
	private Button unbindButton = null;
	private Button cinemaButton = null;
	private Button cacheButton = null;
	
	/**
	 * Result of the last sign-in request; its size counts toward the cache total, and ClearData
	 * drops it.
	 */
	private SignInResult signInResult = null;
	
	/**
	 * True once this visit has unbound the account or changed the cinema; show() resets it to
	 * false on every display.
	 */
	private boolean needRefresh = false;

	@Override
	protected void onShow() {
		super.onShow();
		if (cacheButton != null) {
			// total size of all page caches and the image cache
			long lSize = ChinaLocationsPage.GetCacheSize() + CinemaDetailPage.GetCacheSize()
					+ CinemaMovieShowtimesPage.GetCacheSize() + CommingMoviesPage.GetCacheSize()
					+ HomePage.GetCacheSize() + LocationCinemasPage.GetCacheSize()
					+ LocationMovieShowtimesPage.GetCacheSize() + MovieDetailPage.GetCacheSize()
					+ RatingMoviePage.GetCacheSize() + GetCacheSize() + ShowtimeDetailPage.GetCacheSize()
					+ ImageCache.GetSize();
			String sSize;
			// Sizes are shown in decimal units, rounded up. For example, 1500 bytes gives
			// 1500/1000 + 1 = "2k", 2000 gives exactly "2k", and 2,500,000 gives 2 + 1 = "3m".
			// Zero is the only case labelled "0K".
			if (lSize == 0) {
				sSize = "0K";
			} else if (lSize < 1000000) {
				sSize = (lSize / 1000 + (lSize % 1000 == 0 ? 0 : 1)) + "k";
			} else {
				sSize = (lSize / 1000000 + (lSize % 1000000 == 0 ? 0 : 1)) + "m";
			}
			cacheButton.setText(StaticStrings.setting_clearData + "( " + sSize + " )");
		}
		// Clears focus so the page opens with nothing focused.
		instance.setFocused(null);
	}

	public SettingsPage(MIDlet midlet) {
		super(midlet);

		InitCommand(0);
		
		// Removes the settings command from the inherited set, so the menu offers no entry that
		// leads to this same page.
		removeCommand(settingCommand);
		super.setLoadingString(StaticStrings.setting_signing);
		// commandListener and actionListener are instance field initializers, which Java runs
		// after super(midlet) returns and before this body. Both are therefore already set here
		// and at each addActionListener call.
		addCommandListener(commandListener);
		this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		container = new Container(new BoxLayout(BoxLayout.Y_AXIS));
		addComponent(container);

		//default cinema
		cinemaButton = new Button(StaticStrings.setting_defaultCinema);
		UIResources.SetButtonStyle(cinemaButton, true);
		UIResources.SetButtonMargin(cinemaButton, Component.TOP, UIResources.MARGIN_COMPONENT_TOP << 1);
		UIResources.SetButtonMargin(cinemaButton, Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		UIResources.SetButtonMargin(cinemaButton, Component.RIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		// Preferred width leaves 6 pixels on each side; with a 240-pixel screen the button asks
		// for 228.
		cinemaButton.setPreferredW(UIResources.WIDTH_SCREEN - 6*2);
		cinemaButton.setPreferredH(UIResources.HEIGHT_BUTTON);
		cinemaButton.addActionListener(actionListener);
		addComponent(cinemaButton);
		
		// Fills the container according to the global sign-in flag. cinemaButton already exists
		// here, so this call sets its enabled state and text. cacheButton is still null and gets
		// its label in onShow.
		updateSignState(SYS_IS_SIGNIN);

		cacheButton = new Button();
		UIResources.SetButtonStyle(cacheButton);
		UIResources.SetButtonMargin(cacheButton, Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
		UIResources.SetButtonMargin(cacheButton, Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		UIResources.SetButtonMargin(cacheButton, Component.RIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		cacheButton.setPreferredW(UIResources.WIDTH_SCREEN - 6*2);
		cacheButton.setPreferredH(UIResources.HEIGHT_BUTTON);
		cacheButton.addActionListener(actionListener);
		addComponent(cacheButton);
	}

	/**
	 * Reuses the single instance, points it at the new previous page and clears needRefresh, so
	 * only changes made during this visit count.
	 */
	public static void show(CommonPage previous) {
		if (instance == null) {
			instance = new SettingsPage(MainMIDlet.mainMIDlet);
		}
		instance.SetPreviousPage(previous);
		instance.needRefresh = false;
		instance.show();
	}
	
	public static void ClearCache() {
		if(null != instance)
		{
			instance.ClearData();
		}
	}
	
	/**
	 * Reports only the size of the stored sign-in result. It is 0 when the page was never built or
	 * when no sign-in has happened since the last ClearData.
	 */
	public static long GetCacheSize() {
		if (null == instance) {
			return 0;
		}
		
		long lSize = 0;
		if (null != instance.signInResult) {
			lSize += instance.signInResult.get_longSize();
		}
		
		return lSize;
	}
	
	@Override
	protected void RemoveDynamicControls() {
	}

	@Override
	protected boolean GetNetworkData() {
		// Sends the typed user name and password. A JSON parse failure is treated like a missing
		// result, so false is returned in both cases.
		try {
			signInResult = DataParser.GetSignInResult(userNameField.getText(),
					passwordField.getText());
		} catch (JSONException e) {
			signInResult = null;
		}
		if (signInResult == null) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void RefreshPage() {
		// XOR marks a change only when the new status differs from the old global flag: old false
		// and new true gives true, while old true and new true gives false. The global flag is
		// then updated, and credentials are stored only on success.
		boolean fStatus = signInResult.get_fStatus();
		//flag sign state changed
		s_fSignStateChanged = fStatus ^ SYS_IS_SIGNIN;
		SYS_IS_SIGNIN = fStatus;
		if (fStatus) {
			updateSignState(true);
			userNameLabel.setText(userNameField.getText());
			RecordData.setRecord(userNameField.getText(), RecordData.ID_USERNAME);
			RecordData.setRecord(passwordField.getText(), RecordData.ID_PASSWORD);
		} else {
			MessageBox.show(StaticStrings.setting_signErrorInfo, "确定", null);
			// On failure the page is shown again after the message box, with the entered text
			// still in the fields.
			show();
		}
	}

	@Override
	protected boolean CheckParamIsError() {
		return false;
	}

	@Override
	protected boolean CheckDataIsNull() {
		return true;
	}

	protected boolean Reset(Object param) {
		return false;
	}

	@Override
	protected boolean IsNeedReloadData(Object param) {
		return false;
	}

	@Override
	protected void ClearData() {
		signInResult = null;
	}

	@Override
	protected void ReloadData() {
	}

	private ActionListener actionListener = new SettingsButtonListener(this);

	/**
	 * Widgets are created once and reused, so labels, fields and buttons keep the same objects
	 * across sign-in and sign-out; only the container's contents change.
	 */
	private void updateSignState(boolean isSignIn) {
		container.removeAll();
		super.repaint();
		if (isSignIn) {
			if (bindingTitleLabel == null) {
				bindingTitleLabel = new Label(StaticStrings.setting_bindingTitle);
				bindingTitleLabel.getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				bindingTitleLabel.getStyle().setFgColor(UIResources.COLOR_WHITE);
			}
			container.addComponent(bindingTitleLabel);

			if (userNameLabel == null) {
				userNameLabel = new Label(RecordData.getUserName());
				userNameLabel.getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				userNameLabel.getStyle().setFgColor(UIResources.COLOR_WHITE);
			}
			container.addComponent(userNameLabel);
			
			if (unbindButton == null) {
				unbindButton = new Button(StaticStrings.setting_unbinding);
				UIResources.SetButtonStyle(unbindButton);
				UIResources.SetButtonMargin(unbindButton, Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
				UIResources.SetButtonMargin(unbindButton, Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				// The large right margin keeps the button on the left half of the screen; it asks
				// for half the screen width less 6.
				UIResources.SetButtonMargin(unbindButton, Component.RIGHT, UIResources.WIDTH_SCREEN/2);
				unbindButton.setPreferredW(UIResources.WIDTH_SCREEN/2 - 6);
				unbindButton.setPreferredH(UIResources.HEIGHT_BUTTON);
				unbindButton.addActionListener(actionListener);
			}
			container.addComponent(unbindButton);
			super.repaint();
			if (cinemaButton != null) {
				cinemaButton.setEnabled(true);
				String cinemaName = RecordData.getCinemaName();
				// Falls back to the default caption when no cinema name has been stored.
				cinemaButton.setText(cinemaName == null ? StaticStrings.setting_defaultCinema : cinemaName);
			}

			super.repaint();
		} else {
			if (userNameField == null) {
				userNameField = new HintTextArea(this, StaticStrings.setting_userDefault, TextArea.ANY);
				userNameField.setValue(RecordData.getUserName());
			}
			container.addComponent(userNameField);

			if (passwordField == null) {
				passwordField = new HintTextArea(this, StaticStrings.setting_passDefault, TextArea.PASSWORD);
				passwordField.setValue(RecordData.getPassword());
			}
			container.addComponent(passwordField);

			// Both fields are emptied every time the signed-out view is built, including right
			// after first creation.
			userNameField.setValue((String) null);
			passwordField.setValue((String) null);
			if (bindButton == null) {
				bindButton = new Button(StaticStrings.setting_binding);
				UIResources.SetButtonStyle(bindButton);
				UIResources.SetButtonMargin(bindButton, Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
				UIResources.SetButtonMargin(bindButton, Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
				// A right margin of two thirds of the screen keeps the bind button in the left
				// third; its width is a third of the screen less 6.
				UIResources.SetButtonMargin(bindButton, Component.RIGHT, UIResources.WIDTH_SCREEN*2/3);
				bindButton.setPreferredW(UIResources.WIDTH_SCREEN/3 - 6);
				bindButton.setPreferredH(UIResources.HEIGHT_BUTTON);
				bindButton.addActionListener(actionListener);
			}
			container.addComponent(bindButton);

			if (cinemaButton!= null) {
				// The cinema choice is unavailable while signed out, and its caption returns to
				// the default.
				cinemaButton.setEnabled(false);
				cinemaButton.setText(StaticStrings.setting_defaultCinema);
			}
			super.repaint();
		}

		super.repaint();
	}

	// use static functions to access members for inner listener
	static boolean isNeedRefresh(SettingsPage page) {
		return page.needRefresh;
	}
	
	static Command getBackCommand(SettingsPage page) {
		return page.backCommand;
	}
	
	static Button getBindButton(SettingsPage page) {
		return page.bindButton;
	}
	
	static CommonPage peekPreviousPage(SettingsPage page) {
		return page.previousPage;
	}

	static void tryBind(SettingsPage page) {
		// A field still showing its hint counts as empty. Both fields must hold typed text before
		// the inherited RefreshData is invoked; otherwise a message is shown and the page
		// redisplayed.
		if (HintTextArea.isShowingHint(page.userNameField)
				|| HintTextArea.isShowingHint(page.passwordField)) {
			MessageBox.show(StaticStrings.setting_userPassNullHint, "确定", null);
			page.show();
		} else {
			page.RefreshData();
			page.repaint();
		}
	}

	static Button getUnbindButton(SettingsPage page) {
		return page.unbindButton;
	}
	
	static Button getCinemaButton(SettingsPage page) {
		return page.cinemaButton;
	}
	
	static Button getCacheButton(SettingsPage page) {
		return page.cacheButton;
	}
	
	static void openLocationCinemas(SettingsPage page) {
		// A stored location is used first. Each missing value falls back to its global default
		// separately, so a stored id can pair with the default name.
		String locationId = RecordData.getLocationId();
		String locationName = RecordData.getLocationName();
		LocationCinemasPage.LocaltionCinemasPageInfo info = LocationCinemasPage.newInfo(
				locationId == null ? SYS_LOCATIONID : locationId,
				locationName == null ? SYS_LOCATIONNAME : locationName);
		LocationCinemasPage.show(page, info);
	}
	
	
	
	static void unbindAccount(SettingsPage page) {
		// Only the ID_OK answer proceeds; any other answer just repaints.
		if (MessageBox.show(StaticStrings.setting_unbindingHint, "取消", "确定") == MessageBox.ID_OK) {
			SYS_IS_SIGNIN = false;
			s_fSignStateChanged = true;
			
			// The flags are set before the rebuild so that updateSignState shows the signed-out
			// fields. After that, all stored account, location, cinema and exit-location records
			// and the cookies are erased.
			page.updateSignState(SYS_IS_SIGNIN);
			RecordData.setRecord(null, RecordData.ID_USERNAME);
			RecordData.setRecord(null, RecordData.ID_PASSWORD);
			RecordData.setRecord(null, RecordData.ID_LOCATIONID);
			RecordData.setRecord(null, RecordData.ID_LOCATIONNAME);
			RecordData.setRecord(null, RecordData.ID_CINEMAID);
			RecordData.setRecord(null, RecordData.ID_CINEMANAME);
			RecordData.setRecord(null, RecordData.ID_EXITLOCATIONID);
			RecordData.setRecord(null, RecordData.ID_EXITLOCATIONNAME);
			Cookie.ClearCookie();
			page.needRefresh = true;
			// Relies on previousPage being non-null; when it is the HomePage, its cache-cleared
			// mark is reset to false.
			Class previousClass = page.previousPage.getClass();
			if (homePageClass == null) {
				try {
					// The HomePage class is resolved once and kept in the static field. A failed
					// lookup is rethrown as the unchecked NoClassDefFoundError.
					homePageClass = Class.forName("com.dravenix.pages.HomePage");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			if (previousClass == homePageClass) {
				page.previousPage.isCacheCleared = false;
			}
		}
		page.repaint();
	}
	
	static void confirmClearCache(SettingsPage page) {
		if (MessageBox.show(StaticStrings.setting_waringForCache, "取消", "确定") == MessageBox.ID_OK) {
			// Clears every page cache, this page's sign-in result and the image cache, then asks
			// the VM to collect garbage.
			HomePage.ClearCache();
			ChinaLocationsPage.ClearCache();
			CinemaDetailPage.ClearCache();
			CinemaMovieShowtimesPage.ClearCache();
			CommingMoviesPage.ClearCache();
			LocationCinemasPage.ClearCache();
			LocationMovieShowtimesPage.ClearCache();
			MovieDetailPage.ClearCache();
			RatingMoviePage.ClearCache();
			SettingsPage.ClearCache();
			ShowtimeDetailPage.ClearCache();
			ImageCache.clear();
			System.gc();
			MessageBox.show(StaticStrings.setting_cacheCleared, "确定", null);
			page.show();
			// Marks each page back along the previous-page chain as cache-cleared, stopping at a
			// null link.
			CommonPage cp = page.previousPage;
			while (cp != null) {
				cp.isCacheCleared = true;
				cp = cp.GetPreviousPage();
			}
			// Must run after the chain walk. If this visit unbound the account or changed the
			// cinema, a HomePage directly behind this page has its mark reset to false, overriding
			// the walk.
			if (page.needRefresh) {
				Class previousClass = page.previousPage.getClass();
				if (homePageClass == null) {
					try {
						homePageClass = Class.forName("com.dravenix.pages.HomePage");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				if (previousClass == homePageClass) {
					page.previousPage.isCacheCleared = false;
				}
			}
		}
	}

	public void LocationChanged(String locationId, String locationName) {
		//do nothing.
	}
	
	/**
	 * Stores the chosen location and cinema, shows the cinema name on the button and raises
	 * needRefresh. As in unbindAccount, a HomePage directly behind this page has its cache-cleared
	 * mark reset.
	 */
	public void CinemaChanged(String locationId, String locationName, String cinemaId, String cinemaName) {
		RecordData.setRecord(locationId, RecordData.ID_LOCATIONID);
		RecordData.setRecord(locationName, RecordData.ID_LOCATIONNAME);
		RecordData.setRecord(cinemaId, RecordData.ID_CINEMAID);
		RecordData.setRecord(cinemaName, RecordData.ID_CINEMANAME);
		cinemaButton.setText(cinemaName);
		needRefresh = true;
		Class previousClass = previousPage.getClass();
		if (homePageClass == null) {
			try {
				homePageClass = Class.forName("com.dravenix.pages.HomePage");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		if (previousClass == homePageClass) {
			previousPage.isCacheCleared = false;
		}
	}

	// HomePage class, looked up by name on first use
	static Class homePageClass;

	private ActionListener commandListener = new SettingsCommandListener(this);
}
