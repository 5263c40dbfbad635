/*
 * Renders each row of an LWUIT list as one reusable button that shows the row's text centred in
 * black. Rows have no border or background, and the selected row gets a highlight image. The same
 * instance is returned for every row, so each call overwrites the text and focus state left by the
 * previous row.
 */
package com.dravenix.pages;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.List;
import com.sun.lwuit.list.ListCellRenderer;

final class ButtonCellRenderer extends Button implements ListCellRenderer{
	
	/**
	 * 构造方法
	 */
	public ButtonCellRenderer(){
		// 正常
		getStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		getStyle().setFgColor(UIResources.COLOR_BLACK);
		getStyle().setAlignment(Component.CENTER);
		// 聚焦
		getSelectedStyle().setBgImage(UIResources.IMAGE_BUTTON_SELECTED);
		// The focused row is drawn partly transparent over the highlight image, while the normal
		// and unselected styles stay fully transparent.
		getSelectedStyle().setBgTransparency(50);
		getSelectedStyle().setFgColor(UIResources.COLOR_BLACK);
		getSelectedStyle().setAlignment(Component.CENTER);
		// 失去聚焦
		getUnselectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		getUnselectedStyle().setFgColor(UIResources.COLOR_BLACK);
		getUnselectedStyle().setAlignment(Component.CENTER);
		
		UIResources.ClearBorder(this);
	}
	
	/* (non-Javadoc)
	 * @see com.sun.lwuit.list.ListCellRenderer#getListCellRendererComponent(com.sun.lwuit.List, java.lang.Object, int, boolean)
	 */
	public final Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected){
		// Any non-null value works because its toString() becomes the label; a null value would
		// fail here.
		setText(value.toString());
		
		// The focus flag decides which style the button paints with, selected or unselected, for
		// this row only.
		if(isSelected){
			this.setFocus(true);
		}else{
			this.setFocus(false);
		}
		
		return this;
	}
	
	/* (non-Javadoc)
	 * @see com.sun.lwuit.list.ListCellRenderer#getListFocusComponent(com.sun.lwuit.List)
	 */
	public final Component getListFocusComponent(List list) {
		// The focus component carries no text, so only the selected background is drawn as the
		// moving highlight behind the rows.
		setText(null);
		this.setFocus(true);
		
		return this;
	}
}
