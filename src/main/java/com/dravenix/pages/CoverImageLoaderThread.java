/*
 * Downloads a movie cover on a background thread and stores it on the cover button. Unless index
 * is -1, it also caches the image in the home page's saved-image array at that index. If the
 * button still shows that slot, the image becomes the button's icon at the button's own size and
 * alpha. On any exception the cached slot is reset to null.
 */
package com.dravenix.pages;

import com.dravenix.utils.ImageHelper;
import com.dravenix.utils.UIResources;

/**
 * 专用于图片导入的子线程，继承java.lang.Thread 类
 * @see Thread
 */
final class CoverImageLoaderThread extends Thread {
	/**
	 * 封面图片按钮的引用
	 * @see MovieCoverButton
	 */
	private MovieCoverButton coverButton = null;
	/**
	 * 图片按钮的编号
	 */
	private int index = -1;
	/**
	 * 图片导入工作线程的构造函数
	 * @param button 封面图片按钮
	 * @param index 图片的预设编号 
	 * @see MovieCoverButton
	 */
	public CoverImageLoaderThread(MovieCoverButton button, int index) {
		coverButton = button;
		this.index = index;
	}

	/**
	 * 图片导入的主线程函数
	 * @see Thread#run()
	 */
	public void run() {
		try{
			// The network image is scaled once to the home-page cover size; that copy is what gets
			// cached, while the icon below is rescaled again to this button's width and height.
			MovieCoverButton.setCoverImage(coverButton, ImageHelper.getNetWorkImage(MovieCoverButton.getUrl(coverButton)).scaled(UIResources.WIDTH_COVERIMAGE_HOMEPAGE, UIResources.HEIGHT_COVERIMAGE_HOMEPAGE));
			if(index != -1)
				MovieCoverButton.getPage(coverButton).m_imgSavedImage[index] = MovieCoverButton.getCoverImage(coverButton);
	        // The icon is set only when index equals the home page's current index plus borderType
	        // minus 1. For example, with current index 4, borderType 1 shows only index 4 and
	        // borderType 0 only index 3; any other index keeps just the cached copy.
	        if(MovieCoverButton.getCoverImage(coverButton) == null || index != (HomePage.getCurrentIndex(MovieCoverButton.getPage(coverButton)) + (MovieCoverButton.getBorderType(coverButton) - 1)))
	            return;
	        coverButton.setIcon(MovieCoverButton.getCoverImage(coverButton).scaled(MovieCoverButton.getImageWidth(coverButton), MovieCoverButton.getImageHeight(coverButton)).modifyAlpha(MovieCoverButton.getAlpha(coverButton)));
		} catch (Exception e){
			// Failure at any step, including the download or scaling, leaves the cache slot empty
			// instead of holding a stale image.
			if(index != -1)
				MovieCoverButton.getPage(coverButton).m_imgSavedImage[index] = null;
		}
	}
}
