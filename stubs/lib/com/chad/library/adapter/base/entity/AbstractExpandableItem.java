// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served here): an expandable item that keeps its own sub-items.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
  private boolean expanded;
  private final List<T> subItems = new ArrayList<>();

  @Override
  public boolean isExpanded() {
    return expanded;
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  @Override
  public List<T> getSubItems() {
    return subItems;
  }

  public void addSubItem(T subItem) {
    subItems.add(subItem);
  }
}
