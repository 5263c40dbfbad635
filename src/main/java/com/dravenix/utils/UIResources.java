/*
 * Holds the shared look of an LWUIT interface: colours, transparency levels, images loaded from
 * the jar when the class is first initialized, and pixel sizes. Most sizes are mutable statics
 * that start as fixed defaults and are recomputed by initSize from the real screen size, scaled
 * against a 360x640 reference layout. initSize must therefore run before screens read those sizes.
 * The style helpers change a component's LWUIT Style objects in place and read the constants and
 * images at call time. getBundle supplies Chinese display text for command and weekday keys.
 */
package com.dravenix.utils;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

import java.util.Hashtable;

public class UIResources {
	/**
	 * Colours are 0xRRGGBB ints, the form LWUIT's setFgColor and setBgColor take.
	 */
	public static final int COLOR_WHITE = 0xffffff;
	public static final int COLOR_BLACK = 0x000000;
	public static final int COLOR_GRAY = 0xc0c0c0;
	public static final int COLOR_ORANGE = 0xff911a;
	public static final int COLOR_RED = 0xff0000;
	public static final int COLOR_LIGHTBLUE = 0x7999C0;	
	public static final int COLOR_BROWN = 0x3E2B04;
	/**
	 * Role constants point at palette entries, so changing one restyles every button or label that
	 * uses that role.
	 */
	public static final int COLOR_BUTTON_TEXT = UIResources.COLOR_BLACK;
	public static final int COLOR_LABEL_TEXT= UIResources.COLOR_WHITE;
	public static final int COLOR_DISABLED_TEXT =UIResources.COLOR_GRAY;
	public static final int COLOR_LABEL_TEXT_SPECIAL = COLOR_ORANGE;
	public static final int COLOR_FOCUS=COLOR_ORANGE;

	/**
	 * Values for setBgTransparency, from 0 (fully see-through) to 255 (solid); 100 leaves the fill
	 * partly see-through, as in the divider from getLineLabel.
	 */
	public static final int TRANSPARENCY_ZERO = 0;
	public static final int TRANSPARENCY_HALF = 100;
	public static final int TRANSPARENCY_OPAQUE = 255;
	
	/**
	 * Reference layout that design pixel values are drawn for; initSize multiplies by
	 * WIDTH_SCREEN/WIDTH_DISPLAY or HEIGHT_SCREEN/HEIGHT_DISPLAY, using integer division, so
	 * results truncate.
	 */
	public static final int WIDTH_DISPLAY = 360;
	public static final int HEIGHT_DISPLAY = 640;

	/**
	 * Real screen size and every non-final size below hold only defaults until initSize overwrites
	 * them.
	 */
	public static int WIDTH_SCREEN = 240;
	public static int HEIGHT_SCREEN = 320;
	public static int WIDTH_COVERIMAGE_HOMEPAGE = 187;
	public static int HEIGHT_COVERIMAGE_HOMEPAGE = 250;
	public static int WIDTH_COVERIMAGE_COMMINGMOVIESPAGE = 75;
	public static int HEIGHT_COVERIMAGE_COMMINGMOVIESPAGE = 100;
	public static int WIDTH_COVERIMAGE_MOVIEDETAILPAGE = 150;
	public static int HEIGHT_COVERIMAGE_MOVIEDETAILPAGE = 200;
	public static int WIDTH_COVERIMAGE_RATINGMOVIEPAGE = 105;
	public static int HEIGHT_COVERIMAGE_RATINGMOVIEPAGE = 139;
	public static int WIDTH_RATINGIMAGE_MOVIEDETAILPAGE = 48;
	public static int HEIGHT_RATINGIMAGE_MOVIEDETAILPAGE = 48;
	// 特殊资讯的 图片的 尺寸
	public static int WIDTH_SPECIALIMG = 35;
	public static int HEIGHT_SPECIALIMG = 35;
	public static int HEIGHT_BUTTON = 40;
	public static int HEIGHT_LABEL = 30;
	public static int HEIGHT_TREE_ROOTITEM = 50;
	public static int HEIGHT_TREE_CHILDITEM = 45;
	
