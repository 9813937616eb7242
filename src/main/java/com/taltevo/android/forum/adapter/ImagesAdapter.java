/*
 * Backs a RecyclerView of image urls, one ImageView cell per url. Each cell is built in code with
 * a fixed width. Its height is fixed too, unless the height is 0, which lets the cell follow the
 * image's aspect. Binding loads the url with Glide and sets the tap handler for that url. The list
 * can be swapped as a whole through setUrls.
 */
package com.taltevo.android.forum.adapter;

import a.l.b.a_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.forum.display.content.Img;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.List;

/**
 * Image cells of a post, itemWidth wide and itemHeight high (0: as high as the image). Tapping a
 * cell opens the image viewer.
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
    /**
     * Not final, because setUrls replaces it; it may be null, which counts as no items.
     */
    private List<String> mUrls;
    private final int mItemWidth;
    private final int mItemHeight;

    public ImagesAdapter(List<String> urls, int itemWidth, int itemHeight) {
        mUrls = urls;
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
    }

    public void setUrls(List<String> urls) {
        mUrls = urls;
        // Redraws every cell, because the adapter does not track which urls changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // With height 0 the cell wraps its content and setAdjustViewBounds keeps the image's
        // aspect within the fixed width; otherwise the fixed box is filled with CENTER_CROP.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(mItemWidth,
                mItemHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mItemHeight));
        if (mItemHeight == 0) {
            imageView.setAdjustViewBounds(true);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final String url = mUrls.get(position);
        // The colour placeholder shows until the image arrives, including in a recycled cell that
        // still holds an older image.
        Glide.with(holder.imageView).load(url).placeholder(R.color.sdk_color_107).into(holder.imageView);
        // A new listener is set on each bind, so a recycled cell always uses the url of its
        // current position.
        holder.imageView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                new a_2.a_3(v.getContext()).a(holder.imageView, url, new Img.ImageLoader()).e(true).q();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 cells instead of a NullPointerException.
        return mUrls == null ? 0 : mUrls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
