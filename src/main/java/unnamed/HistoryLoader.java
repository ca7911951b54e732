/*
 * Starts a HistoryLoadTask for the given history list view on a new thread; each call starts
 * another thread.
 */
package unnamed;

import cn.ralrotra.client3088934.view.WeShopMessageHistroyListView;

/**
 * 历史记录加载器
 * 
 */
public class HistoryLoader {
    public final WeShopMessageHistroyListView listView;

    public HistoryLoader(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    /**
     * 载入历史聊天内容
     * */
    public void loadHistory() {
        new Thread(new HistoryLoadTask(this)).start();
    }
}
