/*
 * Builds label-and-icon buttons for a cinema's special features and keeps only those the cinema
 * supports. The buttons are created in a fixed order, and each detail flag is mapped to one index.
 * The chosen buttons are collected in activeSpecials.
 */
package com.dravenix.pages;

import com.dravenix.data.CinemaDetail;
import com.dravenix.utils.StaticStrings;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Image;

import java.util.Vector;

final class CinemaSpecialButtons {

	private Button[] specialButtons = null;
	/**
	 * Holds the display buttons for the features this cinema has, in the fixed order of the flag
	 * checks below; it is empty when no flag is set.
	 */
	Vector activeSpecials = null;
	
	/**
	 * 构造方法
	 * @param cinemaDetail 影院详细数据
	 */
	public CinemaSpecialButtons(CinemaDetail cinemaDetail){
		specialButtons = new Button[StaticStrings.cinemaDetail_specials.length];
		for(int i=0; i<9; i++){
			Image image = UIResources.IMAGE_SPECIALS[i];
			// Each icon is scaled to the common special-image size so every button has the same
			// icon area.
			specialButtons[i] = new Button(StaticStrings.cinemaDetail_specials[i], image.scaled(UIResources.WIDTH_SPECIALIMG, UIResources.HEIGHT_SPECIALIMG));
			specialButtons[i].getStyle().setBorder(null);
			// The buttons only display information, so they take no focus and have no border.
			specialButtons[i].setFocusable(false);
		}
		
		activeSpecials = new Vector();
		// Each flag picks the button at its own position, from A at 0 through DLP at 8, which
		// keeps activeSpecials in that order.
		if(cinemaDetail.get_fSpecialA()){
			activeSpecials.addElement(specialButtons[0]);
		}
		if(cinemaDetail.get_fSpecialP()){
			activeSpecials.addElement(specialButtons[1]);
		}
		if(cinemaDetail.get_fSpecialK()){
			activeSpecials.addElement(specialButtons[2]);
		}
		if(cinemaDetail.get_fSpecialF()){
			activeSpecials.addElement(specialButtons[3]);
		}
		if(cinemaDetail.get_fSpecialH()){
			activeSpecials.addElement(specialButtons[4]);
		}
		if(cinemaDetail.get_fSpecialG()){
			activeSpecials.addElement(specialButtons[5]);
		}
		if(cinemaDetail.get_fSpecialSDDS()){
			activeSpecials.addElement(specialButtons[6]);
		}
		if(cinemaDetail.get_fSpecialDTS()){
			activeSpecials.addElement(specialButtons[7]);
		}
		if(cinemaDetail.get_fSpecialDLP()){
			activeSpecials.addElement(specialButtons[8]);
		}
		
		// The full array is dropped after selection, so only the buttons in activeSpecials stay
		// referenced.
		specialButtons = null;
	}
}
