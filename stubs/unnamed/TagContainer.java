// Stand-in for Play services' tagmanager.Container: keeps its id and the resource of its default values.
package unnamed;

public class TagContainer {
    final String id;
    final int defaultsResource;

    TagContainer(String id, int defaultsResource) { this.id = id; this.defaultsResource = defaultsResource; }
}
