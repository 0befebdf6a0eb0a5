package unnamed;

public interface ComparedItem {
}
