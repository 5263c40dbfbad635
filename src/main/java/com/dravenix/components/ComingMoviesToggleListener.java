/*
 * Switches a ComingMoviesItem between its cover view and its intro view. On each action it swaps
 * which container is attached to the item and relabels the detail button with the name of the
 * other view. It then flips showDetail and repaints the form that holds the item.
 */
package com.dravenix.components;

import com.sun.lwuit.Form;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 电影列表展开图标UI事件处理器
 */
final class ComingMoviesToggleListener implements ActionListener {
	
	private ComingMoviesItem item;
	
	ComingMoviesToggleListener(ComingMoviesItem cmi)
	{
		this.item = cmi;
	}

	public final void actionPerformed(ActionEvent ae) {
		if (this.item.showDetail) {
			this.item.removeComponent(this.item.coverContainer);
			this.item.addComponent(this.item.introContainer);
			this.item.detailButton.setText("封面");
		}else {
			this.item.removeComponent(this.item.introContainer); 
			this.item.addComponent(this.item.coverContainer);
			this.item.detailButton.setText("详情");
		}
		// The flag is flipped only after the swap, so the branch above always reads the view that
		// was showing before this click.
		this.item.showDetail = !this.item.showDetail;
		//repaint
		Form form = this.item.getComponentForm();
		form.repaint();
	}
}
