package unnamed;

/** Puts a data source back at its start so it can be read again (Glide's DataRewinder role). */
public interface DataRewinder<T> {
    T rewind();

    void cleanup();

    interface Factory<T> {
        DataRewinder<T> build(T data);

        Class<T> getDataClass();
    }
}
