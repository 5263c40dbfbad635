package com.dravenix.pages;

import java.util.TimerTask;

/**
 * 首页轮播的图片首次用缺省图片填充后，需要导入网络图片显示。由于上述过程耗时严重，在这里使用线程导入，放在定时器内使用
 */
final class CoverLoadTimerTask extends TimerTask {
	/**
	 * 影片首页的引用
	 * @see HomePage
	 */
	private HomePage page;
	/**
	 * 电影封面图片的链接
	 */
	private String url = null;
	/**
	 * 封面图片对应的影片索引（为图片指定的标识）
	 */
	private int index = -1;
	/**
	 * 电影封面图片按钮
	 * @see MovieCoverButton
	 */
	private MovieCoverButton coverButton = null;

	/**
	 * @param page 影片首页的引用
	 */
	CoverLoadTimerTask(HomePage page) {
		this.page = page;
		url = null;
		index = -1;
		coverButton = null;
	}

	/**
	 * 设置要加载的封面按钮、图片链接和索引
	 * @param coverButton 电影封面图片按钮
	 * @param bigImageUrl 图片链接
	 * @param index 指定该图片在链接中的位置
	 */
	public void configure(MovieCoverButton coverButton, String bigImageUrl, int index) {
		this.coverButton = coverButton;
		url = bigImageUrl;
		this.index = index;
	}

	/**
	 * 执行处理，从网络得到图片链接，加载显示后清空定时器列表中对应的实例
	 */
	public void run() {
		// Loading continues on its own thread, so this returns before the image arrives.
		coverButton.loadCover(url, index);
		// Only indexes 0 to 2 own a timer slot. Cancelling the timer stops it from running again,
		// and the slots are then nulled.
		if(index >= 0 && index < 3){
			HomePage.getTimers(page)[index].cancel();
			HomePage.getTimers(page)[index] = null;
			HomePage.getImageTasks(page)[index] = null;
		}
	}
}
