package com.lorvaria.cleaner.module.home.duplicate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DuplicatePhotoItem;

/**
 * The duplicate-photo list: one section per group, a header row followed by the group's photo
 * cells (view type 2), laid out three to a row.
 */
public class DuplicateViewAdapt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_IMAGE = 2;

    /** Told when the photo at an adapter position is ticked or unticked. */
    public interface OnItemListener {
        void onItemChecked(int adapterPosition, boolean checked);
    }

    /** A group of the list; its header sits at firstPosition, its photos right after it. */
    public static class Section {
        public final int firstPosition;
        public final List<DuplicatePhotoItem> photos;

        Section(int firstPosition, List<DuplicatePhotoItem> photos) {
            this.firstPosition = firstPosition;
            this.photos = photos;
        }
    }

    private final OnItemListener listener;
    private final List<Section> sections = new ArrayList<>();
    private int count;

    public DuplicateViewAdapt(OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * Each section takes one header row plus its photos. Groups of 2 and 3 photos give headers at
     * 0 and 3 and a count of 7.
     */
    public void setGroups(List<List<DuplicatePhotoItem>> groups) {
        sections.clear();
        count = 0;
        for (List<DuplicatePhotoItem> group : groups) {
            sections.add(new Section(count, group));
            count += 1 + group.size();
        }
        notifyDataSetChanged();
    }

    /** The section that holds the adapter position. */
    public Section getSectionAt(int adapterPos) {
        Section found = null;
        for (Section section : sections) {
            if (section.firstPosition > adapterPos) {
                break;
            }
            found = section;
        }
        return found;
    }

    /** The photo at the adapter position, or null for a header. */
    public DuplicatePhotoItem getItem(int adapterPos) {
        Section section = getSectionAt(adapterPos);
        // One is subtracted for the header. For a section at 3, position 5 is photos.get(1).
        return adapterPos == section.firstPosition ? null : section.photos.get(adapterPos - section.firstPosition - 1);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers span the whole row through the grid's span lookup, and photos take one of its
        // three columns.
        return getSectionAt(position).firstPosition == position ? TYPE_HEADER : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_duplicate_header, parent, false)) {
            };
        }
        View view = inflater.inflate(R.layout.item_duplicate_photo, parent, false);
        // The cell lays out the same in every column of the row.
        return new DuplicateViewHolderImage(view, DuplicateViewHolderImage.ImagePos.LEFT, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Photo cells are DuplicateViewHolder. Anything else is a header, so
        // item_duplicate_header's root must be a TextView.
        if (holder instanceof DuplicateViewHolder) {
            ((DuplicateViewHolder) holder).bindData(getItem(position), true);
        } else {
            TextView header = (TextView) holder.itemView;
            header.setText(header.getContext().getString(R.string.duplicate_header, getSectionAt(position).photos.size()));
        }
    }
}