	// 电影院所页 用于显示 文本信息，位图信息，收藏按钮 的尺寸
	public static int WIDTH_CINEMADETAIL_MYLINELABEL_TEXT = 70;
	public static int WIDTH_CINEMADETAIL_MYLINELABEL_DATA = 165;

	public static int WIDTH_USERRATINGBOX_NAME = 171;
	public static int WIDTH_USERRATINGBOX_MARK =  100;

	public static int HEIGHT_HOMEPAGE_LABEL = 25;
	public static int	WIDTH_HOMEPAGE_LABEL = 300;
	public static int	WIDTH_HOMEPAGE_NAMELABEL = 225;

	/**
	 * These are zero until initSize fills them from the Font.SIZE_* constants.
	 */
	public static int SIZE_LARGE = 0;
	public static int SIZE_MEDIUM = 0;
	public static int SIZE_SMALL = 0;
	
	// 圆角边框使用
	public static int RADIAN_W = 25;
	public static int RADIAN_H = 30;
	
	/**
	 * The only final margin, so it keeps the same pixel value on every screen.
	 */
	public static final int MARGIN_CONTENT_LEFTRIGHT = 6;
	public static int MARGIN_COMPONENT_TOP = 10;
	/**
	 * Worked out once at class init from the default width of 240, for example 25*240/360 = 16
	 * after truncation; initSize later replaces all four with height-based values.
	 */
	public static int MARGIN_HOMEPAGE_LEFT = 25*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
	public static int MARGIN_HOMEPAGE_NAMERATING_TOP = 15*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
	public static int MARGIN_HOMEPAGE_FIRSTDETAIL_TOP = 10*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
	public static int MARGIN_HOMEPAGE_OTHERDETAIL_TOP = 8*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
	// 公告板页左右侧MARGIN
	public static int MARGIN_MESSAGEBOX = 5;

	public static int MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT = 50;

	// 放星星 工程两颗星星之间的空间宽度，用于计算锁定星的位置
	public static int DISTANCE_BETWEEN_SMALLSTARS = 10;
	
	// 启动使用的 图 
	public static Image IMAGE_APPSTART = ImageHelper.getImage("/images/appstart.jpg");
	
	// 定义背景图
	public static Image IMAGE_BACKGROUND = ImageHelper.getImage("/images/tmp_mainbg.jpg");
	
	// 定义TITLE 图
	public static Image IMAGE_TITLE = ImageHelper.getImage("/images/navbg.png");
	
	// 菜单背景
	public static Image IMAGE_MENUBG = ImageHelper.getImage("/images/navbg_black.png");
	
	// 默认封面图（可能没有，可能图片不好）
	public static Image IMAGE_MOVIECOVER_DEFAULT = ImageHelper.getImage("/images/of_default.png");
	
	// 默认用户评论图
	public static Image IMAGE_RATINGUSER_DEFAULT = ImageHelper.getImage("/images/default_user_post.jpg");

