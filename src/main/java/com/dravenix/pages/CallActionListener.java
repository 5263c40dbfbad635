/*
 * Handles presses on a PhoneItem's call button by passing the text that button currently shows
 * through CommonFunctions.getPhoneNumberB to PhoneFunction.CallTelePhone.
 */
package com.dravenix.pages;

import com.dravenix.utils.CommonFunctions;
import com.dravenix.utils.PhoneFunction;
import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

final class CallActionListener implements ActionListener {

	private PhoneItem view;

	CallActionListener(PhoneItem view) {
		this.view = view;
	}

	public final void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		if (source instanceof Button) {
			// The text is read from view.callButton when the button is pressed, not taken from the
			// event source, so the value that SetCallTitleText stored most recently is the one
			// used.
			PhoneFunction.CallTelePhone(CommonFunctions.getPhoneNumberB(view
					.callButton.getText()));

		}
	}
}
