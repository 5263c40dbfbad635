/*
 * Builds one upcoming-movie entry as a vertical stack. The top is a title row with the orange
 * name, an optional white date and a 详情 toggle button. Below it sits either the cover row or the
 * director and starring rows. Both rows are built in the constructor, but only the cover row is
 * added. The listener made with this item is what gets to swap them, and showDetail records which
 * row is up.
 */
package com.dravenix.components;

import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BoxLayout;

/**
 * 即将上映页面的一部影片：片名、日期、切换按钮，以及封面或导演主演介绍
 */
public class ComingMoviesItem extends Container {

    // 封面显示时为 true
    boolean showDetail = true;
    /**
     * The cover and intro rows are kept as fields so that the toggle listener, which is given this
     * item, can remove one and add the other.
     */
    Container coverContainer = null;
    Container introContainer = null;
    Button detailButton = null;

    public ComingMoviesItem(String pictureSrc, String name, String date, String director, String starring1, String starring2) {
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        // Style.setMargin takes top, bottom, left, right: a top gap between items, no bottom gap,
        // and the shared left and right content margin.
        getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);

        Container titleContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
        Label nameLabel = new Label(name);
        nameLabel.getStyle().setFgColor(UIResources.COLOR_ORANGE);
        titleContainer.addComponent(nameLabel);
        // A null date leaves the title row with just the name and the button.
        if (date != null) {
            Label dateLabel = new Label(date);
            dateLabel.getStyle().setFgColor(UIResources.COLOR_WHITE);
            titleContainer.addComponent(dateLabel);
        }
        detailButton = new Button("详情");
        UIResources.SetButtonStyle(detailButton);
        detailButton.addActionListener(new ComingMoviesToggleListener(this));
        titleContainer.addComponent(detailButton);
        addComponent(titleContainer);

        coverContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
        NetworkImageLabel cover = new NetworkImageLabel(UIResources.WIDTH_COVERIMAGE_COMMINGMOVIESPAGE, UIResources.HEIGHT_COVERIMAGE_COMMINGMOVIESPAGE);
        cover.setImage(pictureSrc, UIResources.IMAGE_MOVIECOVER_DEFAULT);
        coverContainer.addComponent(cover);

        introContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        // The director row is skipped when the director is null. The starring row is always added,
        // with both names joined by one space.
        if (director != null) {
            introContainer.addComponent(introLabel("导演:" + director));
        }
        introContainer.addComponent(introLabel("主演:" + starring1 + " " + starring2));

        addComponent(coverContainer);
    }

    private static Label introLabel(String text) {
        Label label = new Label(text);
        label.getStyle().setFgColor(UIResources.COLOR_WHITE);
        return label;
    }

    /**
     * 第一项：向上、向左的焦点停在切换按钮
     */
    public void DisableNextFocusLeftUp() {
        // Pointing up and left at the button itself keeps the focus from leaving the list in those
        // directions, so this is meant only for the first item.
        detailButton.setNextFocusUp(detailButton);
        detailButton.setNextFocusLeft(detailButton);
    }
}