	// 定义按钮图  
	public static final Image IMAGE_BUTTON_NORMAL = ImageHelper.getImage("/images/button_normal.png");
	public static final Image IMAGE_BUTTON_PRESSED = ImageHelper.getImage("/images/button_pressed.png");
	public static final Image IMAGE_BUTTON_SELECTED = ImageHelper.getImage("/images/button_selected.png");
	/**
	 * Loads the same file as the normal button image; it is applied only when SetButtonStyle is
	 * asked for a disabled look.
	 */
	private static final Image IMAGE_BUTTON_DISABLED = ImageHelper.getImage("/images/button_normal.png");
	// 选择按钮 RadioButton图
	public static final Image IMAGE_RADIO_SELECT =ImageHelper.getImage("/images/radio_y.png");
	public static final Image IMAGE_RADIO_UNSELECT = ImageHelper.getImage("/images/radio_n.png");	
	public static final Image IMAGE_TREE_NODEOPEN = ImageHelper.getImage("/images/treeiconOpen.png");
	public static final Image IMAGE_TREE_NODECLOSE = ImageHelper.getImage("/images/treeiconClose.png");
	/**
	 * Entries are picked by star state index 0 to 2; in this larger set, indices 1 and 2 load the
	 * same "on" image.
	 */
	public static final Image[] IMAGE_STARS_BIGGER ={
			ImageHelper.getImage("/images/ratingbar_star_off.png"),
			ImageHelper.getImage("/images/ratingbar_star_on.png"),
			ImageHelper.getImage("/images/ratingbar_star_on.png")
	};
	public static final Image[] IMAGE_STARS_SMALLER ={
			ImageHelper.getImage("/images/starwhite.png"),
			ImageHelper.getImage("/images/starhalf.png"),
			ImageHelper.getImage("/images/stargreen.png")
	};
	public static final Image IMAGE_SHOWTIMEDETAIL_BG = ImageHelper.getImage("/images/showtimedetail_bg.png");
	public static final Image IMAGE_RATING_HINT = ImageHelper.getImage("/images/ratingtitle_icon.png");
	// 黑底按钮图
	public static final Image IMAGE_BLACK_BUTTON_NORMAL = ImageHelper.getImage("/images/btn_black_up.png");
	public static final Image IMAGE_BLACK_BUTTON_PRESSED = ImageHelper.getImage("/images/btn_black_down.png");
	public static final Image IMAGE_BLACK_BUTTON_SELECTED = ImageHelper.getImage("/images/btn_black_down.png");
	// 定义容器获得焦点状态背景
	public static final Image IMAGE_CONTAINER_FOCUS = ImageHelper.getImage("/images/MenuBarSelected.png");
	public static final Image IMAGE_COMMAND_UNSELECTED = ImageHelper.getImage("/images/MenuBarUnselected.png");
	/**
	 * Reuses the same Image object as the container focus background rather than loading a second
	 * copy.
	 */
	public static final Image IMAGE_COMMAND_SELECTED = IMAGE_CONTAINER_FOCUS;
	// 定义特殊图
	public static final Image[] IMAGE_SPECIALS ={
				ImageHelper.getImage("/images/cinema/cinema_disable.png"),
				ImageHelper.getImage("/images/cinema/cinema_stop.png"),
				ImageHelper.getImage("/images/cinema/cinema_child.png"),
				ImageHelper.getImage("/images/cinema/cinema_dinner.png"),
				ImageHelper.getImage("/images/cinema/cinema_stairs.png"),
				ImageHelper.getImage("/images/cinema/cinema_game.png"),
				ImageHelper.getImage("/images/cinema/cinema_sdds.png"),
				ImageHelper.getImage("/images/cinema/cinema_dts.png"), 
				ImageHelper.getImage("/images/cinema/cinema_dlp.png")
	};
		
