// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served here): binds rows from a layout id, routes item and child clicks, keeps a footer and the load-more row.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * No header view and no empty view exist here, unlike the library, so row positions carry no
 * header offset and the order is data rows, then the footer, then the load-more row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  private static final int LOADING_VIEW = 0x222;
  private static final int FOOTER_VIEW = 0x333;
  private static final int LOAD_DEFAULT = 1, LOAD_LOADING = 2, LOAD_FAIL = 3, LOAD_END = 4;

  protected Context mContext;
  protected List<T> mData;
  private final int layoutResId;
  private LinearLayout footerLayout;
  private OnItemClickListener onItemClickListener;
  private OnItemChildClickListener onItemChildClickListener;
  private RequestLoadMoreListener loadMoreListener;
  private boolean nextLoadEnable;
  private boolean loadEndGone;
  private int loadStatus = LOAD_DEFAULT;

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    this.layoutResId = layoutResId;
    this.mData = data == null ? new ArrayList<>() : data;
  }

  public BaseQuickAdapter(List<T> data) {
    this(0, data);
  }

  protected abstract void convert(K helper, T item);

  public void setNewData(List<T> data) {
    mData = data == null ? new ArrayList<>() : data;
    if (loadMoreListener != null) {
      nextLoadEnable = true;
      loadEndGone = false;
      loadStatus = LOAD_DEFAULT;
    }
    notifyDataSetChanged();
  }

  public List<T> getData() {
    return mData;
  }

  /** Shows the sub-items of the expandable item at this position; returns how many were added. */
  @SuppressWarnings("unchecked")
  public int expand(int position) {
    if (!(mData.get(position) instanceof IExpandable)) return 0;
    IExpandable<T> item = (IExpandable<T>) mData.get(position);
    if (item.isExpanded()) return 0;
    item.setExpanded(true);
    List<T> subItems = item.getSubItems();
    if (subItems == null || subItems.isEmpty()) {
      notifyItemChanged(position);
      return 0;
    }
    mData.addAll(position + 1, subItems);
    notifyItemChanged(position);
    notifyItemRangeInserted(position + 1, subItems.size());
    return subItems.size();
  }

  /** Hides every shown descendant of the item at this position; returns how many rows went. */
  public int collapse(int position) {
    if (!(mData.get(position) instanceof IExpandable)) return 0;
    IExpandable<?> item = (IExpandable<?>) mData.get(position);
    if (!item.isExpanded()) return 0;
    int count = shownDescendants(item);
    mData.subList(position + 1, position + 1 + count).clear();
    notifyItemChanged(position);
    notifyItemRangeRemoved(position + 1, count);
    return count;
  }

  private int shownDescendants(IExpandable<?> item) {
    int count = 0;
    if (item.isExpanded() && item.getSubItems() != null) {
      for (Object sub : item.getSubItems()) {
        count++;
        if (sub instanceof IExpandable) count += shownDescendants((IExpandable<?>) sub);
      }
    }
    item.setExpanded(false);
    return count;
  }

  /** Adds a view to the footer, which follows the last row; index -1 appends. */
  public int addFooterView(View footer, int index, int orientation) {
    boolean added = footerLayout == null || footerLayout.getChildCount() == 0;
    if (footerLayout == null) {
      footerLayout = new LinearLayout(footer.getContext());
      footerLayout.setOrientation(orientation);
      footerLayout.setLayoutParams(orientation == LinearLayout.VERTICAL
          ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    if (index < 0 || index > footerLayout.getChildCount()) index = footerLayout.getChildCount();
    footerLayout.addView(footer, index);
    if (added) notifyItemInserted(mData.size());
    return index;
  }

  public OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    onItemChildClickListener = listener;
  }

  /** Asks the listener for the next page when the load-more row after the last item is bound. */
  public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
    // The recyclerView argument is ignored here, while the library keeps it for its load-more
    // checks.
    loadMoreListener = listener;
    nextLoadEnable = true;
    loadStatus = LOAD_DEFAULT;
  }

  public void loadMoreComplete() {
    if (loadMoreCount() == 0) return;
    nextLoadEnable = true;
    loadStatus = LOAD_DEFAULT;
    notifyItemChanged(loadMorePosition());
  }

  public void loadMoreEnd(boolean gone) {
    if (loadMoreCount() == 0) return;
    nextLoadEnable = false;
    loadEndGone = gone;
    if (gone) {
      notifyItemRemoved(loadMorePosition());
    } else {
      loadStatus = LOAD_END;
      notifyItemChanged(loadMorePosition());
    }
  }

  public void loadMoreFail() {
    if (loadMoreCount() == 0) return;
    loadStatus = LOAD_FAIL;
    notifyItemChanged(loadMorePosition());
  }

  private int footerCount() {
    return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
  }

  private int loadMoreCount() {
    if (loadMoreListener == null || mData.isEmpty() || (!nextLoadEnable && loadEndGone)) return 0;
    return 1;
  }

  private int loadMorePosition() {
    return mData.size() + footerCount();
  }

  @Override
  public int getItemCount() {
    return mData.size() + footerCount() + loadMoreCount();
  }

  @Override
  public int getItemViewType(int position) {
    if (position < mData.size()) return getDefItemViewType(position);
    return position - mData.size() < footerCount() ? FOOTER_VIEW : LOADING_VIEW;
  }

  protected int getDefItemViewType(int position) {
    return 0;
  }

  protected int getLayoutId(int viewType) {
    return layoutResId;
  }

  @SuppressWarnings("unchecked")
  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    BaseViewHolder holder;
    if (viewType == FOOTER_VIEW) {
      if (footerLayout.getParent() != null) ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
      holder = new BaseViewHolder(footerLayout);
    } else if (viewType == LOADING_VIEW) {
      // The load-more row is a bare TextView showing one symbol per state, whereas the library
      // inflates a LoadMoreView layout with a progress bar and text for loading, failure and the
      // end.
      TextView view = new TextView(mContext);
      view.setGravity(Gravity.CENTER);
      view.setMinHeight((int) (40 * mContext.getResources().getDisplayMetrics().density));
      view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      view.setOnClickListener(v -> {
        if (loadStatus == LOAD_FAIL) {
          loadStatus = LOAD_DEFAULT;
          notifyItemChanged(loadMorePosition());
        }
      });
      holder = new BaseViewHolder(view);
    } else {
      holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
      BaseViewHolder row = holder;
      row.itemView.setOnClickListener(v -> {
        int position = row.getAdapterPosition();
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
          onItemClickListener.onItemClick(this, v, position);
        }
      });
    }
    holder.adapter = this;
    // Every holder is a plain BaseViewHolder cast to K, whereas the library builds the K subclass
    // by reflection, so the cast only holds when K is BaseViewHolder itself.
    return (K) holder;
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    int viewType = holder.getItemViewType();
    if (viewType == LOADING_VIEW) {
      if (loadStatus == LOAD_DEFAULT) {
        loadStatus = LOAD_LOADING;
        new Handler(Looper.getMainLooper()).post(() -> loadMoreListener.onLoadMoreRequested());
      }
      ((TextView) holder.itemView).setText(loadStatus == LOAD_FAIL ? "\u21bb" : loadStatus == LOAD_END ? "\u2014" : "\u2026");
    } else if (viewType != FOOTER_VIEW) {
      convert(holder, mData.get(position));
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager instanceof GridLayoutManager) {
      GridLayoutManager grid = (GridLayoutManager) manager;
      grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          return position < mData.size() ? 1 : grid.getSpanCount();
        }
      });
    }
  }

  void onItemChildClick(View view, int position) {
    if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, view, position);
  }

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
  }
}
