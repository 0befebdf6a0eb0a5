package unnamed;

/** Something that loads media in steps. */
public interface Loadable {
    interface Callback<T> {
        void onContinueLoadingRequested(T source);
    }
}
