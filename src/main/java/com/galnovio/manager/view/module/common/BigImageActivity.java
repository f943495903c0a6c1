/*
 * Pages through image URLs in a ViewPager. Each page is a bare ImageView, loaded through
 * ImageLoader and added to the container when the pager asks for it. A page-change listener keeps
 * the index label current, and the label is set once by hand for the first page.
 */
package com.galnovio.manager.view.module.common;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovio.manager.R;
import com.galnovio.manager.utils.ImageLoader;
import com.galnovio.manager.view.base.BaseActivity;

/**
 * Full-screen viewer for the image URLs passed as the String[] extra KEY_IMAGE_LIST, one page per
 * image with an "n/total" index. Tapping an image closes the viewer.
 */
public class BigImageActivity extends BaseActivity<ViewDataBinding> {
    public static final String KEY_IMAGE_LIST = "KEY_IMAGE_LIST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        final String[] images = getIntent().getStringArrayExtra(KEY_IMAGE_LIST);
        final TextView tvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so an identity check is all the
                // pager needs to match a page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // FIT_CENTER keeps the whole image visible at its aspect ratio inside the
                // full-screen page.
                ImageLoader.setImage(imageView, ImageView.ScaleType.FIT_CENTER, images[position]);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view is added here and removed in destroyItem, so only the pages the pager
                // keeps alive stay in the view tree.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so the label adds one: position 2 of five images shows
                // "3/5".
                tvIndex.setText((position + 1) + "/" + images.length);
            }
        });
        // onPageSelected is not called for the starting page, so the first label is written
        // directly.
        tvIndex.setText("1/" + images.length);
    }
}
