/*
 * Handles the task button in MainActivity. If the most recently read comic is downloaded, it opens
 * that comic's download task list. Otherwise it reopens the comic's detail page from the last
 * source and cid, or shows a failure toast when neither is available.
 */
package app.ui.listeners;

import android.view.View;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.ui.activity.DetailActivity;
import com.selvofen.cimoc.ui.activity.MainActivity;
import com.selvofen.cimoc.ui.activity.TaskActivity;

import app.util.Checks;
import model.ComicInfo;
import presenter.MainPresenter;

/**
 * 任务按钮点击监听器
 * 处理任务按钮点击事件，用于打开任务列表或恢复最近阅读
 */
public final class TaskButtonListener implements View.OnClickListener {

    public final MainActivity activity;

    public TaskButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainPresenter presenter = activity.mPresenter;
        long lastId = activity.mLastId;
        // The comic is looked up synchronously by mLastId through the presenter's comic DAO. Null
        // means no record exists.
        ComicInfo comic = (ComicInfo) presenter.mComicManager.mComicDao.load(lastId);
        if (comic != null && comic.download) {
            activity.startActivity(TaskActivity.createIntent(activity, activity.mLastId));
        } else {
            int source = activity.mLastSource;
            // A source of -1 means no recent source is known. Both the source and the cid are
            // needed to build the detail intent.
            if (source != -1) {
                String cid = activity.mLastCid;
                if (cid != null) {
                    activity.startActivity(DetailActivity.createIntent(activity, null, source, cid));
                    // Returning here skips the failure toast below.
                    return;
                }
            }
            Checks.showToast(activity, R.string.common_execute_fail);
        }
    }
}
