/*
 * Pairs a display label with an object array plus optional extra and tag strings; toString returns
 * the label, so a list showing this object displays it.
 */
package com.dravenix.pages;

//有标签的数组
final class LabeledObjects
{
	public LabeledObjects(String strLabel, Object[] objects)
	{
		args = objects;
		text = strLabel;
	}
	
	public final String toString()
	{
		return text;
	}
	
	//对象数组
	Object[] args = null;
	
	//标签
	private String text = null;
	
	//扩展信息
	String extra = null;
	
	//捎带信息
	String tag = null;
}
