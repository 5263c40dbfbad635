/*
 * Shows three buttons for today and the next two days, and colours the chosen one orange and the
 * rest in the normal button colour. It also turns a day offset into a yyyyMMdd string. Each button
 * keeps its own offset. One internal listener is shared by all buttons, and SetListener adds a
 * further listener to each.
 */
package com.dravenix.components;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

import java.util.Calendar;

/**
 * 日期按钮组：今天起的三天，当前选中一天
 */
public class DateButtonGroup extends Container {

    private DateButton[] buttons = new DateButton[3];
    /**
     * The chosen offset, 0 to 2 from today. SetCurDay stores any value, but only 0..2 colour a
     * button.
     */
    private int curDay = 0;

    public DateButtonGroup() {
        setLayout(new BoxLayout(BoxLayout.X_AXIS));
        ActionListener listener = new DateButtonListener(this);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new DateButton(i);
            UIResources.SetButtonStyle(buttons[i]);
            buttons[i].addActionListener(listener);
            addComponent(buttons[i]);
        }
    }

    public void SetCurDay(int day) {
        curDay = day;
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].getStyle().setFgColor(i == day ? UIResources.COLOR_ORANGE : UIResources.COLOR_BUTTON_TEXT);
        }
        repaint();
    }

    public int GetCurDay() {
        return curDay;
    }

    public void SetListener(ActionListener listener) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(listener);
        }
    }

    public int GetButtonCount() {
        return buttons.length;
    }

    /**
     * 今天起第 day 天的日期，格式 yyyyMMdd
     */
    public String GetDateString(int day) {
        Calendar cal = dayOf(day);
        // Packs the parts into one number: year times 10000, plus month times 100, plus day. Month
        // 3 and day 5 add 305, so the string ends in 0305 and always has eight digits for a
        // four-digit year.
        int date = cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(date);
    }

    private static Calendar dayOf(int day) {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so offset 1 on a month's last day gives the
        // first of the next month.
        cal.add(Calendar.DAY_OF_MONTH, day);
        return cal;
    }

    /**
     * 日期按钮，显示 M月d日
     */
    public class DateButton extends Button {

        private int day;

        DateButton(int day) {
            // The label is the month and day without zero padding, for example 3月5日.
            super((dayOf(day).get(Calendar.MONTH) + 1) + "月" + dayOf(day).get(Calendar.DAY_OF_MONTH) + "日");
            this.day = day;
        }

        public int GetDay() {
            return day;
        }
    }
}
