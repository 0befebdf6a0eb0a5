package unnamed;

public interface ExtensionContract {
}
