/*
 * Builds one row of a tree on a showtimes page as a styled button carrying a key and a data
 * string. Depth sets the indent and width; root rows (depth 0) get a taller height and the
 * closed-node icon, while deeper rows get the page's tree click listener.
 */
package com.dravenix.pages;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

//树项按钮
final class TreeItemButton extends Button
{
	//获取键
	public final String getKey()
	{
		return key;
	}
	//获取数据
	public final String getData()
	{
		return data;
	}
	//界面实例
	private LocationMovieShowtimesPage page = null;
	//键和数据
	private String key = null;
	private String data = null;
	//构造
	public TreeItemButton(LocationMovieShowtimesPage page,
						  String text,
						  int depth,
						  String key,
						  String data)
	{
		this.page = page;
		try
		{
			this.key = key;
			this.data = data;
			//设置文本信息
			setText(text);
			//设置首选宽度
			setPreferredW(UIResources.WIDTH_SCREEN - depth * 6);
			if(depth == 0)
			{
				//设置首选高度
				setPreferredH(UIResources.HEIGHT_TREE_ROOTITEM);
				//设置图标
				setIcon(UIResources.IMAGE_TREE_NODECLOSE);
			}
			else
			{
				//设置首选高度
				setPreferredH(UIResources.HEIGHT_TREE_CHILDITEM);
				//添加事件监听器
				addActionListener(LocationMovieShowtimesPage.getTreeClickListener(this.page));
			}
		
			//获取默认样式，按下样式和选择样式
			Style normal = getStyle();
			Style pressed = getPressedStyle();
			Style selected = getSelectedStyle();
			//设置左边距
			normal.setMargin(Component.LEFT, depth * 6);
			pressed.setMargin(Component.LEFT, depth * 6);
			selected.setMargin(Component.LEFT, depth * 6);
			//统一绘制背景
			normal.setBgTransparency(UIResources.TRANSPARENCY_ZERO);
			// Pressed and selected rows share a black background at transparency 50, while the
			// normal state draws no background.
			pressed.setBgColor(UIResources.COLOR_BLACK);
			pressed.setBgTransparency(50);
			selected.setBgColor(UIResources.COLOR_BLACK);
			selected.setBgTransparency(50);
			//设置前景色
			normal.setFgColor(UIResources.COLOR_WHITE);
			pressed.setFgColor(UIResources.COLOR_WHITE);
			selected.setFgColor(UIResources.COLOR_WHITE);
			//设置目录项的边框
			normal.setBorder(Border.createCompoundBorder(null, getBorder(), null, null));
			pressed.setBorder(Border.createCompoundBorder(null, getBorder(), null, null));
			selected.setBorder(Border.createCompoundBorder(null, getBorder(), null, null));
		}
		catch(Exception e)
		{
		}
	}
}
