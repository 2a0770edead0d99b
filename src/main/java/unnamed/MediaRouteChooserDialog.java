/*
 * Lists the RouteManager's routes that match the current selector, sorted by RouteComparator and
 * shown through a RouteListAdapter that also handles item clicks. The router callback is
 * registered only while the dialog is attached to its window, and refreshRoutes does nothing while
 * detached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaRouteChooserDialog extends Dialog {
    private RouteSelector selector = RouteSelector.DEFAULT;
    private final RouteManager router;
    private final ChooserRouteCallback callback;
    private ArrayList<Route> items;
    private RouteListAdapter adapter;
    private ListView listView;
    private boolean attached;

    public MediaRouteChooserDialog(Context context) {
        this(context, 0);
    }

    public MediaRouteChooserDialog(Context context, int theme) {
        super(RouteThemeHelper.createThemedContext(context), theme);
        router = RouteManager.getInstance(getContext());
        callback = new ChooserRouteCallback(this);
    }

    public void setRouteSelector(RouteSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException("selector must not be null");
        }

        // An equal selector is a no-op, so the callback is not registered again. A changed one is
        // re-registered with the router only while attached, then the list is refreshed.
        if (!this.selector.equals(selector)) {
            this.selector = selector;

            if (attached) {
                router.removeCallback(callback);
                router.addCallback(selector, callback, 1);
            }
            refreshRoutes();
        }
    }

    public void pruneUnmatched(List<Route> routes) {
        // Walking from the end means no element is skipped when one is removed by index. For three
        // routes, i takes 2, 1, 0, and removing index 2 leaves indices 0 and 1 unchanged.
        for (int i = routes.size(); i-- > 0; ) {
            if (!isRouteVisible(routes.get(i))) {
                routes.remove(i);
            }
        }
    }

    /**
     * A route shows only if it is not the default route, is enabled and matches the selector.
     */
    public boolean isRouteVisible(Route route) {
        return !route.isDefault() && route.isEnabled()
                && route.matchesSelector(selector);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_LEFT_ICON);

        setContentView(MediaRouteLayouts.mr_media_route_chooser_dialog);
        setTitle(MediaRouteStrings.mr_media_route_chooser_title);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                RouteThemeHelper.getThemeResource(getContext(), MediaRouteAttrs.mediaRouteOffDrawable));

        // The list and adapter are made here, before the window is attached, so the refreshRoutes
        // call in onAttachedToWindow finds them ready.
        items = new ArrayList<Route>();
        adapter = new RouteListAdapter(this, getContext(), items);

        listView = (ListView) findViewById(MediaRouteViewIds.media_route_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        listView.setEmptyView(findViewById(android.R.id.empty));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;
        router.addCallback(selector, callback, 1);
        refreshRoutes();
    }

    @Override
    public void onDetachedFromWindow() {
        // The flag is cleared before the callback is removed, so a later refreshRoutes or selector
        // change leaves the router and list alone while detached.
        attached = false;
        router.removeCallback(callback);
        super.onDetachedFromWindow();
    }

    public void refreshRoutes() {
        if (attached) {
            items.clear();
            items.addAll(router.getRoutes());
            pruneUnmatched(items);
            Collections.sort(items, RouteComparator.INSTANCE);
            adapter.notifyDataSetChanged();
        }
    }
}
