package unnamed;

public interface TransferSource {
}
