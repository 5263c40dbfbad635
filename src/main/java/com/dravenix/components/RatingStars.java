/*
 * A row of star buttons placed by x coordinate that shows a score from 1 to 10 in half-star steps.
 * SetPoint clamps the score and sets each star to full, half or off. PointIncrease and
 * PointReduction step the score, and GetPoint and GetRatingString read it back. Only the boolean
 * constructor sets the score and, for big stars, attaches a RatingStarsListener. The other
 * constructor just lights a fixed number of stars.
 */
package com.dravenix.components;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Container;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.CoordinateLayout;

/**
 * 用户打分 10个星星
 */
public class RatingStars extends Container {

	// 用户最后的分值，10个星星，数量：1-10
	private double score = 0;
	// 用户打分10个星星
	private StarButton[] stars = new StarButton[10];
	// 事件监听
	private ActionListener starListener = new RatingStarsListener(this);

	/**
	 * @param big true 大图  false 小图
	 */
	public RatingStars(boolean big) {
		this.setLayout(new CoordinateLayout(UIResources.WIDTH_SCREEN,
				UIResources.HEIGHT_SCREEN));
		for (int i = 0; i < 10; i++) {
			// 添加图片
			stars[i] = new StarButton(big ? UIResources.IMAGE_STARS_BIGGER
					: UIResources.IMAGE_STARS_SMALLER);
			/*
			 * 图片之间的距离：大图时用屏幕宽度减去12px和10个星星的宽度，再均分成9份；
			 * 小图使用固定距离
			 */
			int pixel = big ? Math.max(0,	(UIResources.WIDTH_SCREEN - 12 - 10
											* UIResources.IMAGE_STARS_BIGGER[0].getWidth())
											/ 9) : UIResources.DISTANCE_BETWEEN_SMALLSTARS;
			// 设置星星的index
			stars[i].setSelectedIndex(i);
			// 大图时添加点击事件
			if (big) {
				stars[i].addActionListener(starListener);
			}
			// For big stars the gap is the screen width minus 12 and the ten star widths, split
			// into 9. Star i sits at i times (image height plus gap): a 240 screen with 20-pixel
			// square stars gives a gap of 3, so star 4 is at x 92.
			this.addComponent(stars[i]);
			// X轴的处理
			stars[i].setX(i * (stars[i].getImageHeight()+pixel));
		}
		// A new rating starts at 5, and Reset returns to 5.
		SetPoint(5.0);
	}

	/**
	 * @param maxStars int最大等级
	 * @param point int 默认等级
	 */
	public RatingStars(int maxStars, int point) {

		this.setLayout(new CoordinateLayout(UIResources.WIDTH_SCREEN,
				UIResources.HEIGHT_SCREEN));
		// Stars below point are drawn full and the rest off; no listener is attached and score
		// stays 0.
		for (int i = 0; i < maxStars; i++) 
		{
			// 添加图片
			stars[i] = new StarButton(UIResources.IMAGE_STARS_BIGGER);
			// 设置星星的index
			stars[i].setSelectedIndex(i);			
	        this.addComponent(stars[i]);
			if(i<point)
			{
				stars[i].showStar(2);
			}else
			{
				stars[i].showStar(0);
			}	
			stars[i].setX(i * (stars[i].getImageHeight() + UIResources.DISTANCE_BETWEEN_SMALLSTARS*2));
		}
	}

	/**
	 * 设置默认
	 * @return void
	 */
	public void Reset() {
		SetPoint(5.0);
	}

	/**
	 * 设置评分
	 * @param point String
	 * @return void
	 */
	public void SetPoint(String point) {
		// Long scores are cut to three characters, so "8.75" becomes "8.7". A string starting with
		// "10", such as "10.0", is kept whole.
		if (point.length() > 3 && (!point.substring(0, 2).equals("10")))
			point = point.substring(0, 3);
		SetPoint(Double.valueOf(point).doubleValue());
	}

	public void addActionListener(ActionListener listener) {
		for (int i = 0; i < 10; i++) {
			stars[i].addActionListener(listener);
		}
	}

	/**
	 * 设置评分
	 * @param point double
	 * @return void
	 */
	public void SetPoint(double point) {
		this.score = point;
		// The score is clamped to 1..10, so 0 or a negative value becomes 1.
		if (score <= 1) {
			score = 1;
		}
		if (score >= 10) {
			score = 10;
		}

		// For 6.5, stars 0-5 are full, star 6 is half and the rest are off. For 7.0, stars 0-6 are
		// full and star 7 is off.
		int pointnumber = (int) score;
		for (int i = 0; i < 10; i++) {
			// 全亮
			if (i < pointnumber) {
				stars[i].showStar(2);
			}
			// 半亮
			else if (i == pointnumber) {
				if (score > pointnumber)
					stars[i].showStar(1);
				else {
					stars[i].showStar(0);
				}
			}
			// 全灭
			else {
				stars[i].showStar(0);
			}
		}
	}

	public void PointIncrease() {
		if ((int) score >= 10)
			return;
		// Stepping up drops any half, so 6.5 becomes 7.
		SetPoint((int) score + 1);
	}

	public void PointReduction() {
		if ((int) score <= 1)
			return;
		// 有半颗星时先减到整数
		if (score > (int) score) {
			SetPoint((int) score);
		} else {
			SetPoint(score - 1);
		}

	}

	/**
	 * 获取评分
	 */
	public String GetPoint() {
		// The half is truncated, so 6.5 reads "6".
		return String.valueOf((int) score);
	}

	/**
	 * 获取评分文字描述
	 * @return String
	 */
	public String GetRatingString() {
		String msg = "";
		// Thresholds: below 5, below 8, below 10, and exactly 10 after clamping.
		if (score < 5) {
			msg = "很差,完全是在浪费生命";
		} else if (score < 8) {
			msg = "一般,不防一看";
		} else if (score < 10) {
			msg = "很好,获得大多数人喜爱";
		} else {
			msg = "很完美,绝对不容错过";
		}
		return msg;
	}
}
