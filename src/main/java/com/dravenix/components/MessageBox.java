/*
 * A dialog with an optional black message label above a grid row of one or two buttons. show
 * builds the box and centres it on screen from its precomputed width and height. It then returns
 * result, which setResult writes for the shared MessageBoxListener. The static getters give that
 * listener access to the buttons.
 */
package com.dravenix.components;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.GridLayout;

/**
 * 对话框
 */
public class MessageBox extends Dialog {

	//	用户选中的值
	private int result = 0;
	// 用于返回到cancel按钮被选中
	public static final int ID_CANCEL = 0;
	// 用于返回到OK按钮被选中
	public static final int ID_OK = 1;
	private Label messageLabel = null;
	private Button cancelButton = null;
	private Button okButton = null;
	private int buttonCount = 1;
	/**
	 * The dialog is three quarters of the screen wide, for example 180 on a 240 screen.
	 */
	private int buttonAreaWidth = UIResources.WIDTH_SCREEN * 3 / 4;
	private final int labelHeight = UIResources.HEIGHT_LABEL
			+ UIResources.MARGIN_MESSAGEBOX * 2;
	private final int buttonHeight = UIResources.HEIGHT_BUTTON
			+ UIResources.MARGIN_MESSAGEBOX * 2;
	/**
	 * The height is the label block, the button block and one more margin. With a label of 20, a
	 * button of 30 and a margin of 5, that is 30 + 40 + 5 = 75.
	 */
	private int dialogHeight = labelHeight + buttonHeight
			+ UIResources.MARGIN_MESSAGEBOX;
	/**
	 * One listener instance is attached to every button through styleButton.
	 */
	private ActionListener actionListener = new MessageBoxListener(this);
	/**
	* 创建弹出对话框
	*/
	public MessageBox(String message, String cancelString, String okString) {
		Container contentPane = this.getContentPane();
		// 设置不透明,是实色背景 
		contentPane.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
		// 设置背景为亮灰色  
		contentPane.getStyle().setBgColor(UIResources.COLOR_GRAY);
		contentPane.setPreferredW(buttonAreaWidth);
		contentPane.setPreferredH(dialogHeight);

		//纵向BoxLayout.
		contentPane.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

		//设置标签,如果messageBox有的话.
		if (message != null) {
			messageLabel = new Label(message);

			messageLabel.getStyle().setFgColor(UIResources.COLOR_WHITE);
			messageLabel.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
			messageLabel.getStyle().setBgColor(UIResources.COLOR_BLACK);

			messageLabel.setPreferredW(buttonAreaWidth);
			messageLabel.setPreferredH(labelHeight);
			messageLabel.getStyle().setAlignment(CENTER);
			this.addComponent(messageLabel);
		}

		// 设置按钮
		cancelString = (cancelString == null) ? "取消" : cancelString;
		// cancelString was defaulted just above, so it is non-null here. The count is therefore 1,
		// plus 1 when okString is given.
		buttonCount = (cancelString == null) ? 0 : 1;
		buttonCount =  buttonCount + (okString == null ? 0 : 1);
		Container buttonContainer = new Container(new GridLayout(1,
				buttonCount));
		// The OK button is added before cancel, so it takes the first grid cell.
		if (okString != null) {
			okButton = new Button(okString);
			styleButton(okButton);
			buttonContainer.addComponent(okButton);
		}
		cancelButton = new Button(cancelString);
		styleButton(cancelButton);
		buttonContainer.addComponent(cancelButton);
		this.addComponent(buttonContainer);
	}

	/**
	 * 设置按钮的尺寸、边距和样式，并添加事件监听
	 * @param button 要设置的按钮
	 */
	private void styleButton(Button button) {
		button.addActionListener(actionListener);
		// This reads buttonCount, so the count must be final before any button is styled. With a
		// 180 area, two buttons and a margin of 5, each button is 80 wide.
		button.setPreferredW(buttonAreaWidth / buttonCount - UIResources.MARGIN_MESSAGEBOX * 2);
		button.setPreferredH(buttonHeight - UIResources.MARGIN_MESSAGEBOX * 2);
		// 设置按钮的左右边距
		UIResources.SetButtonMargin(button, Component.LEFT, UIResources.MARGIN_MESSAGEBOX);
		UIResources.SetButtonMargin(button, Component.RIGHT, UIResources.MARGIN_MESSAGEBOX);

		UIResources.SetButtonStyle(button);
	}
	
	/**
	 * 显示对话框
	 * @param message String  Dialog的title
	 * @param cancel String  cancel按钮的文字
	 * @param ok String      ok按钮的文字
	 * @return int 返回用户选中的值
	 */
	public static int show(String message, String cancel, String ok) {
		MessageBox mBox = new MessageBox(message, cancel, ok);
		// Equal top and bottom, and equal left and right, insets centre the box. For example, a
		// 320 screen and a 75 dialog give 122 on each side.
		int showY = (UIResources.HEIGHT_SCREEN - mBox.dialogHeight) / 2;
		int showX = (UIResources.WIDTH_SCREEN - mBox.buttonAreaWidth) / 2;
		mBox.show(showY, showY, showX, showX, false);
		
		// This is whatever setResult stored by the time show returns; it stays ID_CANCEL (0) if
		// nothing set it.
		return mBox.result;
	}

	static Button getCancelButton(MessageBox box) {
		return box.cancelButton;
	}

	static void setResult(MessageBox box, int result) {
		box.result = result;
	}

	static Button getOkButton(MessageBox box) {
		return box.okButton;
	}
}
