package com.dravenix.pages;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

// 点击评分事件
final class RatingTextListener implements ActionListener {

    // 父页面
    private RatingMoviePage page = null;
    // 点击时传给页面的参数
    private final String text;

    // 构造
    RatingTextListener(RatingMoviePage _page, String _text) {
        page = _page;
        // Fixed at construction and passed unchanged to showRatingStars on every click.
        text = _text;
    }

    // 点击事件
    public final void actionPerformed(ActionEvent event) {
        RatingMoviePage.showRatingStars(page, text);
    }
}
