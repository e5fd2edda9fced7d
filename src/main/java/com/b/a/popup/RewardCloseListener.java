/*
 * Closes a reward panel: detaches it, tells an optional close callback, then frees the panel's
 * resources.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RewardCloseListener extends ClickListener {
    final RewardPanel panel;
    private final CloseCallback listener;

    RewardCloseListener(RewardPanel panel, CloseCallback listener) {
        this.panel = panel;
        this.listener = listener;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // The panel is detached before `release` disposes its textures and font, so nothing draws
        // it after disposal.
        panel.remove();
        // The close callback may be null, in which case the panel just closes.
        if (listener != null) {
            listener.onDismissed();
        }

        panel.release();
    }
}
