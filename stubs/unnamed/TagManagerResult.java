// Stand-in for Play services' tagmanager.ContainerHolder (the result of a container load).
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class TagManagerResult implements Result {
    private final TagContainer container;

    TagManagerResult(TagContainer container) { this.container = container; }

    public TagContainer getContainer() { return container; }

    public Status getStatus() { return new Status(0); }
}
