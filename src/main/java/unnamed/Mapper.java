package unnamed;

public interface Mapper<P, R> {
}
