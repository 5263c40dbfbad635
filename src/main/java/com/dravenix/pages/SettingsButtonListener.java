/*
 * Dispatches clicks on the settings page's four buttons to the matching SettingsPage action: bind,
 * unbind, open location cinemas or confirm clearing the cache. The event source is compared by
 * identity with each button in turn, and a click from any other button is ignored.
 */
package com.dravenix.pages;

import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

// 按钮添加监听器
final class SettingsButtonListener implements ActionListener {

    // 父页面
    private SettingsPage page = null;

    // 构造
    SettingsButtonListener(SettingsPage _page) {
        page = _page;
    }

    // 按钮点中事件
    public final void actionPerformed(ActionEvent event) {

        // 获取按钮
        Button button = (Button) event.getSource();

        // 绑定按钮是否被点击
        if (button == SettingsPage.getBindButton(page)) {
            SettingsPage.tryBind(page);

        // 解除绑定按钮是否被点击
        } else if (button == SettingsPage.getUnbindButton(page)) {
            SettingsPage.unbindAccount(page);

        // 查看影院按钮是否被点击
        } else if (button == SettingsPage.getCinemaButton(page)) {
            SettingsPage.openLocationCinemas(page);

        // 清空缓存按钮是否被点击
        } else if (button == SettingsPage.getCacheButton(page)) {
            SettingsPage.confirmClearCache(page);
        }
    }
}
