package unnamed;

public interface Format2 {
}
