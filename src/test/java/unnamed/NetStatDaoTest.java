package unnamed;

import static org.junit.Assert.assertEquals;

import com.xm.netstat.database.NetStatDatabase;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Net-stat records are stored in the app's Room database and read back by time range and type. */
@RunWith(RobolectricTestRunner.class)
public class NetStatDaoTest {
    @Test
    public void rangeQueryKeepsBoundsAndType() throws Exception {
        NetStatDatabase db = NetStatDatabaseHolder.INSTANCE.getDatabase(RuntimeEnvironment.getApplication());
        NetStatDao dao = db.netStatDao();
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            List<NetStat> found = io.submit(() -> {
                dao.insert(new NetStat(0, 99, 1));
                dao.insert(new NetStat(0, 100, 1));
                dao.insert(new NetStat(0, 150, 2));
                dao.insert(new NetStat(0, 200, 1));
                dao.insert(new NetStat(0, 201, 1));
                return dao.queryByRange(100, 200, 1);
            }).get();
            assertEquals(2, found.size());
            assertEquals(100, found.get(0).getTimestamp());
            assertEquals(200, found.get(1).getTimestamp());
        } finally {
            io.shutdown();
            db.close();
        }
    }
}
