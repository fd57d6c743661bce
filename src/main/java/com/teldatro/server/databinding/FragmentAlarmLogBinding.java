/*
 * Binds the fragment_alarm_log layout to a loading container with its progress bar, the alarm log
 * list, and the start and end time labels. bind finds the five children under the LinearLayout
 * root by id, in that order, and throws naming the first absent one. inflate builds the tree and
 * then calls bind.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class FragmentAlarmLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a ConstraintLayout, so whatever view carries cl_data_loading must be one.
     * findViewById's generic result is cast to the declared type at assignment, and a mismatch
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout clDataLoading;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvAlarmLog;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    private FragmentAlarmLogBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDataLoading,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAlarmLog, @NonNull TextView tvEndTime,
            @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.clDataLoading = clDataLoading;
        this.progressBar = progressBar;
        this.rvAlarmLog = rvAlarmLog;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlarmLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is returned unattached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarmLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alarm_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarmLogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // No field here aliases the root. All five come from id lookups, and the root appears only
        // in the final LinearLayout cast.
        missingId: {
            id = R.id.cl_data_loading;
            ConstraintLayout clDataLoading = rootView.findViewById(id);
            if (clDataLoading == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_alarm_log;
            RecyclerView rvAlarmLog = rootView.findViewById(id);
            if (rvAlarmLog == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            return new FragmentAlarmLogBinding((LinearLayout) rootView, clDataLoading, progressBar, rvAlarmLog,
                    tvEndTime, tvStartTime);
        }
        // Example: if cl_data_loading is present but progressBar is not, the second lookup breaks
        // out and the message names progressBar's id. rv_alarm_log and the labels are not
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
