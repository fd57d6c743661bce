/*
 * Shows media files in a grid made of date header rows and thumbnail cells. getItemViewType picks
 * the header or cell layout from each item's itemType. onBindViewHolder then fills the header with
 * the creation time, or fills the cell by resource type: an image, a video's first frame with a
 * play icon, an audio icon, or nothing. When the adapter is attached to a RecyclerView that uses a
 * GridLayoutManager, a span lookup makes each header fill a whole row. setData replaces the list
 * and refreshes everything, and a tap on a cell calls the listener with a null view and the cell's
 * position.
 */
package com.teldatro.server.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.mvp.model.response.MediaFilesBean;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reuses AlarmTypeAdapter's listener type. It must be set before any cell is tapped, because
     * the click lambda calls it with no null check.
     */
    private AlarmTypeAdapter.OnItemClickListener listener;
    /**
     * Starts empty so getItemCount returns 0 until setData is called.
     */
    private List<MediaFilesBean> mList = new ArrayList<>();
    /**
     * View type constants; DATE is also used by the span lookup to give headers the full row
     * width.
     */
    private static final int DATE = 0;
    private static final int PHOTO = 1;

    public void setOnItemClickListener(AlarmTypeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == DATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_date, parent, false);
            return new DateHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
            return new PhotoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The same list item drives both view types, so a header row is also a MediaFilesBean
        // whose creation time is the header text.
        MediaFilesBean item = mList.get(position);
        if (holder instanceof DateHolder) {
            ((DateHolder) holder).textView.setText(item.getCreateTime());
        } else if (holder instanceof PhotoHolder) {
            // Resource type 4 loads the file as a plain image and hides the overlay icon. Types 0,
            // 2 and 3 load the first frame with a play icon on top. Type 1 hides the image and
            // shows only an audio icon. Any other type hides both views.
            if (item.getResourceType() == 4) {
                // Images load through the application context from Api.URL_ALARM_PREFIX plus the
                // item's file path, with loading and error drawables while the request runs or
                // when it fails.
                Glide.with(HT.get().getApplication())
                        .load(Api.URL_ALARM_PREFIX + item.getFilePath())
                        .placeholder(R.drawable.ic_image_loading)
                        .error(R.drawable.ic_image_err)
                        .into(((PhotoHolder) holder).imageView);
                ((PhotoHolder) holder).iv_type.setVisibility(View.GONE);
                ((PhotoHolder) holder).imageView.setVisibility(View.VISIBLE);
            } else if (item.getResourceType() == 0 || item.getResourceType() == 2 || item.getResourceType() == 3) {

                ((PhotoHolder) holder).iv_type.setVisibility(View.VISIBLE);
                ((PhotoHolder) holder).imageView.setVisibility(View.VISIBLE);
                // first frame as the thumbnail, with a play icon on top
                Glide.with(HT.get().getApplication())
                        .load(Api.URL_ALARM_PREFIX + item.getFilePath())
                        .apply(new RequestOptions()
                                .frame(0)
                                .centerCrop())
                        .placeholder(R.drawable.ic_image_loading)
                        .error(R.drawable.ic_image_err)
                        .into(((PhotoHolder) holder).imageView);
                ((PhotoHolder) holder).iv_type.setImageResource(R.drawable.ic_play);
            } else if (item.getResourceType() == 1) {
                ((PhotoHolder) holder).iv_type.setVisibility(View.VISIBLE);
                ((PhotoHolder) holder).imageView.setVisibility(View.GONE);
                ((PhotoHolder) holder).iv_type.setImageResource(R.drawable.ic_audio);
            } else {
                ((PhotoHolder) holder).iv_type.setVisibility(View.GONE);
                ((PhotoHolder) holder).imageView.setVisibility(View.GONE);
            }
            // Cuts off the first 11 characters so a "yyyy-MM-dd HH:mm:ss" time shows only
            // "HH:mm:ss". When the string is 11 characters or shorter, tvTime is not set.
            if (item.getCreateTime().length() > 11) {
                ((PhotoHolder) holder).tvTime.setText(item.getCreateTime().substring(11));
            }
            ((PhotoHolder) holder).layout.setOnClickListener(view -> listener.onItemClick(null, position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Thumbnail cell holding the clickable frame, the image, the overlay type icon and the time
     * label.
     */
    class PhotoHolder extends RecyclerView.ViewHolder {
        FrameLayout layout;
        ImageView imageView;
        ImageView iv_type;
        TextView tvTime;

        public PhotoHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            imageView = view.findViewById(R.id.image);
            iv_type = view.findViewById(R.id.iv_type);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Header row with a single date text view.
     */
    class DateHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public DateHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.date);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An itemType of 1 marks a date header; every other value becomes a photo cell.
        if (mList.get(position).getItemType() == 1) {
            return DATE;
        }
        return PHOTO;
    }


    public void setData(List<MediaFilesBean> tempList) {
        // The given list is stored as it is, without a copy, so later changes to it show up here
        // only after another notify call.
        mList = tempList;
        notifyDataSetChanged();
    }

    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager when
     * this adapter is attached; with any other layout manager, or none, every row takes its
     * default width.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // date headers span the full row
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 4, a header takes all 4 columns and each photo takes 1,
                    // so four photos fit on each row under a header.
                    return getItemViewType(position) == DATE ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
