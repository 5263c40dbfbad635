/*
 * Signs in on a background thread. It asks DataParser for a result with the stored user name and
 * password, stores that result on the loader page and sets the global signed-in flag from its
 * status. It then cancels the loader's login timer if one is set.
 */
package com.dravenix.pages;

import com.dravenix.components.CommonPage;
import com.dravenix.connect.DataParser;
import com.dravenix.utils.RecordData;

import org.json.me.JSONException;

/**
 * 登录的子线程
 */
final class SignInThread extends Thread {
	/**
	 * 启动页面的引用
	 * @see LoaderPage
	 */
	private LoaderPage page;

	/**
	 * 登录主线程函数的构造函数
	 * @param page 启动页面的引用
	 */
	SignInThread(LoaderPage page) {
		this.page = page;
	}

	/**
	 * 主线程内容，用于查询账户认证信息
	 */
	public void run() {
		try {
			page.signInResult = DataParser.GetSignInResult(RecordData.getUserName(), RecordData.getPassword());
		} catch (JSONException e) {
			// A JSON parsing failure is treated as having no result.
			page.signInResult = null;
		}
		// A null result counts as not signed in; otherwise the result's own status decides.
		CommonPage.SYS_IS_SIGNIN = page.signInResult==null?false:page.signInResult.get_fStatus();
		if (LoaderPage.getLoginTimer(page) != null)
			LoaderPage.getLoginTimer(page).cancel();
	}
}
