/*
 * Handles commands on a movie detail page: when the page's query command fires, it shows the page
 * that opened the detail page, if there is one, and every other command is ignored.
 */
package com.dravenix.pages;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

//命令监听器
final class DetailCommandListener implements ActionListener
{
	private MovieDetailPage page = null;

	DetailCommandListener(MovieDetailPage page)
	{
		this.page = page;
	}
	//活动执行操作
	public final void actionPerformed(ActionEvent event)
	{
		if(event.getCommand() == MovieDetailPage.getQueryCommand(page))
		{
			if(MovieDetailPage.getCallerPage(page) != null)
			{
				MovieDetailPage.getCallerPage(page).show();
			}
			return;
		}
	}
}
