// Stand-in for Play services' tagmanager.TagManager: loading a container yields it at once; one data layer keeps what is pushed.
package unnamed;

import android.content.Context;
import com.google.android.gms.common.api.PendingResult;

public class TagManager {
    private static final TagManager INSTANCE = new TagManager();
    private final TagManagerDataLayer dataLayer = new TagManagerDataLayer();

    public static TagManager getInstance(Context context) { return INSTANCE; }

    public PendingResult<TagManagerResult> loadContainer(String containerId, int defaultsResource) {
        return new PendingResult<>(new TagManagerResult(new TagContainer(containerId, defaultsResource)));
    }

    public TagManagerDataLayer getDataLayer() { return dataLayer; }
}
