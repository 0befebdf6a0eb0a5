package unnamed;

public interface Done {
}
