package update.errors;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * 更新错误的回调接口
 *
 */
public interface UpdateErrorCallback {
    /**
     * 错误回调
     *
     * @param error 错误码
     */
    void onError(UpdateError error);
}
