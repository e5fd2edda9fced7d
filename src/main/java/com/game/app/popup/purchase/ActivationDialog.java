/*
 * Builds an 840 by 480 activation popup from a full-size background picture, a back button at a
 * fixed spot and an activation button placed from the measured size of a panel image that is never
 * put on screen. The back button's listener removes the popup and reports CANCEL. The activation
 * button starts a shop purchase with this dialog as its PurchaseCallback. When onResult answers,
 * the popup removes itself in either case and turns true into BUY and false into BUY_FAIL for the
 * caller's PurchaseListener.
 */
package com.game.app.popup.purchase;

import com.game.core.util.GameAssets;
import com.game.shop.PurchaseCallback;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ActivationDialog extends WidgetGroup implements PurchaseCallback {
    private PurchaseListener listener;
    private TextureAtlas uiAtlas;
    private TextureAtlas backAtlas;
    private TextureAtlas iconAtlas;
    private TextureAtlas activationAtlas;

    public ActivationDialog(PurchaseListener listener) {
        this.listener = listener;
        // assets
        uiAtlas = GameAssets.getInstance().getUiAtlas();
        activationAtlas = GameAssets.getInstance().getActivationAtlas();
        iconAtlas = GameAssets.getInstance().getIconAtlas();
        // The back button's up and down regions are looked up in this atlas.
        backAtlas = GameAssets.getInstance().getUiAtlas();
        // widget background
        setSize(840, 480);
        // The background texture is loaded straight from the internal file and kept at its own
        // pixel size, anchored at the group's bottom-left corner.
        Image background = new Image(new Texture(Gdx.files.internal("ui/jihuobg.png")));
        background.setPosition(0, 0);
        background.setSize(background.getWidth(), background.getHeight());
        addActor(background);
        // dialog panel, only used to position the activation button
        Image dialogPanel = new Image(uiAtlas.findRegion("back"));
        // Centring offsets: a 300 by 280 panel gives x = (840 - 300) / 2 = 270 and y = (480 - 280)
        // / 2 = 100.
        float x = (840 - dialogPanel.getWidth()) / 2;
        float y = (480 - dialogPanel.getHeight()) / 2;
        // add back button
        ButtonStyle buttonStyle = new ButtonStyle();
        buttonStyle.down = new TextureRegionDrawable(backAtlas.findRegion("backdown"));
        buttonStyle.up = new TextureRegionDrawable(backAtlas.findRegion("backup"));
        Button button = new Button(buttonStyle);
        // An absolute position near the top-right corner of the 840 by 480 area, whatever the
        // panel size.
        button.setPosition(780, 430);
        button.addListener(new ActivationCancelListener(this, listener));
        addActor(button);
        // add positive button
        buttonStyle = new ButtonStyle();
        buttonStyle.down = new TextureRegionDrawable(activationAtlas.findRegion("jihuodown"));
        buttonStyle.up = new TextureRegionDrawable(activationAtlas.findRegion("jihuoup"));
        button = new Button(buttonStyle);
        // The button sits 95 units below the panel's bottom edge; with y = 100 it lands at y = 5.
        button.setPosition(x + 38, y - 95);
        button.addListener(new ActivationConfirmListener(this));
        addActor(button);
    }

    public void close() {
        remove();
    }

    /**
     * Both branches detach the popup before notifying, so the listener always gets its result
     * after the dialog has left the stage.
     */
    @Override
    public void onResult(boolean result) {
        remove();
        if (result) {
            listener.onResult(PurchaseResult.BUY);
        } else {
            listener.onResult(PurchaseResult.BUY_FAIL);
        }
    }

}
