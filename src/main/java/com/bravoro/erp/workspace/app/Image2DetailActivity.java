/*
 * Shows a swipeable pager of zoomable images whose paths come from the ImageExtra in the launch
 * intent. initData reads the start position and the paths, then inflates one page view per path.
 * initViews attaches an ImageAdapter and jumps to the start position. The adapter reads the lists
 * that initData fills, so they must be filled before initViews sets the adapter. The adapter adds
 * the prebuilt views to the pager and loads each bitmap off the main thread the first time its
 * page appears. Tapping any image closes the activity.
 */
package com.bravoro.erp.workspace.app;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.app.UILController;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.ui.widget.ZoomImageView;
import com.bravoro.erp.ui.widget.ZoomViewPager;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.app.model.extra.ImageExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Image2DetailActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    ZoomViewPager viewPager;
    /**
     * Holds one prebuilt page per entry of imagePathList, at the same index; the adapter adds and
     * removes these same instances and never inflates new ones.
     */
    List<View> imageViewList;
    List<String> imagePathList;
    int curPosition;
    int type;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initData() {


        ImageExtra extra = getExtraFromJumpIntent(ImageExtra.getExtraName());
        // With no extra, the position and type are 0 and the path list stays empty, so the pager
        // has no pages.
        curPosition = extra == null ? 0 : extra.getPosition();
        type = extra == null ? 0 : extra.getType();

        imageViewList = new ArrayList<>();
        imagePathList = new ArrayList<>();
        if (extra != null && !ListUtils.isEmpty(extra.getImagePath()))
            imagePathList.addAll(extra.getImagePath());


        for (int i = 0; i < imagePathList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_zoom_image, null);
            final ZoomImageView zoomImageView = (ZoomImageView) view.findViewById(R.id.image);
            // A tap on the image closes the whole activity, whichever page it is on.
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
            // Pages are matched by identity, because instantiateItem returns the page view itself
            // as its key object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but stays in imageViewList with its bitmap, so when the page is
            // instantiated again it is not reloaded.
            container.removeView(imageViewList.get(position));

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            final ZoomImageView zoomImageView = (ZoomImageView) imageViewList.get(position).findViewById(R.id.image);

            container.addView(imageViewList.get(position));
            // Only a page with no drawable starts a load, so revisiting a page does not decode the
            // image again.
            if (zoomImageView.getDrawable() == null) {
                // The path is mapped to a bitmap on the io scheduler and delivered on the main
                // thread, where setImageBitmap has to run.
                Observable.just(imagePathList.get(position)).observeOn(Schedulers.io()).
                        map(new Func1<String, Bitmap>() {
                            @Override
                            public Bitmap call(String url) {
                                return url.startsWith("http") ? UILController.loadImageSync(imagePathList.get(position), UILController.getDefault())
                                        : UILController.loadImageSync(Uri.fromFile(new File(imagePathList.get(position))).toString(), UILController.getDefault());

                            }
                        }).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Action1<Bitmap>() {
                            @Override
                            public void call(Bitmap bitmap) {
                                zoomImageView.setImageBitmap(bitmap);
                            }
                        });

            }


            return imageViewList.get(position);
        }
    }


}
