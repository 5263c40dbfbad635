/*
 * On each action, reads the page's rating stars, copies their text into the rating label and their
 * point value into the info's rating field, then repaints.
 */
package com.dravenix.pages;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

// 点击评分监听器
final class RatingUpdateListener implements ActionListener {

    // 父页面
    private RatingMoviePage page = null;

    // 构造
    RatingUpdateListener(RatingMoviePage _page) {
        page = _page;
    }

    // 按钮点中事件
    public final void actionPerformed(ActionEvent event) {

        // 设置评分文本
        RatingMoviePage.getRatingLabel(page).setText(RatingMoviePage.getRatingStars(page).GetRatingString());

        // 记录评分
        RatingMoviePage.getInfo(page).rating = RatingMoviePage.getRatingStars(page).GetPoint();

        // 重绘
        page.repaint();
    }
}
