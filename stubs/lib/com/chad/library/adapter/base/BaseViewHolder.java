// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served here): a row holder that caches its views and routes child clicks.
package com.chad.library.adapter.base;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches child views by id and forwards child taps to the adapter; unlike the library, which skips
 * an id the row lacks, addOnClickListener here throws when a view id is not found in the row.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();
  BaseQuickAdapter<?, ?> adapter;

  public BaseViewHolder(View view) {
    super(view);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }

  public BaseViewHolder setText(int viewId, CharSequence value) {
    TextView view = getView(viewId);
    view.setText(value);
    return this;
  }

  public BaseViewHolder setImageResource(int viewId, int imageResId) {
    ImageView view = getView(viewId);
    view.setImageResource(imageResId);
    return this;
  }

  public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
    ImageView view = getView(viewId);
    view.setImageBitmap(bitmap);
    return this;
  }

  public BaseViewHolder setBackgroundColor(int viewId, int color) {
    getView(viewId).setBackgroundColor(color);
    return this;
  }

  /** Taps on these child views go to the adapter's OnItemChildClickListener with this row's position. */
  public BaseViewHolder addOnClickListener(int... viewIds) {
    for (int viewId : viewIds) {
      getView(viewId).setOnClickListener(v -> {
        int position = getAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
          adapter.onItemChildClick(v, position);
        }
      });
    }
    return this;
  }
}
