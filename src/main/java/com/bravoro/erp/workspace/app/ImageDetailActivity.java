/*
 * Shows a swipeable pager of zoomable images decoded from the byte arrays held in MemoryData's
 * temp images. The pager starts at the "position" int extra. initData copies the byte arrays and
 * inflates one page view per array, and a tap on an image closes the activity. initViews then
 * attaches the adapter, which adds those same views to the pager and decodes the image each time a
 * page is instantiated.
 */
package com.bravoro.erp.workspace.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.ui.widget.ZoomImageView;
import com.bravoro.erp.ui.widget.ZoomViewPager;
import com.bravoro.erp.util.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageDetailActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    ZoomViewPager viewPager;
    List<View> imageViewList;
    List<byte[]> imageInfoList;
    List<File> localImageList;
    int curPosition;
    int type;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initData() {


       // Falls back to the first page when the intent has no "position" extra.
       curPosition = getIntent().getIntExtra("position",0);

        imageInfoList =new ArrayList<>();
        // The arrays are added to a new list, so the set of pages is fixed here; the arrays
        // themselves are shared with MemoryData.
        if (!ListUtils.isEmpty(MemoryData.getTempImages()))
        imageInfoList.addAll(MemoryData.getTempImages());


        imageViewList = new ArrayList<>();
        // One page per byte array, at the same index as imageInfoList.
        for (int i = 0; i < imageInfoList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_zoom_image, null);
            final ZoomImageView zoomImageView = (ZoomImageView) view.findViewById(R.id.image);
            zoomImageView.setOnPhotoTapListener(new ZoomImageView.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            imageViewList.add(view);
        }


    }

    @Override
    protected void initViews() {
        super.initViews();

        viewPager.setAdapter(new ImageAdapter());
        viewPager.setCurrentItem(curPosition);
    }

    class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but kept in imageViewList for reuse on the next
            // instantiateItem.
            container.removeView(imageViewList.get(position));

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            final ZoomImageView zoomImageView = (ZoomImageView)imageViewList.get(position).findViewById(R.id.image);


            container.addView(imageViewList.get(position));
            if (zoomImageView.getDrawable() == null) {
            }
            // The bytes are decoded on the main thread on every instantiation, including revisits.
            // BitmapFactory returns null for undecodable data, which leaves the image empty.
            byte[] bis = imageInfoList.get(position);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bis,0,bis.length);
            zoomImageView.setImageBitmap(bitmap);

            return imageViewList.get(position);
        }
    }


}
