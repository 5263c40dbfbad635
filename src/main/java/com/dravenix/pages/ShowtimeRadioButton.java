/*
 * A radio-button-like container that holds one inner Button laid out along the x axis. The
 * button's text is the showtime label, and its icon switches between selected and unselected
 * images. The container keeps its index in the group and a free tag object. Listeners are attached
 * to the inner button, so event sources are that button and not this container. Selection is set
 * from outside through setSelected.
 */
package com.dravenix.pages;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Style;

/**
 * 自定义的单选按钮，用于放映安排页面显示放映时间
 */
final class ShowtimeRadioButton extends Container{
    /**
     * 单选按钮的首选宽度
     */
	private int preferredWidth = (UIResources.WIDTH_SCREEN - 12)/2;
	/**
	 * 放映时间单选按钮的颜色表
	 */
    private int colors[] = {
        UIResources.COLOR_LIGHTBLUE,
        UIResources.COLOR_BLACK, 
        UIResources.COLOR_BLACK, 
        UIResources.COLOR_GRAY
    };
    /**
     * 单选按钮的标签
     */
    private String name = "MyRadioButton";
    /**
     * 被选中时的图标（图片）
     */
    private Image selectedIcon = UIResources.IMAGE_RADIO_SELECT;
    /**
     * 未被选中时的图标（图片）
     */
    private Image unselectedIcon = UIResources.IMAGE_RADIO_UNSELECT;
    /**
     * 表明当前按钮是否被选中
     */
    private boolean selected = false;
    /**
     * 文字按钮（显示当前时间）
     * @see Button
     */
    private Button button = null;
    /**
     * 按钮对应的放映时间索引
     */
    private int index = -1;
    /**
     * 按钮的标签对象，与@name 完全不同，用于保留按钮对应的放映安排其他信息
     */
    private Object tag = null;

    /**
     * 放映时间单选按钮的构造函数，用户必须指定按钮在按钮组中的位置才能确定事件对象
     * @param name 按钮标签
     * @param index 放映时间索引
     */
    public ShowtimeRadioButton(String name, int index) {
        this.name = name;
        this.index = index;
        setLayout(new BoxLayout(BoxLayout.X_AXIS));
        // The preferred width is half the screen width less 12, e.g. a 240-pixel screen gives (240
        // - 12) / 2 = 114.
        setPreferredW(preferredWidth);
        // The height is fixed at 37 regardless of the label text.
        setPreferredH(37);

        button = new Button(this.name);
        // Every button starts unselected; only setSelected switches the icon later.
        button.setIcon(unselectedIcon);

        Button b = button;
        ShowtimeRadioButton rb = this;
        // The four styles are listed in the same order as the colors table: normal, pressed,
        // selected and disabled.
        Style styles[] = {
            b.getStyle(),
            b.getPressedStyle(),
            b.getSelectedStyle(),
            b.getDisabledStyle()
        };
        for(int i = 0; i < styles.length; i++) {
            styles[i].setBorder(null);
            styles[i].setBgTransparency(UIResources.TRANSPARENCY_ZERO);
            // styles[i] takes colors[i], so both arrays must keep the same length and order. For
            // example, a disabled past showtime uses the fourth color.
            styles[i].setFgColor(rb.colors[i]);
            styles[i].setMargin(Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
        }
        addComponent(button);
    }

    /**
     * 给按钮添加事件响应（选中）对象
     * @param l 事件响应对象
     * @see ActionListener
     */
    public void addActionListener(ActionListener l) {
        button.addActionListener(l);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only the inner button is disabled, which stops it from firing actions and makes it draw with
     * the disabled style.
     */
    public void disable() {
        button.setEnabled(false);
    }

    /**
     * 单选按钮被选中将在该函数内被设为选中状态
     * @param selected 是否选中
     */
    public void setSelected(boolean selected) {
        // The icon is changed and the container repainted only when the state actually changes, so
        // repeated calls with the same value cost nothing.
        if(this.selected != selected) {
            this.selected = selected;
            button.setIcon(this.selected ? selectedIcon : unselectedIcon);
            repaint();
        }
    }

    /**
     * 设置该单选按钮对应的时间标签
     * @param tag 时间标签
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * 获取单选按钮内部的文字按钮
     * @param radioButton 放映时间单选按钮
     * @return 文字按钮
     */
    static Button getButton(ShowtimeRadioButton radioButton) {
        // Static accessor used by the group to link focus between the inner buttons.
        return radioButton.button;
    }
}
