package unnamed;

import com.cyridor.yun.common.statistics.cache.repository.Stat;
import java.util.List;

/** Storage of cached statistics events (implemented by StatDao). */
public interface StatRepository {
    void insert(Stat stat);

    void deleteByContents(List<String> contents);

    void deleteByIds(List<String> sessions);

    void deleteAll();

    void deleteAllSessions();

    int count();

    List<Stat> getAll();
}
