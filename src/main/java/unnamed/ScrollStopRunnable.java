package unnamed;

import com.evdatia.driver.views.QuickGuideScrollView;

/** Polls the scroll position; when it stopped changing the view's listener is told, else it checks again. */
public class ScrollStopRunnable implements Runnable {
    final QuickGuideScrollView view;

    public ScrollStopRunnable(QuickGuideScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (QuickGuideScrollView.getLastScrollX(view) == view.getScrollX()) {
            if (QuickGuideScrollView.getOnScrollStoppedListener(view) != null)
                QuickGuideScrollView.getOnScrollStoppedListener(view).onScrollStopped();
        } else {
            QuickGuideScrollView.setLastScrollX(view, view.getScrollX());
            view.postDelayed(QuickGuideScrollView.getScrollStopChecker(view), QuickGuideScrollView.getScrollStopDelay(view));
        }
    }
}
