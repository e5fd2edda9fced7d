/*
 * Shows a full-screen 840x480 conversation overlay that steps through the current wave's script
 * lines one click at a time. The constructor sets `pending`, so the first line appears on the
 * first `act`. After that, each click only sets `pending` through `DialogClickListener`, and `act`
 * shows the next line when it sees the flag. Each line appears in the left or right bubble
 * according to its side, and a new portrait slides in when the speaker's role changes. After the
 * last line the portraits slide out, the group removes itself after 0.4 seconds, and the owning
 * screen is unpaused and gets input back.
 */
package com.b.a.popup;

import com.game.core.util.Assets;
import com.game.core.util.GameAssets;
import com.game.play.GameScreen;
import com.game.play.ScriptLine;
import com.game.play.WaveManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import java.util.ArrayList;

/**
 * Acts as an interactive "conversation dialog" between someone and the player.
 * <p>
 * The popup group consists of the following:
 * <li>A black background.
 * <li>Two portraits of the speaking subjects.
 * <li>Text areas for displaying the messages.
 */
public final class ConversationDialog extends WidgetGroup {
    private GameScreen owner;
    /**
     * Raw list whose items are cast to `ScriptLine` wherever they are read.
     */
    private ArrayList entries;
    private TextureAtlas atlas;
    private Image leftBubble;
    private Image rightBubble;
    private Image leftRole;
    private Image rightRole;
    private TextArea leftText;
    private TextArea rightText;
    private Label leftLabel;
    private Label rightLabel;
    /**
     * Index of the next script line to show; once it reaches the list size, the next `act` closes
     * the dialog.
     */
    private int position;
    /**
     * Set by the constructor and by `DialogClickListener`, and cleared by `act`, so each click
     * advances exactly one line.
     */
    boolean pending;
    /**
     * Role currently shown on each side; 0 means no portrait, and it stays 0 when no line uses
     * that side.
     */
    private int leftRoleId;
    private int rightRoleId;

    public ConversationDialog(WaveManager waveManager, GameScreen game) {
        this.owner = game;
        entries = waveManager.getDialogs();

        atlas = Assets.getInstance().getDialogAtlas();

        setSize(840, 480);
        // The black image covers the whole 840x480 group, so clicks anywhere on the overlay reach
        // this group's listener.
        Image black = new Image(GameAssets.getInstance().getUiAtlas().findRegion(
                "black"));
        black.setSize(840, 480);

        addActor(black);

        leftBubble = new Image(atlas.findRegion("dialog1"));
        leftBubble.setPosition(214, 233);
        leftBubble.setVisible(false);

        addActor(leftBubble);

        rightBubble = new Image(atlas.findRegion("dialog2"));
        rightBubble.setPosition(270, 100);
        rightBubble.setVisible(false);
        addActor(rightBubble);

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = GameAssets.getInstance().getFont();

        style.fontColor = Color.WHITE;

        leftText = new TextArea("", style);
        // Both text areas ignore touch, so clicks on the text fall through to the group's click
        // listener instead of being taken for editing.
        leftText.setTouchable(Touchable.disabled);
        leftText.setSize(340, 90);
        leftText.setPosition(225, 268);
        leftText.setVisible(false);
        addActor(leftText);

        rightText = new TextArea("", style);
        rightText.setTouchable(Touchable.disabled);
        rightText.setSize(340, 90);
        rightText.setPosition(278, 100);
        rightText.setVisible(false);
        addActor(rightText);

        Label.LabelStyle labelStyle = new Label.LabelStyle(GameAssets.getInstance()
                .getFont(), Color.WHITE);
        leftLabel = new Label("", labelStyle);
        leftLabel.setPosition(230, 371);
        leftLabel.setVisible(false);
        addActor(leftLabel);

        rightLabel = new Label("", labelStyle);
        rightLabel.setPosition(555, 207);
        rightLabel.setVisible(false);
        addActor(rightLabel);

        addListener(new DialogClickListener(this));

        //该对话左侧显示的角色
        for (int i = 0; i < entries.size(); i++) {
            // Side 0 is the left side; the first left-side line decides which portrait is shown
            // before any text appears.
            if (((ScriptLine) entries.get(i)).getSide() == 0) {

                leftRoleId = ((ScriptLine) entries.get(i)).getRoleId();
                break;
            }
        }
//        该对话右侧显示的角色
        for (int i = 0; i < entries.size(); i++) {
            // Any other side value is treated as the right side when lines are shown in `act`.
            if (((ScriptLine) entries.get(i)).getSide() == 1) {
                rightRoleId = ((ScriptLine) entries.get(i)).getRoleId();
                break;
            }
        }
        //显示左右两侧首先出场的角色

        showLeftRole(leftRoleId);


        showRightRole(rightRoleId);


        position = 0;
        //第一次取第一个对话就设为true
        pending = true;
    }

