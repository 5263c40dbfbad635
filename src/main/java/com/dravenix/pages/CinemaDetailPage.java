/*
 * Shows one cinema's details: an overall score, two star rows, address, phone and route rows, and
 * a grid of special buttons. One shared page instance is kept, so show() either builds it or calls
 * Reset, which clears cached data only when the cinema id or title differs. RefreshData runs only
 * in that case, after the page is on screen. GetNetworkData fills cinemaDetail from DataParser,
 * and RefreshPage builds the dynamic rows from it. ReloadData clears the data, removes those rows
 * through RemoveDynamicControls and refreshes again, while the score row from the constructor is
 * kept.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.components.RatingStars;
import com.dravenix.connect.DataParser;
import com.dravenix.data.CinemaDetail;
import com.dravenix.utils.CommonFunctions;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.table.TableLayout;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;

public class CinemaDetailPage extends CommonPage {

    /**
     * Single page reused by every show call, so fetched details stay cached between visits until
     * ClearCache or a cinema change clears them.
     */
    private static CinemaDetailPage instance = null;
    /**
     * Null until a fetch succeeds; GetCacheSize and CheckDataIsNull read it to tell whether
     * anything is cached.
     */
    public CinemaDetail cinemaDetail = null;
    private CinemaDetailPageInfo info = null;
    private Container ratingContainer = null;
    private Label ratingTitleLabel = null;
    private Label ratingLabel = null;
    private Container ratingsContainer = null;
    private Container infoContainer = null;
    /**
     * Holds the three address, phone and route rows built in RefreshPage, in that order.
     */
    private PhoneItem[] infoRows = null;
    private Container buttonContainer = null;
    /**
     * Rebuilt as four new labels on each RefreshPage; indexes 1 to 3 are placed between the
     * sections.
     */
    private Label[] separatorLabels = null;
    /**
     * Invisible one-pixel button added at the page end; its right and down focus point back to
     * itself.
     */
    private Button focusButton = null;

    public CinemaDetailPage(MIDlet midlet, CinemaDetailPageInfo info) {
        super(midlet);
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        this.info = info;

        //set page title
        setTitle(info.getTitle());

        // The score row is built once here and kept across reloads; only its text is cleared and
        // set again.
        ratingContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
        ratingContainer.getStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
        ratingContainer.getSelectedStyle().setMargin(UIResources.MARGIN_COMPONENT_TOP, 0, UIResources.MARGIN_CONTENT_LEFTRIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
        ratingContainer.setPreferredW(UIResources.WIDTH_SCREEN - 12);
        ratingContainer.setPreferredH(UIResources.HEIGHT_LABEL);
        ratingTitleLabel = new Label("综合评分:");
        ratingTitleLabel.setFocusable(true);
        // Left and up focus point to the label itself, so focus stays at the top of the page.
        ratingTitleLabel.setNextFocusLeft(ratingTitleLabel);
        ratingTitleLabel.setNextFocusUp(ratingTitleLabel);
        ratingTitleLabel.getStyle().setFgColor(UIResources.COLOR_WHITE);
        ratingTitleLabel.getSelectedStyle().setFgColor(UIResources.COLOR_WHITE);
        ratingTitleLabel.getUnselectedStyle().setFgColor(UIResources.COLOR_WHITE);

        ratingContainer.addComponent(ratingTitleLabel);
        ratingLabel = new Label();
        ratingLabel.getStyle().setFgColor(UIResources.COLOR_ORANGE);
        ratingContainer.addComponent(ratingLabel);

        addComponent(ratingContainer);

        ratingsContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        UIResources.SetContainerStyle(ratingsContainer);

        //set info container
        infoContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        UIResources.SetContainerStyle(infoContainer);
        setContainerMargin(infoContainer);
        // Commands are added once here, not on each refresh.
        InitCommand(0);
        //添加位置和影院切换替换命令
        AddLocationCinemaCommand();
        repaint();
    }

    /**
     * Passing the same cinema id and title again leaves the cached data and controls as they are
     * and skips RefreshData.
     */
    public static void show(CommonPage currentPage, CinemaDetailPageInfo info) {
        boolean isRefreshData = true;
        if (instance == null) {
            instance = new CinemaDetailPage(MainMIDlet.mainMIDlet, info);
        } else {
            isRefreshData = instance.Reset(info);
        }
        instance.SetPreviousPage(currentPage);
        instance.show();
        if (isRefreshData) {
            instance.RefreshData();
        }
        instance.repaint();
    }

    public static CinemaDetailPageInfo newInfo(String cinemaId, String title) {
        return new CinemaDetailPageInfo(cinemaId, title);
    }

    public static void ClearCache() {
        if (instance != null) {
            instance.ClearData();
        }
    }

    /**
     * Returns 0 when no page has been built yet or nothing is cached; otherwise it returns the
     * size that the cached detail reports.
     */
    public static long GetCacheSize() {
        if (instance == null) {
            return 0;
        }
        if (instance.cinemaDetail != null) {
            return instance.cinemaDetail.get_longSize();
        } else {
            return 0;
        }
    }

    /**
     * Returns true only when the new info differs. In that case it also switches the title, blanks
     * the score text and drops cached data, so the caller must refresh.
     */
    protected boolean Reset(Object _info) {
        CinemaDetailPageInfo newCinemaInfo = (CinemaDetailPageInfo) _info;
        if (IsNeedReloadData(_info)) {
            //不是同一个影院时清空数据
            info = newCinemaInfo;
            // Cleared so the previous cinema's score is not shown while the new one loads.
            ratingLabel.setText(null);
            setTitle(info.getTitle());
            ClearData();
            return true;
        }
        return false;
    }

    protected boolean IsNeedReloadData(Object _info) {
        CinemaDetailPageInfo newCinemaInfo = (CinemaDetailPageInfo) _info;
        // Both id and title are compared, so the same cinema id under a new title still counts as
        // new and forces a reload.
        if (_info == null || !info.IsEquals(newCinemaInfo)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the sections that RefreshPage adds, then nulls the row and separator arrays and
     * drops the focus button, so the next RefreshPage can add them again without duplicates.
     */
    protected void RemoveDynamicControls() {
        if (ratingsContainer != null) {
            ratingsContainer.removeAll();
        }
        if (infoContainer != null) {
            infoContainer.removeAll();
        }
        if (separatorLabels[1] != null) {
            removeComponent(separatorLabels[1]);
        }
        if (ratingsContainer != null) {
            removeComponent(ratingsContainer);
        }
        if (separatorLabels[2] != null) {
            removeComponent(separatorLabels[2]);
        }
        if (infoContainer != null) {
            removeComponent(infoContainer);
        }
        if (separatorLabels[3] != null) {
            removeComponent(separatorLabels[3]);
        }
        if (buttonContainer != null) {
            buttonContainer.removeAll();
        }
        if (buttonContainer != null) {
            removeComponent(buttonContainer);
        }

        int length = infoRows.length;
        for (int i = 0; i < length; i++) {
            infoRows[i] = null;
        }
        length = separatorLabels.length;
        for (int i = 0; i < length; i++) {
            separatorLabels[i] = null;
        }
        if (focusButton != null) {
            removeComponent(focusButton);
            focusButton = null;
        }
    }

    /**
     * Returns false when parsing throws a JSONException or the parser gives no detail;
     * cinemaDetail then holds null or the parsed result.
     */
    protected boolean GetNetworkData() {
        try {
            cinemaDetail = DataParser.GetCinemaDetail(info.getCinemaId());
        } catch (JSONException ex) {
            return false;
        }
        if (cinemaDetail != null) {
            return true;
        }
        return false;
    }

    protected void RefreshPage() {
        // Each separator is one top margin high and as wide as the page.
        separatorLabels = new Label[4];
        for (int i = 0; i < 4; i++) {
            separatorLabels[i] = new Label();
            separatorLabels[i].setPreferredH(UIResources.MARGIN_COMPONENT_TOP);
            separatorLabels[i].setPreferredW(getWidth());
        }
        ShowContent(true, null);
        // Uses cinemaDetail without a null check, so it must run only after a successful fetch.
        ratingLabel.setText(CommonFunctions.GetNumber(cinemaDetail.get_strTotalRating()));
        Container ratingRow = new Container(new BoxLayout(BoxLayout.X_AXIS));
        ratingsContainer.addComponent(ratingRow);
        // The two rating rows get half-gap spacing above, below and around the line.
        ratingRow.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP / 2);
        Label sectionLabel;
        sectionLabel = new Label("观影效果:");
        sectionLabel.getStyle().setFgColor(UIResources.COLOR_BLACK);
        ratingRow.addComponent(sectionLabel);
        // Five stars are shown, with the watching score mapped onto 1 to 5 by GetTranslatePoint.
        ratingRow.addComponent(new RatingStars(5, GetTranslatePoint(cinemaDetail.get_strWatchingRating())));

        Component lineLabel;
        lineLabel = UIResources.getLineLabel();
        lineLabel.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP / 2);
        lineLabel.getStyle().setMargin(Component.BOTTOM, UIResources.MARGIN_COMPONENT_TOP / 2);
        ratingsContainer.addComponent(lineLabel);

        ratingRow = new Container(new BoxLayout(BoxLayout.X_AXIS));
        ratingsContainer.addComponent(ratingRow);
        ratingRow.getStyle().setMargin(Component.BOTTOM, UIResources.MARGIN_COMPONENT_TOP / 2);
        sectionLabel = new Label("服务品质:");
        sectionLabel.getStyle().setFgColor(UIResources.COLOR_BLACK);
        ratingRow.addComponent(sectionLabel);
        ratingRow.addComponent(new RatingStars(5, GetTranslatePoint(cinemaDetail.get_strServicesRating())));

        setContainerMargin(ratingsContainer);
        // Adds in display order: gap, ratings, gap, info, gap, then the buttons and the focus
        // button below them.
        addComponent(separatorLabels[1]);
        addComponent(ratingsContainer);
        addComponent(separatorLabels[2]);

        addComponent(infoContainer);
        addComponent(separatorLabels[3]);

        infoRows = new PhoneItem[3];
        String[] rowTitles = new String[]{"地址:", "电话:", "乘车路线:"};
        // Kept in the same index order as rowTitles, so row i gets title i and value i.
        String[] rowData = new String[]{cinemaDetail.get_strAddress(), cinemaDetail.get_strTelephone(), cinemaDetail.get_strRoute()};

        for (int i = 0; i < 3; i++) {
            infoRows[i] = new PhoneItem(rowTitles[i]);
            infoContainer.addComponent(infoRows[i]);
            // Only the first two rows get a line after them, so no line trails the route row.
            if (i < 2) {
                lineLabel = UIResources.getLineLabel();
                lineLabel.getStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
                lineLabel.getStyle().setMargin(Component.BOTTOM, UIResources.MARGIN_COMPONENT_TOP);
                lineLabel.getSelectedStyle().setMargin(Component.TOP, UIResources.MARGIN_COMPONENT_TOP);
                lineLabel.getSelectedStyle().setMargin(Component.BOTTOM, UIResources.MARGIN_COMPONENT_TOP);

                infoContainer.addComponent(lineLabel);
            }
            infoRows[i].SetCallTitleText(rowData[i]);
        }
        // activeSpecials holds only Button objects, which is what the cast below depends on.
        CinemaSpecialButtons cinemaSpecialButtons = new CinemaSpecialButtons(cinemaDetail);
        Vector activeSpecials = cinemaSpecialButtons.activeSpecials;
        int len = activeSpecials.size();
        if (len != 0) {
            TableLayout layout;
            // Buttons fill two columns, with a full-width line before each new pair. For example,
            // 4 buttons give 2 button rows plus 1 line row, which is 3 rows (4-1). 5 buttons give
            // 3 button rows plus 2 line rows, which is 5 rows (5).
            if (len % 2 == 0) {
                layout = new TableLayout(len - 1, 2);
            } else {
                layout = new TableLayout(len, 2);
            }
            buttonContainer = new Container(layout);
            UIResources.SetContainerStyle(buttonContainer);
            for (int i = 0; i < len; i++) {
                // A full-width line is placed before every even index except 0. For example, 4
                // buttons give positions button, button, line, button, button.
                if (i % 2 == 0 && i != 0) {//换行
                    TableLayout.Constraint con = layout.createConstraint();
                    con.setHorizontalSpan(2);
                    buttonContainer.addComponent(con, UIResources.getLineLabel());
                }
                buttonContainer.addComponent((Button) activeSpecials.elementAt(i));
            }
            setContainerMargin(buttonContainer);
            addComponent(buttonContainer);
        }
        // The null check keeps a single focus button on the page. RemoveDynamicControls nulls the
        // field, so a reload creates a new one.
        if (focusButton == null) {
            focusButton = new Button();
            focusButton.setPreferredW(1);
            focusButton.setPreferredH(1);
            focusButton.setNextFocusRight(focusButton);
            focusButton.setNextFocusDown(focusButton);
            UIResources.ClearBorder(focusButton);
            focusButton.getStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
            focusButton.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
            addComponent(focusButton);
        }

        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
        }
        repaint();
    }

    /**
     * Maps a score on a 0 to 10 scale onto 1 to 5 stars using upper bounds of 2, 4, 6 and 8. For
     * example, 7.5 gives 4 and exactly 2.0 gives 1. Text that is not a number makes Double.valueOf
     * throw a NumberFormatException.
     */
    public int GetTranslatePoint(String rating) {
        //strRate <=2.0 then point=1
        //else if <=4 then point=2
        //else if <=6 then point=3
        //else if <=8 then point=4
        //else point =5
        int ratingValue;
        double star = Double.valueOf(rating).doubleValue();
        if (star <= 2.0) {
            ratingValue = 1;
        } else if (star <= 4) {
            ratingValue = 2;
        } else if (star <= 6) {
            ratingValue = 3;
        } else if (star <= 8) {
            ratingValue = 4;
        } else {
            ratingValue = 5;
        }
        return ratingValue;
    }

    /**
     * Sets only the left and right margins, for both the normal and the selected style, and leaves
     * top and bottom unchanged.
     */
    public void setContainerMargin(Container ctr) {
        ctr.getStyle().setMargin(Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
        ctr.getSelectedStyle().setMargin(Component.LEFT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
        ctr.getStyle().setMargin(Component.RIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
        ctr.getSelectedStyle().setMargin(Component.RIGHT, UIResources.MARGIN_CONTENT_LEFTRIGHT);
    }

    /**
     * Reports an error when either the cinema id or the title is null.
     */
    protected boolean CheckParamIsError() {
        if (info.getCinemaId() != null && info.getTitle() != null) {
            return false;
        } else {
            return true;
        }
    }

    protected boolean CheckDataIsNull() {
        if (cinemaDetail == null) {
            return true;
        } else {
            return false;
        }
    }

    protected void ClearData() {
        cinemaDetail = null;
    }

    /**
     * Order matters: data is cleared first, then controls are removed, then RefreshData rebuilds
     * everything from a new fetch.
     */
    protected void ReloadData() {
        ClearData();
        RemoveDynamicControls();
        RefreshData();
    }

    /**
     * Left empty, so a location change does not affect this page.
     */
    public void LocationChanged(String newLoactionId, String newLocationName) {
    }

    /**
     * Only the cinema id and name are used, and the name becomes the title. The district arguments
     * are ignored, and nothing refreshes when the cinema is the same.
     */
    public void CinemaChanged(String districtId, String districtName, String cinemaId, String cinemaName) {
        boolean isNeedRefreshData = Reset(new CinemaDetailPageInfo(cinemaId, cinemaName));
        if (isNeedRefreshData) {
            RefreshData();
            repaint();
        }
    }

    /**
     * Holds the id and title that identify which cinema the page shows. It is also the key Reset
     * uses to decide whether cached data is still valid.
     */
    public static class CinemaDetailPageInfo {

        private String cinemaId = null;
        private String title = null;

        public CinemaDetailPageInfo(String cId, String _title) {
            cinemaId = cId;
            title = _title;
        }

        /**
         * Both fields must match through CommonFunctions.IsEquals, and a null argument never
         * matches.
         */
        public boolean IsEquals(CinemaDetailPageInfo info) {
            if (info == null) {
                return false;
            }
            if (CommonFunctions.IsEquals(cinemaId, info.cinemaId)
                    && CommonFunctions.IsEquals(title, info.title)) {
                return true;
            } else {
                return false;
            }
        }

        private String getTitle() {
            return title;
        }

        private String getCinemaId() {
            return cinemaId;
        }
    }
}
