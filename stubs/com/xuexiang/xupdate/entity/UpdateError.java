package com.xuexiang.xupdate.entity;

/**
 * Stand-in for the XUpdate self-update library's error type (com.xuexiang.xupdate, not on the package
 * registries). The app only receives it in UpdateErrorCallback.onError and logs it as a Throwable.
 */
public class UpdateError extends Throwable {
}
