/*
 * Builds one cinema row in a location list. A title button and a radio icon sit side by side in a
 * horizontal row container. A full-width transparent button, laid over them through a coordinate
 * layout, is the only part that takes focus and clicks. The button's name joins the cinema name
 * and id with '$', so a listener added through SetActionListener can tell rows apart.
 * SetCinemaIsSelected switches the radio icon and starts or stops title scrolling, and the two
 * focus helpers keep focus from leaving the list at its ends.
 */
package com.dravenix.components;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.CoordinateLayout;
import com.sun.lwuit.plaf.Border;

/**
 * 影院分页面中影院列表的一个影院单元，包括影院名和选中状态指示
 */
public class LocationCinemasItem extends Container {

	private Container rowContainer = null;
	private Button titleButton = null;
	private Button radioButton = null;
	// 影院item的按钮，全透明，用于处理点击事件
	private Button cinemaButton = null;

	public LocationCinemasItem(String name, String id) {
		this.setFocusable(false);

		// A coordinate layout lets the row container and the click button overlap, both placed at
		// x 0.
		this.setLayout(new CoordinateLayout(0xFFFFFF, UIResources.HEIGHT_BUTTON));

		rowContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
		rowContainer.setFocusable(false);
		rowContainer.setX(0);
		UIResources.ClearBorder(rowContainer);

		titleButton = new Button(name);
		titleButton.setFocusable(false);
		//白色文字
		titleButton.getStyle().setFgColor(UIResources.COLOR_WHITE);
		titleButton.getSelectedStyle().setFgColor(UIResources.COLOR_WHITE);
		titleButton.getUnselectedStyle().setFgColor(UIResources.COLOR_WHITE);
		titleButton.getPressedStyle().setFgColor(UIResources.COLOR_WHITE);

		titleButton.getStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		titleButton.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		titleButton.getUnselectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		titleButton.getPressedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		UIResources.ClearBorder(titleButton);
		
		// Rows start unselected; SetCinemaIsSelected swaps this icon later.
		radioButton = new Button(UIResources.IMAGE_RADIO_UNSELECT);
		radioButton.setFocusable(false);
		// Half the home page left margin separates the radio icon from the title.
		radioButton.getStyle().setMargin(Component.LEFT, UIResources.MARGIN_HOMEPAGE_LEFT / 2);
		radioButton.getSelectedStyle().setMargin(Component.LEFT, UIResources.MARGIN_HOMEPAGE_LEFT / 2);
		radioButton.getUnselectedStyle().setMargin(Component.LEFT, UIResources.MARGIN_HOMEPAGE_LEFT / 2);
		radioButton.getPressedStyle().setMargin(Component.LEFT, UIResources.MARGIN_HOMEPAGE_LEFT / 2);

		radioButton.getStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		radioButton.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		radioButton.getUnselectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		radioButton.getPressedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		UIResources.ClearBorder(radioButton);

		//计算titleButton的最大宽度
		int titleWidth = UIResources.WIDTH_SCREEN
				- 2 * UIResources.MARGIN_HOMEPAGE_LEFT
				- radioButton.getPreferredW();
		//设置titleButton的尺寸
		titleButton.setPreferredW(titleWidth);
		// The title gets the screen width minus both home page margins and the radio width. For
		// example, a 240 screen, a 10 margin and a 20-pixel radio leave 200.
		titleButton.setPreferredH(UIResources.HEIGHT_BUTTON);
		//计算文字的宽度,如果文字总宽度超出titleButton的宽度,就做滚动
		Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				UIResources.SIZE_SMALL);
		// This small system font is also the one used just below to measure the name.
		titleButton.getDisabledStyle().setFont(font);
		
		// Scrolling is enabled when the name is wider than the title width less one more margin.
		// With a 200 width and a 10 margin, a name 195 pixels wide exceeds 190 and scrolls.
		if (font.stringWidth(name) > titleButton.getPreferredW() - UIResources.MARGIN_HOMEPAGE_LEFT) {
			titleButton.setTickerEnabled(true);
		}else{
			titleButton.setTickerEnabled(false);
		}		

		// The compound border puts this one-pixel black line on the bottom edge only, which draws
		// a divider under each row.
		Border border = Border.createLineBorder(1, UIResources.COLOR_BLACK);
		this.getStyle().setBorder(
				Border.createCompoundBorder(null, border, null, null));
		this.getSelectedStyle().setBorder(
				Border.createCompoundBorder(null, border, null, null));
		this.getUnselectedStyle().setBorder(
				Border.createCompoundBorder(null, border, null, null));
		// Style margins run top, bottom, left, right: half the component top margin above and
		// below, and 6 pixels on each side.
		this.getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP / 2, UIResources.MARGIN_COMPONENT_TOP / 2,
				6, 6);
		this.getSelectedStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP / 2, UIResources.MARGIN_COMPONENT_TOP / 2,
				6, 6);
		this.getUnselectedStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP / 2, UIResources.MARGIN_COMPONENT_TOP / 2,
				6, 6);		

		cinemaButton = new Button();
		// The '$' joins name and id into one string that listeners can split apart again.
		cinemaButton.setName(name + "$" + id);
		cinemaButton.setFocusable(true);
		cinemaButton.setX(0);

		cinemaButton.getStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		cinemaButton.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		cinemaButton.getUnselectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		cinemaButton.getPressedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		cinemaButton.setPreferredH(UIResources.HEIGHT_BUTTON);
		// Full screen width lets this transparent button cover both the title and the radio icon
		// for taps and focus.
		cinemaButton.setPreferredW(UIResources.WIDTH_SCREEN);
		UIResources.ClearBorder(cinemaButton);
		rowContainer.addComponent(titleButton);
		rowContainer.addComponent(radioButton);		
		addComponent(rowContainer);
		addComponent(cinemaButton);		
		// Focus changes on the click button are reported to a listener built around this item.
		cinemaButton.addFocusListener(new CinemaFocusListener(this));

	}

	/**
	 * 设置描述cinema有没有被选中
	 * @param select 是否被选中
	 */
	public void SetCinemaIsSelected(boolean select) {
		if (select == true) {
			radioButton.setIcon(UIResources.IMAGE_RADIO_SELECT);
			// The title scrolls on a 20-millisecond ticker only while the row is selected, and it
			// stops again on deselect.
			titleButton.startTicker(20, true);
		} else {
			radioButton.setIcon(UIResources.IMAGE_RADIO_UNSELECT);
			titleButton.stopTicker();
		}
		this.repaint();
	}
	
	/**
	 * 设置事件处理器
	 * @param listener 事件处理器
	 */
	public void SetActionListener(ActionListener listener)
	{
		if(cinemaButton !=null)
		{
			cinemaButton.addActionListener(listener);
		}
	}
	
	/**
	 * Meant for the first row: up or left leaves focus on this button instead of moving it out of
	 * the list.
	 */
	public void SetButtonNextUp_left()
	{
		cinemaButton.setNextFocusLeft(cinemaButton);
		cinemaButton.setNextFocusUp(cinemaButton);
	}
	
	/**
	 * Meant for the last row: down or right leaves focus on this button.
	 */
	public void SetButtonNextDown_Right()
	{
		cinemaButton.setNextFocusDown(cinemaButton);
		cinemaButton.setNextFocusRight(cinemaButton);
	}


}
