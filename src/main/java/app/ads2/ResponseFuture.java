package app.ads2;

import app.ads.SettableFuture;

/**
 * 可提交结果的SettableFuture
 *
 * @param <T> 结果类型
 */
public final class ResponseFuture<T> extends SettableFuture<T> {
}
