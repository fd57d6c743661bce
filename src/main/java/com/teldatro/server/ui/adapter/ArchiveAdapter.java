/*
 * Binds the archive list, which mixes two kinds of row: view type 1 is a header showing a time,
 * and view type 2 is a row of up to three media cells. Each cell is filled from the matching
 * numbered getters of the item's TwoEntity. A cell with an empty time is hidden, a type 0 cell is
 * loaded as a picture from a local file path, and any other type is treated as a video with a play
 * icon. Cell taps are reported through the base adapter's child click listener.
 */
package com.teldatro.server.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.ArchiveEntity;

import java.util.ArrayList;

/**
 * @description: 档案Adapter
 */
public class ArchiveAdapter extends BaseMultiItemQuickAdapter<ArchiveEntity, BaseViewHolder> {
    private Context context;

    public ArchiveAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        // These numbers must match the item type each ArchiveEntity reports, because convert
        // switches on the same values.
        addItemType(1, R.layout.item_archive_tree_one);
        addItemType(2, R.layout.item_archive_tree_two);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArchiveEntity item) {
        switch (holder.getItemViewType()) {
            case 1:
                ArchiveEntity.OneEntity oneEntity = item.getOneEntity();
                holder.setText(R.id.item_archive_tree_one_time, oneEntity.getTime());
                break;

            case 2:
                ArchiveEntity.TwoEntity twoEntity = item.getTwoEntity();
                // INVISIBLE rather than GONE keeps an empty cell's space, so the remaining cells
                // stay in their columns. A row with one file still lays out as three slots.
                if (twoEntity.getTime1().equals("")) {
                    holder.getView(R.id.item_layout_archive_tree_two1).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.item_layout_archive_tree_two1).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_archive_tree_two_time1, twoEntity.getTime1());
                    if (twoEntity.getType1() == 0) {
                        holder.getView(R.id.iv_play_1).setVisibility(View.GONE);
                        // The path is a local file path, so it is turned into a file URI for
                        // Glide.
                        Glide.with(mContext).load("file://" + twoEntity.getFilePath1()).into((ImageView) holder.getView(R.id.item_archive_tree_two_image1));
                    } else {
                        // Video cells use a bitmap prepared in the entity; when it is null, the
                        // cell is painted black instead.
                        if (twoEntity.getBitmap1() == null)
                            holder.setBackgroundColor(R.id.item_archive_tree_two_image1, Color.parseColor("#000000"));
                        else
                            holder.setImageBitmap(R.id.item_archive_tree_two_image1, twoEntity.getBitmap1());
                        holder.getView(R.id.iv_play_1).setVisibility(View.VISIBLE);
                    }
                }

                // The second and third cells follow the first cell's rules, using their own views
                // and getters.
                if (twoEntity.getTime2().equals("")) {
                    holder.getView(R.id.item_layout_archive_tree_two2).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.item_layout_archive_tree_two2).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_archive_tree_two_time2, twoEntity.getTime2());
                    if (twoEntity.getType2() == 0) {
                        holder.getView(R.id.iv_play_2).setVisibility(View.GONE);
                        Glide.with(mContext).load("file://" + twoEntity.getFilePath2()).into((ImageView) holder.getView(R.id.item_archive_tree_two_image2));
                    } else {
                        if (twoEntity.getBitmap2() == null)
                            holder.setBackgroundColor(R.id.item_archive_tree_two_image2, Color.parseColor("#000000"));
                        else
                            holder.setImageBitmap(R.id.item_archive_tree_two_image2, twoEntity.getBitmap2());
                        holder.getView(R.id.iv_play_2).setVisibility(View.VISIBLE);
                    }
                }

                if (twoEntity.getTime3().equals("")) {
                    holder.getView(R.id.item_layout_archive_tree_two3).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.item_layout_archive_tree_two3).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_archive_tree_two_time3, twoEntity.getTime3());
                    if (twoEntity.getType3() == 0) {
                        holder.getView(R.id.iv_play_3).setVisibility(View.GONE);
                        Glide.with(mContext).load("file://" + twoEntity.getFilePath3()).into((ImageView) holder.getView(R.id.item_archive_tree_two_image3));
                    } else {
                        if (twoEntity.getBitmap3() == null)
                            holder.setBackgroundColor(R.id.item_archive_tree_two_image3, Color.parseColor("#000000"));
                        else
                            holder.setImageBitmap(R.id.item_archive_tree_two_image3, twoEntity.getBitmap3());
                        holder.getView(R.id.iv_play_3).setVisibility(View.VISIBLE);
                    }
                }

                // Registers the three cell layouts for child clicks; the adapter's listener
                // receives the clicked view's id, which tells it which cell was tapped.
                holder.addOnClickListener(R.id.item_layout_archive_tree_two1);
                holder.addOnClickListener(R.id.item_layout_archive_tree_two2);
                holder.addOnClickListener(R.id.item_layout_archive_tree_two3);
                break;
        }
    }
}
