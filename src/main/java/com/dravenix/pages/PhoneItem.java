/*
 * Builds a single row in one of two shapes, picked by the title passed to the constructor. For the
 * "电话:" title, the row is horizontal, with a fixed label and a button whose presses go to
 * CallActionListener. For any other title, the row is vertical, with a one-pixel separator above a
 * disabled text area that grows with its content. SetCallTitleText later fills whichever of
 * callButton or infoArea the constructor created.
 */
package com.dravenix.pages;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.layouts.BoxLayout;

final class PhoneItem extends Container {

	Button callButton = null;

	TextArea infoArea = null;

	String title = null;

	private Font font = null;

	
	public PhoneItem(String title) {

		TextArea.setWidestChar('一');

		this.title = title;

		if (title == "电话:") {
			
			this.setLayout(new BoxLayout(BoxLayout.X_AXIS));

			Label titleLabel = new Label("电话:");

			titleLabel.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
			titleLabel.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
			titleLabel.getStyle().setFgColor(UIResources.COLOR_BLACK);
			titleLabel.getSelectedStyle().setFgColor(UIResources.COLOR_BLACK);
			titleLabel.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);

			callButton = new Button();

			UIResources.ClearBorder(titleLabel);
			UIResources.ClearBorder(callButton);

			callButton.getStyle().setFgColor(UIResources.COLOR_LIGHTBLUE);
			callButton.getSelectedStyle().setFgColor(UIResources.COLOR_LIGHTBLUE);
			callButton.getSelectedStyle().setBgColor(UIResources.COLOR_BLACK);
			callButton.getSelectedStyle().setBgTransparency(50);

			callButton.getPressedStyle().setFgColor(UIResources.COLOR_LIGHTBLUE);
			callButton.getPressedStyle().setBgColor(UIResources.COLOR_BLACK);
			callButton.getPressedStyle().setBgTransparency(50);

			// The listener holds this row and reads callButton's text on each press, so a later
			// SetCallTitleText call changes what is passed on.
			callButton.addActionListener(new CallActionListener(this));

			this.addComponent(titleLabel);
			this.addComponent(callButton);
		} else {
			
			this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

			// 分隔线
			Label lineLabel = new Label();
			// The separator is the screen width less 12 pixels, one pixel tall; a WIDTH_SCREEN of
			// 240 gives 228.
			lineLabel.setPreferredW(UIResources.WIDTH_SCREEN - 12);
			lineLabel.setPreferredH(1);
			this.addComponent(lineLabel);
			

			infoArea = new TextArea();
			infoArea.setWrapBySpace(false);

			font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, UIResources.SIZE_SMALL);
			infoArea.getDisabledStyle().setFont(font);

			UIResources.ClearBorder(infoArea);

			infoArea.getStyle().setAlignment(Component.LEFT);
			infoArea.getSelectedStyle().setAlignment(Component.LEFT);
			infoArea.getStyle().setBorder(null);
			infoArea.setGrowByContent(true);
			infoArea.setScrollVisible(true);
			// Disabled, the area draws with its disabled style, which is why the small font was
			// set there.
			infoArea.setEnabled(false);
			this.addComponent(infoArea);
			
		}

	}

	/**
	 * 设置本行的内容：电话行设在呼叫按钮上，其他行设在文本区域
	 */
	public void SetCallTitleText(String text) {
		// callButton is non-null only in a row built by the first branch, and otherwise infoArea
		// was created instead.
		if (callButton != null) {
			callButton.setText(text);
		} else {
			infoArea.setText(text);
		}
	}

}
