package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewHolderImage;

/** The photo cell's checkbox: tells the list's listener that the cell's photo was ticked or unticked. */
public class ImageCheckClickListener implements View.OnClickListener {
    public final DuplicateViewHolderImage holder;

    public ImageCheckClickListener(DuplicateViewHolderImage holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The checkbox has already toggled when onClick runs, so isChecked is the new state. The
        // position can be NO_POSITION while the item is being removed.
        holder.adapterListener.onItemChecked(holder.getAdapterPosition(), holder.checkBox.isChecked());
    }
}
