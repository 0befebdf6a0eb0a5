package unnamed;

public interface SamResolver {
}