	// 初始化界面尺寸
	public static void initSize(int w, int h){
		
		// Each value below is rebuilt from constants and w/h, not from its current value, so
		// calling again with the same size gives the same results.
		WIDTH_SCREEN = w;
		HEIGHT_SCREEN = h;
		
		// Heights here also scale by the width ratio, which keeps each image's aspect ratio: for
		// w=240, 187*240/360 = 124 and 250*240/360 = 166.
		WIDTH_COVERIMAGE_HOMEPAGE=187*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		HEIGHT_COVERIMAGE_HOMEPAGE=250*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		WIDTH_COVERIMAGE_COMMINGMOVIESPAGE=75*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		HEIGHT_COVERIMAGE_COMMINGMOVIESPAGE=100*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		
		WIDTH_COVERIMAGE_RATINGMOVIEPAGE=105*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		HEIGHT_COVERIMAGE_RATINGMOVIEPAGE=139*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		WIDTH_RATINGIMAGE_MOVIEDETAILPAGE=48*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		HEIGHT_RATINGIMAGE_MOVIEDETAILPAGE= 48*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;

		// At or above the reference width, the covers scale in proportion. On narrower screens the
		// detail cover takes half the width and the coming-movies cover a third, each keeping its
		// 4:3 shape: w=240 gives 120x160 and 80x106.
		if(WIDTH_SCREEN>=UIResources.WIDTH_DISPLAY) {
			WIDTH_COVERIMAGE_MOVIEDETAILPAGE=150*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
			HEIGHT_COVERIMAGE_MOVIEDETAILPAGE =200*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;	
			WIDTH_COVERIMAGE_COMMINGMOVIESPAGE=75*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
			HEIGHT_COVERIMAGE_COMMINGMOVIESPAGE=100*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		}else{
			WIDTH_COVERIMAGE_MOVIEDETAILPAGE = WIDTH_SCREEN /2 ;
			HEIGHT_COVERIMAGE_MOVIEDETAILPAGE = WIDTH_COVERIMAGE_MOVIEDETAILPAGE * 200/150;
			
			WIDTH_COVERIMAGE_COMMINGMOVIESPAGE = WIDTH_SCREEN / 3;
			HEIGHT_COVERIMAGE_COMMINGMOVIESPAGE = WIDTH_COVERIMAGE_COMMINGMOVIESPAGE * 100/75;			
		}		
		// Any width other than exactly 360, wider ones included, shrinks the homepage cover to
		// three quarters after scaling: w=240 turns 124x166 into 93x124.
		if(WIDTH_SCREEN != UIResources.WIDTH_DISPLAY){
			WIDTH_COVERIMAGE_HOMEPAGE = WIDTH_COVERIMAGE_HOMEPAGE*3/4;
			HEIGHT_COVERIMAGE_HOMEPAGE = HEIGHT_COVERIMAGE_HOMEPAGE*3/4;
			}
		
		WIDTH_SPECIALIMG = 35*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY; 
		HEIGHT_SPECIALIMG = 35*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		HEIGHT_BUTTON= 40*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		// Label height steps rather than scales: 25 at widths up to 240, 30 above.
		HEIGHT_LABEL= (WIDTH_SCREEN <=240)? 25: 30;
		HEIGHT_TREE_ROOTITEM=50*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		HEIGHT_TREE_CHILDITEM=45*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		
		WIDTH_CINEMADETAIL_MYLINELABEL_TEXT = 70*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		WIDTH_CINEMADETAIL_MYLINELABEL_DATA = 165*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
	
		// The name column gets what is left of a 271-pixel reference row once the mark column is
		// taken: w=240 gives mark 90 and name 180 - 90 = 90.
		WIDTH_USERRATINGBOX_MARK = (WIDTH_SCREEN <=240)? 90: 95;
		WIDTH_USERRATINGBOX_NAME = 271*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY-WIDTH_USERRATINGBOX_MARK;
		
		// Fixed values, reset on every call regardless of screen size.
		HEIGHT_HOMEPAGE_LABEL = 25;
		WIDTH_HOMEPAGE_LABEL = 300*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		WIDTH_HOMEPAGE_NAMELABEL = 225*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		
		RADIAN_W = 25;
		RADIAN_H = 30;
		// Only a screen exactly 640 tall keeps the reference margins. Any other height scales
		// smaller base values by the height ratio and floors the result at 1 so no margin
		// collapses to zero: h=320 gives top 3, left 10, name/rating 5, first detail 4, other
		// detail 2.
		if(HEIGHT_SCREEN==UIResources.HEIGHT_DISPLAY){
			MARGIN_COMPONENT_TOP = 10;
			MARGIN_HOMEPAGE_LEFT = 25;
			MARGIN_HOMEPAGE_NAMERATING_TOP = 15;
			MARGIN_HOMEPAGE_FIRSTDETAIL_TOP = 10;
			MARGIN_HOMEPAGE_OTHERDETAIL_TOP = 8;
		} else {
			MARGIN_COMPONENT_TOP = Math.max(1, 6*HEIGHT_SCREEN/UIResources.HEIGHT_DISPLAY);
			MARGIN_HOMEPAGE_LEFT = Math.max(1, 20*HEIGHT_SCREEN/UIResources.HEIGHT_DISPLAY);
			MARGIN_HOMEPAGE_NAMERATING_TOP = Math.max(1, 10*HEIGHT_SCREEN/UIResources.HEIGHT_DISPLAY);
			MARGIN_HOMEPAGE_FIRSTDETAIL_TOP = Math.max(1, 8*HEIGHT_SCREEN/UIResources.HEIGHT_DISPLAY);
			MARGIN_HOMEPAGE_OTHERDETAIL_TOP = Math.max(1, 5*HEIGHT_SCREEN/UIResources.HEIGHT_DISPLAY);		
		}
		// 公告板页左右侧MARGIN 
		MARGIN_MESSAGEBOX = 5;
		
		// Scales the reference 50-pixel side margin by the width ratio, for example 33 at w=240.
		MARGIN_SHOWTIMEDETAIL_BUTTONS_LEFTRIGHT =50*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;

		// 放星星 工程两颗星星之间的空间宽度，用于计算锁定星的位置
		DISTANCE_BETWEEN_SMALLSTARS = 15*WIDTH_SCREEN/UIResources.WIDTH_DISPLAY;
		
		// Only screens at least 640 tall get large and medium fonts; shorter screens use the small
		// font for all three sizes.
		SIZE_LARGE = HEIGHT_SCREEN >= UIResources.HEIGHT_DISPLAY ? Font.SIZE_LARGE : Font.SIZE_SMALL;
		SIZE_MEDIUM = HEIGHT_SCREEN >= UIResources.HEIGHT_DISPLAY ? Font.SIZE_MEDIUM : Font.SIZE_SMALL;
		SIZE_SMALL = Font.SIZE_SMALL;
	}
	
