package unnamed;

import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;

/** The main screen's tab host, as MainTabPresenter drives it. */
public interface TabView {
    void setTabs(List<MainTabBean> tabs, boolean hasTabs);

    void show();

    void setGuideVisible(boolean visible);

    void setTimes(int times);
}
