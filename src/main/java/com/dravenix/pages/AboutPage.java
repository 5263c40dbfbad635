/*
 * Shows a single About screen with a back command, a title, and one read-only text area holding
 * the version string followed by a fixed introduction. The static show method builds the page on
 * first use, then on each call records the page to return to and displays it. The data-loading and
 * location callbacks required by the base page do nothing or return false, so the content is fixed
 * once the constructor has run.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.utils.PhoneFunction;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.TextArea;

import javax.microedition.midlet.MIDlet;

//关于界面
public class AboutPage extends CommonPage
{
	//单实例
	private static AboutPage instance = null;
	//版本信息
	private String versionText = null;
	//显示
	public static void show(CommonPage previousPage)
	{
		// The version and text are read only once, in the constructor, so later calls reuse the
		// same content.
		if(instance == null)
			instance = new AboutPage(MainMIDlet.mainMIDlet);
		instance.SetPreviousPage(previousPage);
		instance.show();
	}
	//构造
	public AboutPage(MIDlet midlet)
	{
		super(midlet);
		//增加后退操作
		AddBackCommand();
		//设置标题
		setTitle("关于");
		//构建版本号文本信息
		versionText = new StringBuffer("版本号：").append(PhoneFunction.GetVersion()).toString();
		//构建介绍文本信息
		Container container = new Container();
		container.getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, 6, 0);
		Font font = Font.createSystemFont(Font.FACE_SYSTEM, 
				  				Font.STYLE_PLAIN, 
				  				UIResources.SIZE_SMALL);
		String text = new StringBuffer(versionText)
							.append("   ")
							.append("本应用提供全国范围的电影院放映信息的实时搜索服务,是国内覆盖影院最全最多,放映信息最及时最准确的实时查询系统。")
							.append("\r\n")
							.append("\r\n")
							.append("本软件的提供商---示例影讯网(http://www.movies.example)是中文网络最大最专业的电影服务门户网站。")
							.toString();
		TextArea area = new TextArea(text);
		// Disabling the area keeps it from taking focus or input, and the font goes on the
		// disabled style because LWUIT paints a disabled component with that style.
		area.setEnabled(false);
		area.getDisabledStyle().setFont(font);
		area.getStyle().setFgColor(UIResources.COLOR_WHITE);
		container.addComponent(area);
		// Rows are the total text width divided by the usable width, rounded down, plus two for
		// the remainder and the blank lines; e.g. text 900 px wide on a 240 px screen gives 900 /
		// 228 = 3, plus 2 = 5 rows, times the area's preferred height.
		int rows = font.stringWidth(text) / (UIResources.WIDTH_SCREEN - 12) + 2;
		container.setPreferredW(UIResources.WIDTH_SCREEN - 12);
		container.setPreferredH(rows * area.getPreferredH());
		addComponent(container);
	}
	
	protected boolean Reset(Object param)
	{
		return false;
	}

	protected boolean IsNeedReloadData(Object param)
	{
		return false;
	}

	protected void RemoveDynamicControls()
	{
	}

	protected boolean GetNetworkData()
	{
		return false;
	}

	protected void RefreshPage()
	{
	}

	protected boolean CheckParamIsError()
	{
		return false;
	}

	protected boolean CheckDataIsNull()
	{
		return false;
	}

	protected void ClearData()
	{
	}

	protected void ReloadData()
	{
	}

	public void LocationChanged(String locationId, String locationName)
	{
	}

	public void CinemaChanged(String locationId, String locationName,
			String cinemaId, String cinemaName)
	{
	}
}
