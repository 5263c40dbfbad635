/*
 * A single-line LWUIT text field that shows grey hint text while it holds no value and the entered
 * value in black otherwise. Its private state (showingHint, text, hintText, inputConstraint) is
 * shared with TextAreaFocusListener through the package-level static accessors at the bottom. That
 * listener clears the hint when the field gains focus and restores it when focus leaves an empty
 * field. While the hint shows, the input constraint is switched to TextArea.ANY. The real
 * inputConstraint is applied again when a value is shown or the field gains focus.
 */
package com.dravenix.pages;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.plaf.Border;

/**
 * 實作具有提示文字的變形TextArea。
 */
final class HintTextArea extends TextArea {
	/** 標記此文字編輯框是否顯示提示文字。 */
	private boolean showingHint = true;

	/** 編輯框裡的文字。 */
	private String text = "";

	/** 輸入提示文字。 */
	private String hintText = "";

	/** 指代此編輯框。 */
	private HintTextArea area = null;

	/** 此編輯框的輸入限定。 */
	private int inputConstraint = TextArea.ANY;

	/**
	 * 建構子。
	 * 
	 * @param page 所在的設定頁面。
	 * @param hint 輸入提示文字。
	 * @param constraint 輸入限定。
	 */
	public HintTextArea(SettingsPage page, String hint, int constraint) {
		area = this;
		text = null;
		// Always true at this point because text was just set to null, so a new field starts in
		// hint mode.
		showingHint = (text == null || text.length() == 0);
		hintText = hint;
		inputConstraint = constraint;
		setConstraint(inputConstraint);
		setSingleLineTextArea(true);
		getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		getSelectedStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
		
		area.getSelectedStyle().setBgColor(UIResources.COLOR_WHITE);
		area.getSelectedStyle().setFgColor(UIResources.COLOR_BLACK);
		area.getSelectedStyle().setBorder(Border.createBevelLowered());
		
		area.getStyle().setBgColor(UIResources.COLOR_WHITE);
		area.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
		area.getStyle().setBorder(Border.createBevelLowered());
		
		if (text != null)
			setText(text);

		// The hint is placed and styled only when this field is not the page's focused component.
		// A focused field stays empty, and its focus listener decides on blur whether the hint
		// comes back.
		if (page.getFocused() != area) {
			if (text == null || text.length() == 0)
				setText(hintText);

			applyHintStyle(showingHint);
		}

		// Without this listener the hint would never be cleared on focus or restored after the
		// user empties the field.
		addFocusListener(new TextAreaFocusListener(this));
	}

	/**
	 * 設定文字方塊數值。
	 * 
	 * @param newValue 新數值。
	 */
	public final void setValue(String newValue) {
		// Null or empty counts as no value. For example, setValue("") shows hintText in grey with
		// ANY, while setValue("5") shows 5 in black with inputConstraint.
		showingHint = (newValue == null || newValue.length() <= 0);
		applyHintStyle(showingHint);
		setText(showingHint ? hintText : newValue);
	}

	/**
	 * 依據是否為顯示提示文字來設定提示文字樣式。
	 * 
	 * @param shouldShowingHint 是否顯示提示文字。
	 */
	private void applyHintStyle(boolean shouldShowingHint) {
		if (shouldShowingHint) {
			// 設定提示文字的樣式，淺灰色。
			area.getStyle().setFgColor(UIResources.COLOR_GRAY);
			// ANY applies while hinting, so the hint text is held under no constraint. The real
			// constraint returns in the else branch or on focus gain.
			area.setConstraint(TextArea.ANY);
		} else {
			// 設定一般文字的樣式，黑色。
			area.getStyle().setFgColor(UIResources.COLOR_BLACK);
			area.setConstraint(inputConstraint);
		}
	}

	/**
	 * These static accessors give TextAreaFocusListener read and write access to this instance's
	 * private fields.
	 */
	static void setEnteredText(HintTextArea hintArea, String newText) {
		hintArea.text = newText;
	}

	static String getEnteredText(HintTextArea hintArea) {
		return hintArea.text;
	}

	static void setShowingHint(HintTextArea hintArea, boolean newShowingHint) {
		hintArea.showingHint = newShowingHint;
	}

	static String getHintText(HintTextArea hintArea) {
		return hintArea.hintText;
	}

	static boolean isShowingHint(HintTextArea hintArea) {
		return hintArea.showingHint;
	}

	static void updateHintStyle(HintTextArea hintArea, boolean shouldShowingHint) {
		hintArea.applyHintStyle(shouldShowingHint);
	}

	static HintTextArea getArea(HintTextArea hintArea) {
		return hintArea.area;
	}

	static int getInputConstraint(HintTextArea hintArea) {
		return hintArea.inputConstraint;
	}
}
