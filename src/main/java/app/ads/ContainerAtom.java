package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import s4.TreeNodeBase;
import app.ads.StringDecoder;

/** A node that keeps lists of leaf children and container children. */
public final class ContainerAtom extends TreeNodeBase {

  public final long endPosition;

  /** The leaf atoms that this container atom contains. */
  public final List<SizedBuffer> leafChildren;

  /** The container atoms that this container atom contains. */
  public final List<ContainerAtom> containerChildren;

  public ContainerAtom(int type, long endPosition) {
    super(type, 12);
    this.endPosition = endPosition;
    leafChildren = new ArrayList<>();
    containerChildren = new ArrayList<>();
  }

  /** Returns the first leaf atom of the given {@code type} directly contained in this container, or null. */
  public SizedBuffer findLeaf(int type) {
    for (int i = 0, childrenSize = leafChildren.size(); i < childrenSize; i++) {
      SizedBuffer atom = leafChildren.get(i);
      if (atom.type == type) {
        return atom;
      }
    }
    return null;
  }

  /** Returns the first container atom of the given {@code type} directly contained in this container, or null. */
  public ContainerAtom findContainer(int type) {
    for (int i = 0, childrenSize = containerChildren.size(); i < childrenSize; i++) {
      ContainerAtom atom = containerChildren.get(i);
      if (atom.type == type) {
        return atom;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return TreeNodeBase.typeName(type)
        + StringDecoder.decode("")
        + Arrays.toString(leafChildren.toArray())
        + StringDecoder.decode("")
        + Arrays.toString(containerChildren.toArray());
  }
}