		// 初始化传入的 按钮，使按钮显示 IMAGE_BUTTON 中定义的状态
		public static void SetButtonStyle(Button button, boolean disabled) {
			// Takes all four state styles so the button keeps one look as it moves between normal,
			// pressed, focused and disabled.
			Style unselectedStyle = button.getStyle();
			Style pressedStyle = button.getPressedStyle();
			Style selectedStyle = button.getSelectedStyle();
			Style disableStyle = button.getDisabledStyle();

			unselectedStyle.setBgImage(IMAGE_BUTTON_NORMAL);
			pressedStyle.setBgImage(IMAGE_BUTTON_PRESSED);
			selectedStyle.setBgImage(IMAGE_BUTTON_SELECTED);

			// The disabled background and its low transparency (20 of 255) are set only when
			// disabled is true. Otherwise the disabled style keeps whatever background it had, but
			// it still gets the alignment, grey text and cleared border below.
			if (disabled) {
				disableStyle.setBgImage(IMAGE_BUTTON_DISABLED);
				disableStyle.setBgTransparency(20);
			}

			unselectedStyle.setAlignment(Component.CENTER);
			pressedStyle.setAlignment(Component.CENTER);
			selectedStyle.setAlignment(Component.CENTER);
			disableStyle.setAlignment(Component.CENTER);

			unselectedStyle.setFgColor(COLOR_BUTTON_TEXT);
			pressedStyle.setFgColor(COLOR_BUTTON_TEXT);
			selectedStyle.setFgColor(COLOR_BUTTON_TEXT);
			disableStyle.setFgColor(COLOR_DISABLED_TEXT);
			// With the borders cleared, only the background images draw the button's shape.
			unselectedStyle.setBorder(null);
			pressedStyle.setBorder(null);
			selectedStyle.setBorder(null);
			disableStyle.setBorder(null);
		}
		// 初始化传入的 按钮，使按钮显示 IMAGE_BUTTON 中定义的状态
		public static void SetButtonStyle(Button button) {		
			// Does the same as the two-argument form called with disabled false: the disabled
			// style is aligned, greyed and unbordered, but its background is left alone.
			Style unselectedStyle = button.getStyle();
			Style pressedStyle = button.getPressedStyle();
			Style selectedStyle = button.getSelectedStyle();
			Style disableStyle = button.getDisabledStyle();

			unselectedStyle.setBgImage(IMAGE_BUTTON_NORMAL);
			pressedStyle.setBgImage(IMAGE_BUTTON_PRESSED);
			selectedStyle.setBgImage(IMAGE_BUTTON_SELECTED);

			unselectedStyle.setAlignment(Component.CENTER);
			pressedStyle.setAlignment(Component.CENTER);
			selectedStyle.setAlignment(Component.CENTER);
			disableStyle.setAlignment(Component.CENTER);

			unselectedStyle.setFgColor(COLOR_BUTTON_TEXT);
			pressedStyle.setFgColor(COLOR_BUTTON_TEXT);
			selectedStyle.setFgColor(COLOR_BUTTON_TEXT);
			disableStyle.setFgColor(COLOR_DISABLED_TEXT);	

			unselectedStyle.setBorder(null);
			pressedStyle.setBorder(null);
			selectedStyle.setBorder(null);
			disableStyle.setBorder(null);
		}
		public static void SetBlackButtonStyle(Button button) {			
			// Touches only the normal, pressed and focused styles and leaves the disabled style as
			// it is; the text is white to show on the black images.
			Style unselectedStyle = button.getStyle();
			Style pressedStyle = button.getPressedStyle();
			Style selectedStyle = button.getSelectedStyle();

			unselectedStyle.setBgImage(IMAGE_BLACK_BUTTON_NORMAL);
			pressedStyle.setBgImage(IMAGE_BLACK_BUTTON_PRESSED);
			selectedStyle.setBgImage(IMAGE_BLACK_BUTTON_SELECTED);

			unselectedStyle.setAlignment(Component.CENTER);
			pressedStyle.setAlignment(Component.CENTER);
			selectedStyle.setAlignment(Component.CENTER);

			unselectedStyle.setFgColor(COLOR_LABEL_TEXT);
			pressedStyle.setFgColor(COLOR_LABEL_TEXT);
			selectedStyle.setFgColor(COLOR_LABEL_TEXT);
			
			unselectedStyle.setBorder(null);
			pressedStyle.setBorder(null);
			selectedStyle.setBorder(null);
		}
		public static void SetButtonMargin(Button button, int side, int gap){

			// side goes straight to Style.setMargin as one of Component's side constants. All four
			// state styles get the same gap, so the layout does not shift when focus or press
			// changes the active style.
			Style unselectedStyle = button.getStyle();
			Style pressedStyle = button.getPressedStyle();
			Style selectedStyle = button.getSelectedStyle();
			Style disableStyle = button.getDisabledStyle();
			
			unselectedStyle.setMargin(side, gap);
			pressedStyle.setMargin(side, gap); 
			selectedStyle.setMargin(side, gap);
			disableStyle.setMargin(side, gap);
		}
		
