/*
 * Abstract FactoryBase of RenderTarget that builds a ComponentHolder2 from a task handler, a
 * dispatch task and a tree node.
 */
package app.ads;

import nodes.TreeNodeBase;

public abstract class RendererFactory implements FactoryBase<RenderTarget> {
  public abstract ComponentHolder2 createRenderer(TaskHandler taskHandler, DispatchTask dispatchTask, TreeNodeBase nodeBase);
}
