// Stand-in for treelist (not served here): builds the tree from each node's (id, pId), shows the expanded part, expands or collapses a row on a tap.
package com.multilevel.treelist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  protected Context mContext;
  /** Every node in tree order: each parent directly before its descendants. */
  private List<Node> mAllNodes = new ArrayList<>();
  /** The nodes shown: roots and the children of expanded shown nodes. */
  private List<Node> mNodes = new ArrayList<>();
  private final int iconExpand;
  private final int iconNoExpand;
  private OnTreeNodeClickListener onTreeNodeClickListener;

  /** mTree is the list the caller sets this adapter on. */
  public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
      int iconExpand, int iconNoExpand) {
    this.mContext = context;
    this.iconExpand = iconExpand;
    this.iconNoExpand = iconNoExpand;
    if (datas != null) build(datas, defaultExpandLevel);
  }

  public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
    this(mTree, context, datas, defaultExpandLevel, -1, -1);
  }

  /** Rebuilds the tree from these nodes; nodes whose depth (roots 0) is below defaultExpandLevel start expanded. */
  public void addDataAll(List<Node> datas, int defaultExpandLevel) {
    build(datas, defaultExpandLevel);
    notifyDataSetChanged();
  }

  /** Gives this node and all its descendants the checked state. */
  public void setChildChecked(Node node, boolean checked) {
    node.setChecked(checked);
    for (Node child : (List<Node>) node.getChildren()) setChildChecked(child, checked);
  }

  public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
    onTreeNodeClickListener = listener;
  }

  public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Node node = mNodes.get(position);
    holder.itemView.setOnClickListener(v -> {
      int at = holder.getAdapterPosition();
      if (at == RecyclerView.NO_POSITION) return;
      if (!node.isLeaf()) {
        setExpand(node, !node.isExpand());
        showExpanded();
        notifyDataSetChanged();
      }
      if (onTreeNodeClickListener != null) onTreeNodeClickListener.onClick(node, at);
    });
    onBindViewHolder(node, holder, position);
  }

  @Override
  public int getItemCount() {
    return mNodes.size();
  }

  private void build(List<Node> datas, int defaultExpandLevel) {
    List<Node> nodes = new ArrayList<>(new LinkedHashSet<>(datas));
    for (Node node : nodes) {
      node.parent = null;
      node.children.clear();
    }
    for (Node parent : nodes) {
      for (Node child : nodes) {
        if (child != parent && child.pId != null && Objects.equals(child.pId, parent.id)) {
          parent.children.add(child);
          child.parent = parent;
        }
      }
    }
    mAllNodes = new ArrayList<>();
    for (Node node : nodes) {
      if (node.parent == null) addInTreeOrder(node, 0, defaultExpandLevel);
    }
    showExpanded();
  }

  private void addInTreeOrder(Node node, int level, int defaultExpandLevel) {
    mAllNodes.add(node);
    setExpand(node, level < defaultExpandLevel);
    for (Node child : (List<Node>) node.children) addInTreeOrder(child, level + 1, defaultExpandLevel);
  }

  /** Collapsing a node collapses its descendants too. */
  private void setExpand(Node node, boolean expand) {
    node.setExpand(expand);
    node.icon = node.isLeaf() ? -1 : expand ? iconNoExpand : iconExpand;
    if (!expand) {
      for (Node child : (List<Node>) node.children) setExpand(child, false);
    }
  }

  private void showExpanded() {
    mNodes = new ArrayList<>();
    for (Node node : mAllNodes) {
      if (isShown(node)) mNodes.add(node);
    }
  }

  private static boolean isShown(Node node) {
    return node.parent == null || (node.parent.isExpand() && isShown(node.parent));
  }
}
