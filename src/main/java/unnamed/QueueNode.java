package unnamed;

/** An entry of a NodeQueue. */
public class QueueNode {
    public QueueNode next;
}
