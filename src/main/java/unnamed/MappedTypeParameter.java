package unnamed;

public interface MappedTypeParameter {
}
