package unnamed;

import android.view.View;

/** A view shown while something loads. */
public class LoadingIndicator {
    final View view;

    public LoadingIndicator(View view) {
        this.view = view;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
