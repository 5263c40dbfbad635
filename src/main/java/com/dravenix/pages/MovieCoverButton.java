package com.dravenix.pages;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Image;
import com.sun.lwuit.plaf.Border;

/**
 * 用图片绘制的按钮，其实就是电影封面链接。很适合首页的电影封面轮播使用
 * @see Button
 * @see CoverImageLoaderThread
 */
final class MovieCoverButton extends Button {
	/**
	 * 封面图片宽、高
	 */
	private int imageWidth = 0, imageHeight = 0;
	/**
	 * alpha 值，当其值为0、-1 时，分别表示全透明和不透明
	 */
	private byte alpha = -1;
	/**
	 * 封面图片的链接
	 */
	private String url = null;
	/**
	 * 缺省图片
	 */
	private Image defaultImage = null, blankImage = null;
	/**
	 * 封面图片
	 */
	private Image coverImage = null;
	/**
	 * 边框类型，1 表示使用选中边框
	 */
	private int borderType = -1;
	/**
	 * 指定类型的边框
	 * @see Border
	 */
	private Border selectedBorder = null, normalBorder = null;
	/**
	 * 影片首页的引用
	 * @see HomePage
	 */
	private HomePage page;

	/**
	 * 带图片按钮的构造函数
	 * @param page 影片首页的引用
	 * @param width 封面图片的宽度
	 * @param height 封面图片的高度
	 * @param alpha 封面图片的透明度
	 * @param borderType 边框类型
	 */
	public MovieCoverButton(HomePage page ,int width, int height, byte alpha, int borderType) {
		// Every field is reset first and then assigned from the arguments.
		this.page = page;
		imageWidth = 0;
		imageHeight = 0;
		this.alpha = -1;
		url = null;
		defaultImage = null;
		blankImage = null;
		coverImage = null;
		this.borderType = -1;
		selectedBorder = null;
		normalBorder = null;
		this.borderType = borderType;
		imageWidth = width;
		imageHeight = height;
		this.alpha = alpha;
		// The placeholder is built once, at the final size and alpha, and reused by loadCover and
		// resetCover.
		defaultImage = UIResources.IMAGE_MOVIECOVER_DEFAULT.scaled(imageWidth, imageHeight).modifyAlpha(this.alpha);
		// A fully transparent blank of the same size takes the place of a cover that has no URL.
		blankImage = Image.createImage(imageWidth, imageHeight).modifyAlpha((byte)0); 
		// The cover is not focusable, so key navigation skips it.
		setFocusable(false);
		selectedBorder = Border.createLineBorder(5, UIResources.COLOR_ORANGE);
		normalBorder = Border.createLineBorder(5, UIResources.COLOR_WHITE);
		setIcon(defaultImage);
	}

	/**
	 * 导入的主方法，更新连接后将按钮标签设定为该连接对应的图片
	 * @param bigImageUrl 图片链接
	 * @param index 图片对应索引
	 */
	public void loadCover(String bigImageUrl, int index) {
		// Any earlier cover is dropped first, so a late result cannot be taken for the new URL's
		// image.
		coverImage = null;
        url = bigImageUrl;
        // A null URL means an empty slot: no border and a transparent icon, and no loader thread
        // is started.
        if (url == null) {
            getStyle().setBorder(null);
            setIcon(blankImage);
            return;
        }
        // Only borderType 1 gets the selected border. Every other value gets the normal border.
        if (borderType == 1) {
            getStyle().setBorder(selectedBorder);
        } else {
        	getStyle().setBorder(normalBorder);
        }
        // The placeholder is shown until the loader thread replaces it.
        setIcon(defaultImage);
        new CoverImageLoaderThread(this, index).start();
    }
	
	/**
	 * 重设为缺省封面图片
	 */
	public void resetCover() {
		if (borderType == 1) {
            getStyle().setBorder(selectedBorder);
        } else {
            getStyle().setBorder(normalBorder);
        }
        setIcon(defaultImage);
	}
	
	/**
	 * 根据得到的图片和透明度修改封面图片
	 * @param image 封面图片
	 */
	public void setCover(Image image) {
		coverImage = image;
		if (borderType == 1) {
			getStyle().setBorder(selectedBorder);
		} else {
			getStyle().setBorder(normalBorder);
		}
        setIcon(coverImage.scaled(imageWidth, imageHeight).modifyAlpha(alpha));
    }

	/**
	 * 获取图片链接
	 * @param button 封面图片按钮的引用
	 * @return 图片链接
	 */
	static String getUrl(MovieCoverButton button) {
		return button.url;
	}

	/**
	 * 设置封面图片
	 * @param coverButton 封面图片按钮
	 * @param image 封面图片
	 */
	static void setCoverImage(MovieCoverButton coverButton, Image image) {
		coverButton.coverImage = image;
	}

	/**
	 * 获取封面图片
	 * @param coverButton 封面图片按钮
	 * @return 封面图片
	 */
	static Image getCoverImage(MovieCoverButton coverButton) {
		return coverButton.coverImage;
	}
	
	/**
	 * 获取封面按钮的边界类型
	 * @param coverButton 封面图片按钮
	 * @return 该封面按钮的边界类型
	 */
	static int getBorderType(MovieCoverButton coverButton) {
		return coverButton.borderType;
	}

	/**
	 * 获取封面图片的宽度
	 * @param coverButton 封面图片的按钮
	 * @return 该按钮包含的图片的实际宽度
	 */
	static int getImageWidth(MovieCoverButton coverButton) {
		return coverButton.imageWidth;
	}

	/**
	 * 获取封面图片的高度
	 * @param coverButton 封面图片的按钮
	 * @return 该按钮包含的图片的实际高度
	 */
	static int getImageHeight(MovieCoverButton coverButton) {
		return coverButton.imageHeight;
	}

	/**
	 * 获取该图片按钮的透明度值
	 * @param coverButton 作为目标的封面按钮
	 * @return 对应的透明度
	 */
	static byte getAlpha(MovieCoverButton coverButton) {
		return coverButton.alpha;
	}

	/**
	 * 获取影片首页的引用
	 * @param coverButton 获取到的封面图片按钮
	 * @return 影片首页的引用
	 * @see HomePage
	 */
	static HomePage getPage(MovieCoverButton coverButton) {
		return coverButton.page;
	}
}
