package unnamed;

/** The server's answer on one order's state (fastjson bean; the caller hands it on as it came). */
public class OrderStatus {
}
