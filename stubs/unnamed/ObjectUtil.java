// Stand-in for the null-safe equality the map SDK's internals call as unnamed.ObjectUtil.
package unnamed;

public final class ObjectUtil { public static boolean equal(Object a, Object b) { return java.util.Objects.equals(a, b); } }
