/*
 * Abstract ad source for AdLoaderController. Subclasses supply a base EventDispatcher, a
 * ServiceLocator built from callback and size info, and adapters.
 */
package app.ads;

public abstract class AbstractFactory implements AdSource<AdLoaderController> {
	public abstract EventDispatcher getBaseConfig();

	public abstract ServiceLocator createCallback(TaskHandler impressionCallback,
			RequestConfig adSizeInfo);

	@Override
	public abstract AdInstance<AdLoaderController> createAdapter();
}
