/*
 * Shows one user review on a detail page. init builds an avatar row above a rating container that
 * holds the nickname, an optional score and the review text. Text that would wrap past three lines
 * is cut short with an expand hint, and the text area itself takes focus so its focus listener can
 * switch texts. Shorter text is shown whole, and the whole rating container takes focus with a
 * rounded highlight. getUsedComponent returns whichever takes focus. Before init runs, it returns
 * null and the focus helpers do nothing.
 */
package com.dravenix.components;

import com.dravenix.data.MovieDetail;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

/**
 * 用户点评Box，放在详细页
 */
public class UserRatingBox extends Container {

	/**
	 * This font is used only to measure the review text for the line count and the cut.
	 */
	private Font font = null;
	private boolean isLongText = false;
	private String shortText = null;
	private String fullText = null;
	private TextArea textArea = null;

	private Container ratingContainer = null;

	public UserRatingBox() {
		font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				UIResources.SIZE_SMALL);
		// 直接以BOX装载. 包括3个区域.
		// 1.头像控件 2.名字等控件 3.点评控件.
		this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
	}

	public void init(MovieDetail.Rating ratingItem) {
		this.fullText = ratingItem.get_strContent();

		// 头像区域布局容器.
		Container upperCotainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
		this.addComponent(upperCotainer);

		// 点评区域布局容器
		ratingContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
		ratingContainer.getStyle().setMargin(Component.LEFT, 3);
		UIResources.SetContainerStyle(ratingContainer);
		this.addComponent(ratingContainer);

		// 标题区域布局容器.
		Container titleContainer = new Container(
				new BoxLayout(BoxLayout.Y_AXIS));
		ratingContainer.addComponent(titleContainer);

		// 内容区域布局容器.
		Container contentContainer = new Container(new BoxLayout(
				BoxLayout.Y_AXIS));
		ratingContainer.addComponent(contentContainer);

		// 头像.
		NetworkImageLabel ratingImageLabel = new NetworkImageLabel(
				UIResources.WIDTH_RATINGIMAGE_MOVIEDETAILPAGE,
				UIResources.HEIGHT_RATINGIMAGE_MOVIEDETAILPAGE);

		upperCotainer.addComponent(ratingImageLabel);
		// 设置网络图片.
		ratingImageLabel.setImage(ratingItem.get_strAvatarSrc(),
				UIResources.IMAGE_RATINGUSER_DEFAULT);

		// 名字.
		Label nameLabel = new Label(ratingItem.get_strNickName());
		nameLabel.setPreferredW(UIResources.WIDTH_USERRATINGBOX_NAME);
		nameLabel.setPreferredH(UIResources.HEIGHT_LABEL);
		nameLabel.getStyle().setFgColor(UIResources.COLOR_LIGHTBLUE);
		titleContainer.addComponent(nameLabel);

		// 评分.

		String rating = ratingItem.get_strRating();
		// The score labels are added only for a non-empty rating.
		if (rating != null && rating.length() > 0) {
			// Same cut as RatingStars.SetPoint: "8.75" is shown as "8.7".
			if (rating.length() > 3 && (!rating.substring(0, 2).equals("10"))) {
				rating = rating.substring(0, 3);
			}

			Label ratingTitleLabel = new Label("评分:");
			ratingTitleLabel.getStyle().setFgColor(UIResources.COLOR_BLACK);
			titleContainer.addComponent(ratingTitleLabel);

			Label ratingScoreLabel = new Label(rating);
			ratingScoreLabel.getStyle().setFgColor(UIResources.COLOR_ORANGE);
			// The score label fills whatever is left of the mark width after the "评分:" prefix.
			ratingScoreLabel.setPreferredW(UIResources.WIDTH_USERRATINGBOX_MARK
					- ratingTitleLabel.getPreferredW());
			ratingScoreLabel.setPreferredH(UIResources.HEIGHT_LABEL);
			titleContainer.addComponent(ratingScoreLabel);
		} else {
			// Without a score, the name label takes over the mark width plus 8 pixels.
			nameLabel
					.setPreferredW(UIResources.WIDTH_USERRATINGBOX_NAME
							+ UIResources.WIDTH_USERRATINGBOX_MARK
							+ 8);
		}

		// 内容
		Container tempContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
		// The title column's preferred width sets the text line width, for measuring and for the
		// spacer label.
		int textWidth = titleContainer.getPreferredW();

		// 填充内容。
		textArea = new RatingTextArea(this);
		// setWidestChar is static, so it applies to every TextArea, not just this one.
		TextArea.setWidestChar('一');
		textArea.getStyle().setBorder(null);
		textArea.getSelectedStyle().setBorder(null);
		textArea.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
		// Wrapping by character, not at spaces, suits text written without spaces.
		textArea.setWrapBySpace(false);
		tempContainer.addComponent(textArea);

		// 加入一个透明标签，以撑开内容宽度
		Label invisibleLabel = new Label();
		invisibleLabel.setPreferredW(textWidth);
		invisibleLabel.setPreferredH(1);
		tempContainer.addComponent(invisibleLabel);

		// tell if the text is long.
		int textWidthTemp = this.font.stringWidth(this.fullText);
		// Ceiling division of text width by line width: 500 pixels over a 150 width gives 3 + 1 =
		// 4 lines, which counts as long.
		int textLine = textWidthTemp
				/ textWidth
				+ (textWidthTemp % textWidth > 0 ? 1 : 0);

		this.isLongText = textLine > 3 ? true
				: false;

		if (!this.isLongText) {
			textArea.setText(this.fullText);
			contentContainer.addComponent(tempContainer);
			// Disabling the text area leaves the rating container as the focus target for short
			// reviews.
			textArea.setEnabled(false);
			ratingContainer.setFocusable(true);
			ratingContainer
					.getStyle()
					.setBorder(
							Border.createRoundBorder(UIResources.RADIAN_W,
									UIResources.RADIAN_H, UIResources.COLOR_GRAY));
			ratingContainer.getSelectedStyle().setMargin(Component.LEFT, 3);
			ratingContainer.getSelectedStyle().setBgImage(
					UIResources.IMAGE_CONTAINER_FOCUS);
			ratingContainer.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
			ratingContainer.getSelectedStyle().setBorder(
					Border.createRoundBorder(UIResources.RADIAN_W,
							UIResources.RADIAN_H, UIResources.COLOR_GRAY));
		} else {
			// getShortString can return null; toggleText then does nothing.
			shortText = getShortString(this.font, this.fullText,
					textWidth);
			textArea.setText(shortText);
			contentContainer.addComponent(tempContainer);
			textArea.addFocusListener(new UserRatingFocusListener(this));
		}

		this.repaintForm();
	}

	/**
	 * 截取文字，使其加上展开提示后刚好超过两行多的宽度
	 * @return String 截取后的文字，找不到时返回null
	 */
	private static String getShortString(Font font, String text, int width) {
		if (width < 0) {
			return null;
		}
		int length = text.length();
		// The cut width is two lines plus a third: a 150 width gives 300 + 50 = 350.
		int maxWidth = (width << 1) + width / 3;
		// Prefixes grow one character at a time, and the first whose hint-suffixed form is wider
		// than maxWidth is returned. The full text plus hint is never tried, so null comes back if
		// no shorter prefix is wide enough.
		for (int i = 0; i < length; i++) {
			String shortString = text.substring(0, i) + "... [点击展开]";
			if (font.stringWidth(shortString) > maxWidth) {
				return shortString;
			}
		}
		return null;
	}

	/**
	 * 把按下键设为自身，禁用Down和Right到其他控件。 
	 * @return void
	 */
	public void DisableNextFocusDownRight() {
		Component component = this.getUsedComponent();
		if (component != null) {
			component.setNextFocusDown(component);
			component.setNextFocusRight(component);
		}
	}

	/**
	 * 设定上和左箭头的容器。相对唯一 ，才可这么简单处理
	 * @return void
	 */
	public void setNextFocusUpLeft(Component btn) {
		Component component = this.getUsedComponent();
		if (component != null) {
			component.setNextFocusUp(btn);
			component.setNextFocusLeft(btn);
		}
	}

	/**
	 * 获取点评中显示的控件。可能是Text，也可能容器自己。
	 * @return Component 点评中显示的控件
	 */
	public Component getUsedComponent() {
		// Long reviews focus the text area; short ones focus the rating container.
		if (isLongText) {
			return this.textArea;
		} else {
			return this.ratingContainer;
		}
	}

	private void repaintForm() {
		Form form = this.getComponentForm();
		// No form exists until the box is added to one, and then no repaint is done.
		if (form != null) {
			form.repaint();
		}
	}

	/**
	 * 在截取文字和完整文字之间切换
	 */
	static void toggleText(UserRatingBox box) {
		if (box.shortText != null && box.fullText != null) {
			// If the area shows the full text it goes back to the short text; otherwise it
			// expands.
			if (box.fullText.equals(box.textArea.getText())) {
				box.textArea.setText(box.shortText);
			} else {
				box.textArea.setText(box.fullText);
			}
			box.repaintForm();
		}
	}

	static Container getRatingContainer(UserRatingBox box) {
		return box.ratingContainer;
	}

	static void requestRepaint(UserRatingBox box) {
		box.repaintForm();
	}
}
