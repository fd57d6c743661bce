/*
 * Binds the search screen layout, R.layout.activity_search: the search field, the cancel label,
 * the history section with its delete button and list, and the result list. inflate creates the
 * tree and bind resolves the six children by id in order, returning the holder or throwing a
 * NullPointerException that names the first absent id. The root is expected to be a LinearLayout.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * 搜索页面
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The LinearLayout handed to bind; all six public fields are found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearchHistoryDelete; //清空搜索历史

    @NonNull
    public final LinearLayout layoutSearchHistory;

    @NonNull
    public final RecyclerView rvSearchHistoryList; //搜索历史列表

    /**
     * List separate from rvSearchHistoryList; both are required, so the layout must contain each
     * id.
     */
    @NonNull
    public final RecyclerView rvSearchList;

    @NonNull
    public final TextView tvSearchCancel;

    /**
     * Only bind constructs this, after all lookups returned non-null views.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
                                  @NonNull ImageView ivSearchHistoryDelete, @NonNull LinearLayout layoutSearchHistory,
                                  @NonNull RecyclerView rvSearchHistoryList, @NonNull RecyclerView rvSearchList,
                                  @NonNull TextView tvSearchCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivSearchHistoryDelete = ivSearchHistoryDelete;
        this.layoutSearchHistory = layoutSearchHistory;
        this.rvSearchHistoryList = rvSearchHistoryList;
        this.rvSearchList = rvSearchList;
        this.tvSearchCancel = tvSearchCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the root is unattached and has no container LayoutParams.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind needs; a
        // non-null parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // Needs a non-null parent; if parent is null here, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so a break leaves id naming the view that was missing. Example:
     * without tv_search_cancel, five lookups pass and the message ends with its resource name.
     */
    public static ActivitySearchBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_history_delete;
            ImageView ivSearchHistoryDelete = rootView.findViewById(id);
            if (ivSearchHistoryDelete == null) {
                break missingId;
            }

            id = R.id.layout_search_history;
            LinearLayout layoutSearchHistory = rootView.findViewById(id);
            if (layoutSearchHistory == null) {
                break missingId;
            }

            id = R.id.rv_search_history_list;
            RecyclerView rvSearchHistoryList = rootView.findViewById(id);
            if (rvSearchHistoryList == null) {
                break missingId;
            }

            id = R.id.rv_search_list;
            RecyclerView rvSearchList = rootView.findViewById(id);
            if (rvSearchList == null) {
                break missingId;
            }

            id = R.id.tv_search_cancel;
            TextView tvSearchCancel = rootView.findViewById(id);
            if (tvSearchCancel == null) {
                break missingId;
            }

            // The LinearLayout cast happens after all lookups, so a root of another type fails
            // here with a ClassCastException.
            return new ActivitySearchBinding((LinearLayout) rootView, etSearch, ivSearchHistoryDelete,
                    layoutSearchHistory, rvSearchHistoryList, rvSearchList, tvSearchCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
