// Stand-in for treelist (not served here): one tree node, linked to its parent and children by (id, pId).
package com.multilevel.treelist;

import java.util.ArrayList;
import java.util.List;

public class Node<T, B> {
  final T id;
  final T pId;
  private final String name;
  public B bean;
  private boolean expand;
  private boolean checked;
  int icon = -1;
  Node parent;
  final List<Node> children = new ArrayList<>();

  public Node(T id, T pId, String name, B bean) {
    this.id = id;
    this.pId = pId;
    this.name = name;
    this.bean = bean;
  }

  public T getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public boolean isExpand() {
    return expand;
  }

  void setExpand(boolean expand) {
    this.expand = expand;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  /** The icon the adapter chose for this node's state: -1 for a leaf. */
  public int getIcon() {
    return icon;
  }

  public Node getParent() {
    return parent;
  }

  public List<Node> getChildren() {
    return children;
  }

  public boolean isRoot() {
    return parent == null;
  }

  public boolean isLeaf() {
    return children.isEmpty();
  }
}
