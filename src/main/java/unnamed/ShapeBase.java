package unnamed;

public class ShapeBase {
}
