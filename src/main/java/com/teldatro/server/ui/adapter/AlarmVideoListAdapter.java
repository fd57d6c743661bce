/*
 * Lists alarm media files: resource type 4 is shown as a picture, and types 2 and 3 as videos with
 * a play icon and creation time. For videos, Glide first loads frame 0 as a thumbnail. A MyTask
 * then reads a frame with MediaMetadataRetriever off the main thread and swaps it in if the row
 * still shows the same URL. The URL stored as a view tag during binding lets the task detect that
 * a recycled row has moved on.
 */
package com.teldatro.server.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.HT;
import com.teldatro.server.R;
import com.teldatro.server.http.Api;
import com.teldatro.server.mvp.model.response.AlarmLogInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class AlarmVideoListAdapter extends BaseQuickAdapter<AlarmLogInfo.AsAlarmFilesBean, BaseViewHolder> {
    public AlarmVideoListAdapter(Context context) {
        super(R.layout.item_alarm_video, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmLogInfo.AsAlarmFilesBean item) {
        ImageView ivImage = holder.getView(R.id.item_alarm_video_img);
        // The tag is set before any load starts, because MyTask compares against it in
        // onPostExecute.
        ivImage.setTag(R.id.item_alarm_video_img, Api.URL_ALARM_PREFIX + item.getFilePath());
        ImageView ivPlay = holder.getView(R.id.item_play);
        TextView tvTime = holder.getView(R.id.item_archive_tree_two_time2);

        if (item.getResourceType() == 4) {
            Glide.with(mContext).load(Api.URL_ALARM_PREFIX + item.getFilePath())
                    .placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_image_err).into(ivImage);
            ivImage.setBackground(null);
            ivPlay.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        } else if (item.getResourceType() == 2 || item.getResourceType() == 3) {
            ivPlay.setVisibility(View.VISIBLE);
            //加载网络视频第一帧做缩略图
            Glide.with(HT.get().getApplication())
                    .setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                    .load(Api.URL_ALARM_PREFIX + item.getFilePath())
                    .placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_image_err).into(ivImage);

            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getCreateTime());

            // A new task starts on every bind of a video row, including rebinds of the same item.
            new MyTask(ivImage).execute(Api.URL_ALARM_PREFIX + item.getFilePath());
        }
    }

    /**
     * 获取网络视频缩略图
     */
    private Bitmap getNetVideoBitmap(String url) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A remote URL with an empty header map makes the retriever read the stream over the
            // network. A failure here or in the frame read is caught as a RuntimeException and
            // leaves the result null.
            retriever.setDataSource(url, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // release() declares IOException since API 29
            try {
                // Released in finally, so the native retriever is freed whether or not a frame was
                // read.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    class MyTask extends AsyncTask<String, Void, byte[]> {
        private final ImageView target;
        private String url;

        MyTask(ImageView target) {
            this.target = target;
        }

        @Override
        protected byte[] doInBackground(String... strings) {
            // The URL is kept because onPostExecute needs it to check the target's tag.
            url = strings[0];
            Bitmap bitmap = getNetVideoBitmap(strings[0]);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The frame is re-encoded as PNG bytes for Glide to load; PNG is lossless, so the
            // quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
            return bos.toByteArray();
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            if (bytes == null) {
                return;
            }
            // Drops the result if the row was rebound to another file while the task ran.
            if (!url.equals(target.getTag(R.id.item_alarm_video_img))) {
                return;
            }
            Glide.with(mContext).load(bytes).centerCrop().into(target);
        }
    }

}
