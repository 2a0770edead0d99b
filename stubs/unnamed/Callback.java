// Stand-in for the crash reporting kit's InitializationCallback.
package unnamed;

public interface Callback<T> {
    Callback DEFAULT = new Callback() {
        public void onSuccess(Object o) { }
        public void onFailure(Exception e) { }
    };

    void onSuccess(T result);

    void onFailure(Exception e);
}
