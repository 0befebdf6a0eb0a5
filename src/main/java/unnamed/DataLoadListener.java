package unnamed;

/**
 * 数据加载监听器
 */
public interface DataLoadListener extends BaseListener {
    /**
     * 加载数据完成
     *
     * @param data   加载结果
     */
    void onDataLoaded(Payload data, boolean cached);
}
