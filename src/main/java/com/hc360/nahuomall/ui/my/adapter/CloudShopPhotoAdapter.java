/*
 * Shows picked photos in a RecyclerView, followed by an add tile while fewer than five are held.
 * The adapter owns the photos list: getItemCount, getItemViewType and onBindViewHolder work out
 * from its size whether the add tile exists and where it sits, and the delete button edits the
 * list in place and sends the matching notifications. Each photo is drawn with Glide from its
 * compressed, cropped or original path, and taps go to the optional add and photo listeners.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloudShopPhotoAdapter extends RecyclerView.Adapter <CloudShopPhotoAdapter.PhotoViewHolder>{
    private LayoutInflater inflater;
    private List<LocalMedia> photos;
    /**
     * Photo limit; once photos reaches this size the add tile is no longer counted.
     */
    private int maxCount = 5;
    private OnAddClickListener addClickListener;
    protected OnPhotoClickListener itemClickListener;

    public CloudShopPhotoAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.photos = new ArrayList<>();
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoImage;
        public final LinearLayout deleteButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            photoImage = itemView.findViewById(R.id.item_evaluate_photo_iv_evaluate_photo);
            deleteButton = itemView.findViewById(R.id.item_evaluate_photo_layout_delete_evaluate_photo);
        }
    }

    @Override
    public int getItemCount() {
        // With 3 photos this returns 4, the last slot being the add tile; with 5 it returns 5 and
        // there is no add tile.
        if (photos.size() < maxCount){
            return photos.size() + 1;
        }else {
            return photos.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * True only for the slot just after the last photo: position 3 with 3 photos, position 0 with
     * none. With 5 photos no position reaches 5, so no add tile is reported.
     */
    private boolean isAddPosition(int position) {
        return position == (photos.size() == 0 ? 0 : photos.size());
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same item layout; onBindViewHolder switches its content by type.
        View view = inflater.inflate(R.layout.item_cloud_shop_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.photoImage.setImageResource(R.mipmap.evaluation_camera);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.onAddClick();
                    }
                }
            });
            // INVISIBLE hides the delete button but keeps its space in the layout.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier deletions can shift this
                    // row after it was bound; NO_POSITION means the holder no longer maps to an
                    // item, so the click is ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        photos.remove(position);
                        notifyItemRemoved(position);
                        // From five photos to four, the add tile comes back at the end.
                        if (photos.size() == maxCount - 1) {
                            notifyItemInserted(photos.size());
                        }
                        // Rebinds the rows from the deleted slot onward so later photos keep
                        // matching positions; for example, deleting slot 2 of 5 removes slot 2,
                        // inserts the add tile at 4 and rebinds from 2.
                        notifyItemRangeChanged(position, photos.size());  // 刷新剩余项
                    }
                }
            });
            // 使用Glide加载图片
            LocalMedia media = photos.get(position);
            int mediaType = com.luck.picture.lib.config.PictureMimeType.getMimeType(media.getMimeType());
            // In effect, a compressed media uses compressPath; otherwise a cropped one uses
            // cutPath, and any other media uses its original path.
            String path;
            if (media.isCut() && !media.isCompressed()){
                // 裁剪过
                path = media.getCutPath();
            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                // 原图
                path = media.getPath();
            }else {
                // 压缩过的
                path = media.getCompressPath();
            }
            if (media.isCompressed()) {
                // Integer division logs whole kilobytes, so 250,000 bytes logs as 244k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            com.luck.picture.lib.config.PictureMimeType.getMimeType(media.getMimeType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            // Audio entries skip Glide; images are center-cropped first and then given corners of
            // App.imageCornerRadius.
            if (mediaType != com.luck.picture.lib.config.PictureMimeType.ofAudio()) {
                RequestOptions options = new RequestOptions()
                        .transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(App.imageCornerRadius));

                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.photoImage);
            }
            // The listener is attached only if one is set when the row is bound, and it reports
            // the holder's current position rather than the bound one.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public interface OnAddClickListener{

        void onAddClick();
    }

    public interface OnPhotoClickListener {
        void onItemClick(int position, View view);
    }
}