		public static void SetContainerStyle(Container container){
			// Sets only the unselected style: a solid white fill with a rounded grey border sized
			// by RADIAN_W and RADIAN_H as they stand at call time.
			Style defStyle = container.getStyle();
			defStyle.setBgTransparency(TRANSPARENCY_OPAQUE);
			defStyle.setBgColor(COLOR_WHITE); 
			defStyle.setBorder(Border.createRoundBorder(RADIAN_W, RADIAN_H, COLOR_GRAY));
		}
		
		public static void ClearBorder(Component comp){
			// Pressed style exists only on Button, hence the instanceof check; the normal and
			// selected borders are cleared for any component.
			Style defStyle = comp.getStyle();
			if(comp instanceof Button)
			 ((Button)comp).getPressedStyle().setBorder(null);
			Style selStyle = comp.getSelectedStyle();
			defStyle.setBorder(null);
			selStyle.setBorder(null);
		}
		
		public static Label getLineLabel() {
			// Builds a 1-pixel-tall black divider at half transparency, as wide as WIDTH_SCREEN
			// when called, so one made before initSize gets the default width of 240. Both styles
			// match, so focusing the label leaves it looking the same.
			Label line = new Label();
			Style lineStyle = line.getStyle();
			Style selineStyle = line.getSelectedStyle();
			lineStyle.setBgColor(COLOR_BLACK);
			lineStyle.setBgTransparency(TRANSPARENCY_HALF);
			selineStyle.setBgColor(COLOR_BLACK);
			selineStyle.setBgTransparency(TRANSPARENCY_HALF);
			line.setPreferredW(WIDTH_SCREEN);
			line.setPreferredH(1);
			return line;
		}
		public static Hashtable getBundle() {
			// Builds a fresh table on every call, mapping English keys for commands and weekdays
			// to Chinese display text, so a caller's changes do not reach other callers.
			Hashtable resources = new Hashtable();
			resources.put("ok", "确定");
			resources.put("cancel", "取消");
			resources.put("select", "选择");
			resources.put("menu", "菜单"); 
			resources.put("Sunday", "星期日");
			resources.put("Monday", "星期一");
			resources.put("Tuesday", "星期二");
			resources.put("Wednesday", "星期三");
			resources.put("Thursday", "星期四");
			resources.put("Friday", "星期五");
			resources.put("Saturday", "星期六");	
			resources.put("exit", "退出");
			resources.put("back", "返回");
			return resources;
		}
}
