package com.lorvaria.cleaner.module.home.duplicate.gallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.DuplicatePhotoFinder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

import unnamed.DuplicatePhotoItem;
import unnamed.SizeFormatter;

/**
 * The gallery of one duplicate group: opens at the photo "position" of the group whose header sits
 * at "sectionFirstPosition" of the duplicate list, and pages through the group's photos.
 */
public class PhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // The extra must be a header position in the last scan's list. Any other value gives an
        // empty group and no pages. Without the extra, the first group opens.
        List<DuplicatePhotoItem> photos = DuplicatePhotoFinder.groupAt(getIntent().getIntExtra("sectionFirstPosition", 0));
        TextView title = findViewById(R.id.photo_title);
        ViewPager pager = findViewById(R.id.photo_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // The loader takes a file URI, so the local path is wrapped in the file scheme.
                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(photos.get(position).getPath()), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        ViewPager.SimpleOnPageChangeListener titles = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DuplicatePhotoItem photo = photos.get(position);
                // The count is 1-based, so page 0 of 3 reads "1/3".
                title.setText((position + 1) + "/" + photos.size() + "  " + SizeFormatter.formatSizeText(photo.getSize()));
            }
        };
        pager.addOnPageChangeListener(titles);
        int position = getIntent().getIntExtra("position", 0);
        // The pager reports no selection when the start page is already current, as page 0 is at
        // first, so the title is set directly below. The bound check keeps an empty group or a
        // position past its end out of photos.get.
        pager.setCurrentItem(position, false);
        if (position < photos.size()) {
            titles.onPageSelected(position);
        }
    }
}
