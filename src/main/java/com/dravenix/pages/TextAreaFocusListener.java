/*
 * Switches a HintTextArea between hint and entry state as focus moves, through its static
 * accessors. On gain, hint text is cleared and the real input constraint applied. On loss, the
 * typed text is saved into the field's state, and an empty entry brings the grey hint back.
 */
package com.dravenix.pages;

import com.sun.lwuit.Component;
import com.sun.lwuit.events.FocusListener;

/**
 * 處理 HintTextArea 焦點事件。
 */
final class TextAreaFocusListener implements FocusListener {
	/** 此事件所處理的 HintTextArea。 */
	private HintTextArea hintArea;

	/**
	 * 構造子。
	 * 
	 * @param newHintArea 所處理的文字編輯方塊。
	 */
	TextAreaFocusListener(HintTextArea newHintArea) {
		hintArea = newHintArea;
	}

	/**
	 * 失焦處理。
	 * 
	 * @param text 失焦的文字編輯方塊。
	 */
	public final void focusLost(Component text) {
		// The typed text is captured before the hint can overwrite the displayed text.
		HintTextArea.setEnteredText(hintArea, hintArea.getText());

		if (HintTextArea.getEnteredText(hintArea) == null || HintTextArea.getEnteredText(hintArea).length() == 0) {
			HintTextArea.setShowingHint(hintArea, true);
			hintArea.setText(HintTextArea.getHintText(hintArea));
		} else {
			HintTextArea.setShowingHint(hintArea, false);
		}

		HintTextArea.updateHintStyle(hintArea, HintTextArea.isShowingHint(hintArea));
	}

	/**
	 * 得焦處理。
	 * 
	 * @param text 獲得焦點的文字編輯方塊。
	 */
	public final void focusGained(Component text) {
		// Text the user has typed is left in place; only the hint is cleared.
		if (HintTextArea.isShowingHint(hintArea)) {
			hintArea.setText("");
		}

		HintTextArea.getArea(hintArea).setConstraint(HintTextArea.getInputConstraint(hintArea));
	}
}
