/*
 * A label whose picture is drawn as its style background. setImage with a source shows a default
 * picture, records the source, clears any loaded image and starts an ImageLoadThread for this
 * label. setImage with an Image shows it directly and clears the source. Package-level static
 * accessors expose the source and the loaded image.
 */
package com.dravenix.components;

import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

/**
 * 网络图片标签
 */
public class NetworkImageLabel extends Label {

	// 使用的是Style中的背景图片
	private Image image = null;
	// 图片路径
	private String imageSrc = null;

	public NetworkImageLabel(int w, int h) {
		this.setPreferredW(w);
		this.setPreferredH(h);
	}

	/**
	 * 设置网络图片，加载完成前显示默认图片
	 * @param imageSrc String 图片路径
	 * @param defaultImage Image 默认图片
	 * @return void
	 */
	public void setImage(String imageSrc, Image defaultImage) {
		// 设置默认图片
		this.getStyle().setBgImage(defaultImage);
		this.imageSrc = imageSrc;
		// Clearing the image stops a picture from an earlier source from being reported for the
		// new one.
		this.image = null;

		ImageLoadThread loadThread = new ImageLoadThread(this);
		loadThread.start();
	}

	/**
	 * 设置图片
	 * @param image 图片资源
	 * @return void
	 */
	public void setImage(Image image) {
		this.image = image;
		this.imageSrc = null;
		// A null image leaves the current background in place and only clears the stored fields.
		if(this.image!=null)
		{
			getStyle().setBgImage(image);		
		}
	}

	/**
	 * 设置边框
	 * @param color 颜色
	 * @return void
	 */
	public void addBorder(int color) {
		Style style = getStyle();
		style.setBorder(Border.createLineBorder(3, color));
	}

	public Image getImage() {
		return this.image;
	}

	public String getImageSrc() {
		return this.imageSrc;
	}

	static String getSrc(NetworkImageLabel label) {
		return label.imageSrc;
	}

	static void setLoadedImage(NetworkImageLabel label, Image image) {
		label.image = image;
	}

	static Image getLoadedImage(NetworkImageLabel label) {
		return label.image;
	}
}
