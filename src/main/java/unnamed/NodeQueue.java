/*
 * A synchronized singly linked FIFO of QueueNode items in which producers call enqueue and
 * consumers call dequeue or the blocking pollTimed. Invariant: head and tail are both null or both
 * non-null.
 */
package unnamed;

public final class NodeQueue {
    public QueueNode head;
    public QueueNode tail;

    public synchronized void enqueue(QueueNode queueNode) {
        if (queueNode == null) {
            throw new NullPointerException("null cannot be enqueued");
        } else if (this.tail != null) {
            this.tail.next = queueNode;
            this.tail = queueNode;
        } else if (this.head == null) {
            this.tail = queueNode;
            this.head = queueNode;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    public synchronized QueueNode pollTimed(int timeout) throws InterruptedException {
        // Waits at most once, and wait(0) waits until notified; a timeout, a spurious wakeup or
        // another consumer taking the node makes this return null.
        if (this.head == null) {
            wait(timeout);
        }
        return dequeue();
    }

    public synchronized QueueNode dequeue() {
        QueueNode queueNode;
        queueNode = this.head;
        if (queueNode != null) {
            this.head = queueNode.next;
            if (this.head == null) {
                this.tail = null;
            }
        }
        return queueNode;
    }
}