    /**
     * Creates the right portrait just past the right edge (x = 840) and slides it in over 0.5
     * seconds until its right side meets the edge at 840 - width.
     */
    private void showRightRole(int roleId) {
        if (roleId == 0) {
            return;
        }

        rightRoleId = roleId;
        rightRole = new Image(atlas.findRegion("role"
                + roleId));
        rightRole.setPosition(840, 0);
        rightRole.addAction(Actions.moveTo(
                840 - rightRole.getWidth(), 0,
                0.5f));
        addActor(rightRole);
    }

    /**
     * Mirrors the right side: the portrait starts fully off the left edge at -width and slides to
     * x = 0.
     */
    private void showLeftRole(int roleId) {

        //为0表示没有角色
        if (roleId == 0) {
            return;
        }
        leftRoleId = roleId;
//        获取显示对话框左侧的人物纹理
        leftRole = new Image(atlas.findRegion("role" + roleId));
        leftRole.setPosition(-leftRole.getWidth(), 0);

        leftRole.addAction(Actions.moveTo(0, 0, 0.5f));

        addActor(leftRole);
    }

    @Override
    public final void act(final float delta) {
        super.act(delta);
        // Clearing the flag first means one click shows only one line, even though `act` runs
        // every frame.
        if (pending) {
            pending = false;
            // With an empty script this branch runs on the first frame, so the dialog closes
            // without showing any text.
            if (position >= entries.size()) {
                leftBubble.setVisible(false);
                rightBubble.setVisible(false);
                leftText.setVisible(false);
                rightText.setVisible(false);
                leftLabel.setVisible(false);
                rightLabel.setVisible(false);
                if (leftRole != null) {
                    leftRole.addAction(Actions.moveTo(-leftRole.getWidth(), 0,
                            0.4f));
                }
                if (rightRole != null) {
                    rightRole.addAction(Actions.moveTo(840, 0, 0.4f));
                }

                // Removal is delayed by 0.4 seconds to match the slide-out actions, so the
                // portraits finish leaving before the group goes.
                addAction(new SequenceAction(Actions.delay(0.4f), Actions
                        .removeActor()));

                owner.setWorldPaused(false);
                owner.setInputEnabled(true);
            } else {
                // Every bubble, text area and label is hidden before the current side's set is
                // shown, so only one speaker's bubble is visible at a time.
                leftBubble.setVisible(false);
                rightBubble.setVisible(false);
                leftText.setVisible(false);
                rightText.setVisible(false);
                leftLabel.setVisible(false);
                rightLabel.setVisible(false);

                ScriptLine line = (ScriptLine) entries
                        .get(position);

                //角色id
                int roleId = line.getRoleId();
                if (line.getSide() == 0) {
                    // The portrait is replaced only when the role changes; consecutive lines from
                    // the same role keep the existing image and skip the slide-in.
                    if (roleId != leftRoleId) {
                        if (leftRole != null) {
                            leftRole.remove();
                        }
                        showLeftRole(roleId);
                    }
                    leftBubble.setVisible(true);
                    leftText.setVisible(true);
                    leftText.setText(line.getText());
                    leftLabel.setText(line.getSpeakerName());
                    leftLabel.setVisible(true);
                } else {
                    if (roleId != rightRoleId) {
                        if (rightRole != null) {
                            rightRole.remove();
                        }
                        showRightRole(roleId);
                    }

                    rightBubble.setVisible(true);
                    rightText.setVisible(true);
                    rightText.setText(line.getText());
                    rightLabel.setText(line.getSpeakerName());
                    rightLabel.setVisible(true);
                }

                // Advanced only after a line is shown, so the index always points at the next
                // unshown line.
                position++;
            }
        }
    }
}
