/*
 * Builds a centered, scrollable achievement panel that loads its own atlas, font and background
 * texture. The grid has 12 rows of two cells, one for each of 24 achievements. Each cell shows a
 * claimed mark, a claim button when the achievement is done, or a progress counter otherwise.
 * `ClaimRewardListener` changes `saveData` and calls `rebuildGrid` to redraw.
 * `RewardCloseListener` removes the panel and then calls `release`, which disposes the loaded
 * resources.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.util.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.achievement.AchievementData;

/**
 * Scrollable panel listing the achievements and their rewards.
 */
public final class RewardPanel extends WidgetGroup {
    private Texture background;
    /**
     * The panel's own atlas, disposed in `release`; the constructor's local `atlas` is a
     * different, shared UI atlas.
     */
    private TextureAtlas atlas;
    private BitmapFont font;
    private Label.LabelStyle orangeStyle;
    private Label.LabelStyle whiteStyle;
    private Label.LabelStyle cyanStyle;
    private Table grid;
    /**
     * Package-visible so `ClaimRewardListener` can change gold, shells and claim flags directly.
     */
    GameData saveData;

    public RewardPanel(CloseCallback listener) {
        atlas = new TextureAtlas(Gdx.files.internal("ui/successui/successui.pack"));
        font = new BitmapFont(Gdx.files.internal("ui/successui/success.fnt"));
        orangeStyle = new Label.LabelStyle(font, Color.ORANGE);
        whiteStyle = new Label.LabelStyle(font, Color.WHITE);
        cyanStyle = new Label.LabelStyle(font, Color.CYAN);

        saveData = GameData.getInstance();

        background = new Texture(Gdx.files.internal("ui/successui/back.png"));

        setSize(background.getWidth(), background.getHeight());
        // Centers the panel on the point (420, 240), the middle of an 840x480 stage; for example,
        // a background 760 wide gives x = 40.
        setPosition(420 - getWidth() / 2, 240 - getHeight() / 2);
        addActor(new Image(background));

        // This local shadows the field, so the close button uses the shared UI atlas; the scroll
        // knob below uses `this.atlas`.
        TextureAtlas atlas = GameAssets.getInstance().getUiAtlas();
        ImageButton close = new ImageButton(
                new TextureRegionDrawable(atlas.findRegion("closeup")),
                new TextureRegionDrawable(atlas.findRegion("closedown")));
        close.setPosition(710, 376);
        close.addListener(new RewardCloseListener(this, listener));

        addActor(close);

        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();

        scrollPaneStyle.vScrollKnob = new TextureRegionDrawable(this.atlas.findRegion("knob"));
        scrollPaneStyle.vScroll = new TextureRegionDrawable(this.atlas.findRegion("slider"));

        grid = new Table();
        grid.setSize(720, 350);

        rebuildGrid();

        ScrollPane scrollPane = new ScrollPane(grid, scrollPaneStyle);
        scrollPane.setFadeScrollBars(false);
        // Overscroll is allowed only vertically, which fits a grid that scrolls only up and down.
        scrollPane.setOverscroll(false, true);
        scrollPane.setSize(740, 350);
        scrollPane.setPosition(10, 20);

        addActor(scrollPane);
    }

    /**
     * Fills the grid from scratch, one cell per achievement, and is called on construction and
     * after each claim.
     */
    final void rebuildGrid() {
        // Clearing first stops repeated rebuilds from adding duplicate cells.
        grid.clear();

        for (int row = 0; row < 12; row++) {
            grid.row();

            for (int col = 0; col < 2; col++) {
                // Cells are numbered row by row: row 3, column 1 gives index 7.
                int index = col + row * 2;
                if (index > 23) {
                    break;
                }

                Group group = new Group();
                group.setSize(345, 82);

                Image gridBack = new Image(atlas.findRegion("frame"));

                group.addActor(gridBack);

                // Icon regions are named by one-based index, so achievement 0 uses region "1".
                Image gridImage = new Image(atlas.findRegion(index + 1 + ""));
                gridImage.setPosition(10, 8);
                group.addActor(gridImage);

                Label nameTitle = new Label(
                        AchievementData.achievementIds[index],
                        orangeStyle);

                nameTitle.setPosition(10, 8);
                group.addActor(nameTitle);

                Label nameValue = new Label(
                        AchievementData.achievementDescriptions[index],
                        whiteStyle);

                nameValue.setPosition(95, 47);
                group.addActor(nameValue);

                String priceText = "";
                int priceVal = AchievementData.achievementRewards[index];
                // A negative reward means shells and is shown by its size: -30 becomes "30Shells".
                if (priceVal >= 0) {
                    priceText = priceVal + "Gold";
                } else {
                    priceText = -priceVal + "Shells";
                }

                Label priceTitle = new Label(priceText, orangeStyle);

                priceTitle.setPosition(115, 17);
                group.addActor(priceTitle);

                // The claimed check comes first, so a finished achievement whose reward is already
                // taken shows the claimed image, not a claim button.
                if (saveData.isRewardClaimed(index)) {
                    Image alreadyHas = new Image(atlas.findRegion("got"));
                    alreadyHas.setPosition(218, 4);
                    group.addActor(alreadyHas);
                } else if (saveData.isAchievementDone(index)) {

                    ImageButton claimButton = new ImageButton(
                            new TextureRegionDrawable(
                                    atlas.findRegion("getup")),
                            new TextureRegionDrawable(
                                    atlas.findRegion("getdown")));


                    claimButton.setPosition(218, 4);
                    claimButton.addListener(new ClaimRewardListener(this, index));

                    group.addActor(claimButton);
                } else {
                    // Progress is shown as current/target, for example "3/10".
                    String curValue = saveData
                            .getProgress(index)
                            + "/"
                            + AchievementData.achievementTargets[index];

                    Label available = new Label(curValue, cyanStyle);

                    // The x position moves left by 4 for each character, so longer counters stay
                    // near the cell's right side: "3/10" is placed at 279.
                    available.setPosition(295 - curValue.length() * 4, 15);

                    group.addActor(available);
                }

                grid.add(group);
            }

        }

        // Lays the table out now, so its size is current before the scroll pane measures it after
        // a rebuild.
        grid.layout();
    }

    /**
     * Disposes the panel's atlas, font and background, so the panel cannot be drawn or rebuilt
     * after this; the shared UI atlas is not disposed here.
     */
    public final void release() {
        clear();

        atlas.dispose();
        font.dispose();

        background.dispose();
    }
}
