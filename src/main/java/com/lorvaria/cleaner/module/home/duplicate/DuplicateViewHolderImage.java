/*
 * Displays one photo cell in a list of duplicate photos and opens a gallery when the photo is
 * tapped. initViews finds the image, recommend badge, checkbox and size label and attaches click
 * handlers; bindData then fills those views from a DuplicateItem, so initViews must have run
 * before bindData. Tapping the image starts PhotoActivity with the photo's index inside its
 * section and the section's first adapter position. Checkbox clicks go to ImageCheckClickListener,
 * which receives this holder.
 */
package com.lorvaria.cleaner.module.home.duplicate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity.PhotoItemListener;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.BoostHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import unnamed.DuplicateItem;
import unnamed.DuplicatePhotoItem;
import unnamed.SizeText;
import unnamed.ImageCheckClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import unnamed.FadeInBitmapDisplayer;

public class DuplicateViewHolderImage extends DuplicateViewHolder {
    public CheckBox checkBox;
    public ImageView recommendView;
    /**
     * Cast to PhotoItemListener when the image is tapped, so any other listener type fails there
     * with a ClassCastException.
     */
    public DuplicateViewAdapt.OnItemListener adapterListener;
    public ImageView imageView;
    public TextView photoSizeView;

    public enum ImagePos {
        LEFT, MIDDLE, RIGHT
    }

    /**
     * Registers the holder with the base class under the image view type and keeps the listener
     * for the image click handler.
     */
    public DuplicateViewHolderImage(View view, ImagePos pos, DuplicateViewAdapt.OnItemListener adapterListener) {
        super(view, DuplicateViewAdapt.TYPE_IMAGE);
        pos.ordinal();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adapterListener = adapterListener;
    }

    /**
     * Static accessor that returns the holder's image view as set by initViews; it is null before
     * initViews runs.
     */
    public static ImageView getImageView(DuplicateViewHolderImage holder) {
        ImageView imageView = holder.imageView;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return imageView;
    }

