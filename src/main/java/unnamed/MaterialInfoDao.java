package unnamed;

import com.cyridor.yun.major.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

/** The stored ad materials: insert one, delete by id, list those of one day of the year. */
public interface MaterialInfoDao {
    void insert(MaterialInfo info);

    int deleteById(int id);

    List<MaterialInfo> queryByInsertDay(int day);
}
