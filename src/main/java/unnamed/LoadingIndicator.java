package unnamed;

/** A view shown while something loads. */
public interface LoadingIndicator {
    void hide();
}
