/*
 * Each instance keeps a shared handler and its own fixed id. A click calls the handler with that
 * id and the view, so one handler can serve many views by switching on the id.
 */
package app.ui.generated.callback;

import android.view.View;

/**
 * Forwards a view's click to its binding together with the id that tells the bound views apart.
 */
public final class ClickListener implements View.OnClickListener {

    final ClickHandler handler;

    final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        handler.onClick(sourceId, callbackArg);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg);
    }
}
