// Stand-in for treelist (not served here): told of a tap on a row after the row expanded or collapsed.
package com.multilevel.treelist;

public interface OnTreeNodeClickListener {
  void onClick(Node node, int position);
}
