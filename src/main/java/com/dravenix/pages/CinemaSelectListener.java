/*
 * Handles a tap on one cinema option: it splits the tapped button's name into an id part and a
 * display-name part and hands both, with the stored page, to
 * LocationCinemasPage.applyLocationChoice.
 */
package com.dravenix.pages;

import com.sun.lwuit.Button;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * 影院选择面板的选定事件处理器
 * @see LocationCinemasPage
 */
final class CinemaSelectListener implements ActionListener{
   /**
    * 影院选择面板的引用（实际上为首页查询面板）
    * @see LocationCinemasPage
    */
   private LocationCinemasPage page;
   
   /**
 	 * @param page 首页快捷查询面板的引用
 	 */
    CinemaSelectListener(LocationCinemasPage page) {
       this.page = page;
    }

    /**
     * 事件响应函数。点击其中一个选项时，将提取其中携带的信息到快捷查询面板
     * @param e 事件对象
     */
    public void actionPerformed(ActionEvent e) {
        Button source = (Button)e.getSource();
        String name = source.getName();
        // Every option button's name must contain a "$"; the first one separates id from name,
        // e.g. "12$Grand" gives id "12" and name "Grand", and any later "$" stays in the name.
        int index = name.indexOf("$");
        String locationId = name.substring(0, index);
        String locationName = name.substring(index + 1, name.length());
        LocationCinemasPage.applyLocationChoice(page, locationId, locationName);
    }
}
