/*
 * Builds an 840 by 480 popup offering the infinite item: a black full-area backdrop, a centred
 * panel, and an icon, text image, close button and buy button placed at offsets from the panel's
 * corner. Close reports CANCEL, then detaches the popup. Buy starts a shop purchase with this
 * dialog as PurchaseCallback. When onResult gets true, the popup is removed and BUY is reported.
 * When it gets false, the popup stays and a StoreDialog built with this dialog is added to the
 * same stage. The dialog's onComplete, as a Callback, refreshes the game screen's money.
 */
package com.game.app.popup.purchase;

import com.game.core.util.Callback;
import com.game.core.util.GameAssets;
import com.b.a.popup.StoreDialog;
import com.game.play.GameScreen;
import com.game.shop.PurchaseCallback;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class InfinitePurchaseDialog extends WidgetGroup implements PurchaseCallback, Callback {
    private PurchaseListener listener;
    private TextureAtlas uiAtlas;
    private TextureAtlas iconAtlas;
    /**
     * Used only by onComplete to trigger updateMoney.
     */
    private GameScreen screen;

    public InfinitePurchaseDialog(PurchaseListener listener, GameScreen screen) {
        this.listener = listener;
        this.screen = screen;
        // assets
        iconAtlas = GameAssets.getInstance().getIconAtlas();
        uiAtlas = GameAssets.getInstance().getUiAtlas();
        // widget background
        setSize(840, 480);
        Image background = new Image(uiAtlas.findRegion("black"));
        // Covers the full 840 by 480 group and, added first, is drawn underneath every later
        // child.
        background.setSize(840, 480);
        addActor(background);
        // dialog background
        Image dialogPanel = new Image(uiAtlas.findRegion("back"));
        // With a 300 by 280 panel: x = 270 and y = 100, so the text image sits at (316, 200) and
        // the close button at (465, 335).
        float x = (840 - dialogPanel.getWidth()) / 2;
        float y = (480 - dialogPanel.getHeight()) / 2;
        dialogPanel.setPosition(x, y);
        addActor(dialogPanel);
        // dialog icon
        Image icon = new Image(iconAtlas.findRegion("iconinfinite"));
        icon.setPosition(x + 80, y + 180);
        addActor(icon);
        // add font
        Image font1 = new Image(iconAtlas.findRegion("Infinitefont"));
        font1.setPosition(x + 46, y + 100);
        addActor(font1);
        // add close button
        ButtonStyle buttonStyle = new ButtonStyle();
        buttonStyle.down = new TextureRegionDrawable(uiAtlas.findRegion("closedown"));
        buttonStyle.up = new TextureRegionDrawable(uiAtlas.findRegion("closeup"));
        Button button = new Button(buttonStyle);
        button.setPosition(x + 195, y + 235);
        button.addListener(new InfiniteCancelListener(this, listener));
        addActor(button);
        // add positive button
        buttonStyle = new ButtonStyle();
        buttonStyle.down = new TextureRegionDrawable(uiAtlas.findRegion("down"));
        buttonStyle.up = new TextureRegionDrawable(uiAtlas.findRegion("up"));
        button = new Button(buttonStyle);
        button.setPosition(x + 50, y + 30);
        button.addListener(new InfiniteBuyListener(this));
        addActor(button);
    }

    public void close() {
        remove();
    }

    /**
     * Runs as the Callback given to StoreDialog below; it only asks the screen to redraw the money
     * amount.
     */
    @Override
    public void onComplete(Object event) {
        screen.updateMoney();
    }

    /**
     * A failed purchase keeps this popup on the stage, since getStage() must still return it to
     * add the StoreDialog; no BUY_FAIL is reported here.
     */
    @Override
    public void onResult(boolean result) {
        if (result) {
            remove();
            listener.onResult(PurchaseResult.BUY);
        } else {
            getStage().addActor(new StoreDialog(this));
        }
    }

}
