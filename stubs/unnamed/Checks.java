// Stand-in for the argument/state checks the map SDK's internals call as unnamed.Checks.
package unnamed;

public final class Checks {
    public static void checkState(boolean ok) { if (!ok) throw new IllegalStateException(); }
    public static void checkArgument(boolean ok, String msg) { if (!ok) throw new IllegalArgumentException(msg); }
    public static <T> T checkNotNull(T t) { if (t == null) throw new NullPointerException(); return t; }
}
