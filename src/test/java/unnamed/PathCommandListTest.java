package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A list of path commands draws them onto a path in the order they were added. */
@RunWith(RobolectricTestRunner.class)
public class PathCommandListTest {

    @Test
    public void lineAddedAfterAMoveStartsWhereTheMoveWent() {
        PathCommandList list = new PathCommandList();
        list.add(path -> path.moveTo(10f, 10f));
        list.add(path -> path.lineTo(20f, 10f));
        Path path = new Path();
        list.applyTo(path);

        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(10f, 10f, 20f, 10f), bounds);
    }
}
