/*
 * Routes clicks from the movie rating page's two buttons: confirm hands off to
 * RatingMoviePage.checkAndSubmit, and cancel shows the stored previous page, doing nothing when
 * there is none.
 */
package com.dravenix.pages;

import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

// 按钮添加监听器
final class RatingButtonListener implements ActionListener {

    // 父页面
    private RatingMoviePage page = null;

    // 构造
    RatingButtonListener(RatingMoviePage _page) {
        page = _page;
    }

    // 按钮点中事件
    public final void actionPerformed(ActionEvent event) {

        // 获取按钮
        Button button = (Button) event.getSource();

        // 提交影评事件
        if (button == RatingMoviePage.getConfirmButton(page)) {
            // Buttons are matched by identity, so a click from any other button is ignored.
            RatingMoviePage.checkAndSubmit(page);

            // 取消影评事件
        } else if (button == RatingMoviePage.getCancelButton(page)) {

            // 返回先前页面即可
            if (RatingMoviePage.getPreviousPage(page) != null) {
                RatingMoviePage.getPreviousPage(page).show();
            }
        }
    }
}