    /**
     * Looks up the child views by id, so the inflated layout must contain image, recommend,
     * checkBox and photo_size.
     */
    @Override
    public void initViews(View convertView) {
        imageView = convertView.findViewById(R.id.image);
        recommendView = convertView.findViewById(R.id.recommend);
        checkBox = convertView.findViewById(R.id.checkBox);
        photoSizeView = convertView.findViewById(R.id.photo_size);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                DuplicateViewAdapt.OnItemListener listener = DuplicateViewHolderImage.this.adapterListener;
                String brand = Build.BRAND;
                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                DuplicateViewHolderImage.getImageView(DuplicateViewHolderImage.this);
                // Read at click time, so the index reflects where this holder sits in the list now
                // rather than when it was bound.
                int adapterPosition = DuplicateViewHolderImage.this.getAdapterPosition();
                PhotoItemListener photoListener = (PhotoItemListener) listener;
                // opens the gallery at the photo's index inside its section
                Intent intent = new Intent(photoListener.activity.getApplicationContext(), PhotoActivity.class);
                // Index of the photo within its section, counted from the row after the section's
                // first position; for example firstPosition 10 and adapter position 13 give 13 -
                // 10 - 1 = 2.
                intent.putExtra("position",
                        adapterPosition - DuplicatePhotoActivity.getDuplicateAdapter(photoListener.activity).getSectionAt(adapterPosition).firstPosition - 1);
                // Sent with the index so that PhotoActivity can map the section index back to an
                // adapter position.
                intent.putExtra("sectionFirstPosition",
                        DuplicatePhotoActivity.getDuplicateAdapter(photoListener.activity).getSectionAt(adapterPosition).firstPosition);
                // The intent is built with the application context but started from the activity
                // held by the photo listener.
                photoListener.activity.startActivity(intent);
                long currentTimeMillis = System.currentTimeMillis();
                int sdkInt = Build.VERSION.SDK_INT;
                if (currentTimeMillis < sdkInt) {
                    System.out.println("i am a java");
                }
                // Reports the click to the analytics SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (brand.equals("noah") && System.currentTimeMillis() < sdkInt) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        // Sends the checked-state change only to analytics; the item's selection is changed
        // through the click listener set below.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };
        checkBox.setOnCheckedChangeListener(listener);
        // Click handling for the checkbox is delegated to ImageCheckClickListener, which receives
        // this holder.
        checkBox.setOnClickListener(new ImageCheckClickListener(this));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * isRealData controls only whether the image is loaded or cleared; the badge, size label and
     * checkbox are updated either way.
     */
    @Override
    public void bindData(DuplicateItem item, boolean isRealData) {
        if (item instanceof DuplicatePhotoItem) {
            boolean recommended = ((DuplicatePhotoItem) item).recommended;
            for (int i = 0; i < 10; i++) {}
            // The badge uses GONE, so it takes no space when the photo is not recommended.
            if (recommended) {
                recommendView.setVisibility(View.VISIBLE);
            } else {
                recommendView.setVisibility(View.GONE);
            }
            String imagePath = item.getPath();
            SizeText photoSnapSize = BoostHelper.formatFileSize(((DuplicatePhotoItem) item).getSize());
            // A formatted size of "0" hides the label with INVISIBLE, which keeps its space so the
            // cells stay the same height.
            if (!photoSnapSize.getValue().equals("0")) {
                photoSizeView.setVisibility(View.VISIBLE);
                photoSizeView.setText(photoSnapSize.getValue() + photoSnapSize.getUnit());
            } else {
                photoSizeView.setVisibility(View.INVISIBLE);
            }
            // A photo item with no path is shown as an empty slot with no checkbox.
            if (imagePath != null) {
                // When the data is not real, the image view keeps its current bitmap and
                // visibility.
                if (isRealData) {
                    ImageView target = this.imageView;
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    // options: RGB_565 decoding, exact scaling, white placeholder color
                    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                    // Caches decoded images in memory and on disk, so the same photo is not
                    // decoded again when cells are recycled.
                    builder.cacheInMemory(true);
                    // RGB_565 uses 2 bytes per pixel instead of the 4 bytes of ARGB_8888 and has
                    // no alpha, which halves bitmap memory for opaque thumbnails.
                    Bitmap.Config config = Bitmap.Config.RGB_565;
                    if (config == null) {
                        throw new IllegalArgumentException("bitmapConfig can't be null");
                    }
                    builder.bitmapConfig(config);
                    builder.cacheOnDisk(true);
                    builder.displayer(new FadeInBitmapDisplayer(250));
                    // Applies the EXIF orientation, so rotated camera photos are shown upright.
                    builder.considerExifParams(true);
                    // EXACTLY scales the decoded image down to the target view size.
                    builder.imageScaleType(ImageScaleType.EXACTLY);
                    builder.showImageOnLoading(android.R.color.white);
                    DisplayImageOptions options = builder.build();
                    String brand = Build.BRAND;
                    if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(imagePath), target, options);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    imageView.setVisibility(View.VISIBLE);
                }
                checkBox.setVisibility(View.VISIBLE);
                // Shows the item's stored selection; this fires the checked-change listener above,
                // which only reports to analytics.
                checkBox.setChecked(item.isChecked());
            } else {
                if (isRealData) {
                    // Clears the bitmap so that a recycled cell does not keep showing the previous
                    // photo.
                    imageView.setImageBitmap(null);
                    imageView.setVisibility(View.INVISIBLE);
                }
                checkBox.setVisibility(View.INVISIBLE);
            }
        } else {
            // Items that are not photos clear the image whatever the value of isRealData, but they
            // leave the badge and size label as they were.
            imageView.setImageBitmap(null);
            checkBox.setVisibility(View.INVISIBLE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
