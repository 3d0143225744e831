/*
 * Shows a set of images in a swipeable pager, opened at the image the caller tapped, with a
 * counter such as 2/5. A tap on an image closes the screen. A long press opens a bottom sheet
 * whose item downloads that image and saves a copy under the device's DCIM folder. initView reads
 * the joined image list and the tapped path from the intent and builds the pager adapter and the
 * sheet. The adapter's long press calls showDigo; its click runs downImgAndSavaImg on a new
 * thread, which uses copyFile and then posts to handler to confirm and close the sheet.
 */
package com.norravio.guangyin.activity.commodity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.photoview.PhotoView;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.m_main_rl)
    RelativeLayout mMainRl;
    @BindView(R.id.vp)
    ViewPager vp;
    private String imageUrl;
    private File absoluteFile;
    @BindView(R.id.tv_number)
    TextView tv_number;
    private BottomSheetDialog bottomSheetDialog;
    private View item_sava_img;
    /**
     * Created while the activity is constructed on the main thread, so it is tied to the main
     * looper and handleMessage runs there. The message content is ignored: any message shows the
     * toast and dismisses the sheet.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtil.show("保存成功");
            bottomSheetDialog.dismiss();
        }
    };
    private String token;
    private String mImageUrl;
    private Context context;

    @Override
    protected void initView() {
        // The sheet and its single item view are built once here and reused for every long press.
        bottomSheetDialog = new BottomSheetDialog(this);
        item_sava_img = LayoutInflater.from(this).inflate(R.layout.item_sava_img, null);
        bottomSheetDialog.setContentView(item_sava_img);
        context = this;
        Intent intent = getIntent();
        mImageUrl = intent.getStringExtra("imageUrl");
        ////////保存图片到本地文件夹
        String dcimPath;
        // The target folder depends on Build.BRAND: one brand gets the Camera subfolder of DCIM,
        // all others DCIM itself. Saved images then go into a tempName folder below it.
        if (Build.BRAND.equals("Xiaomi")){
             dcimPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        }else {
             dcimPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        absoluteFile = new File(dcimPath);
        imageUrl = intent.getStringExtra("pic_path");
        Log.e("hu",imageUrl);
        String path = intent.getStringExtra("path");
        String[] split = imageUrl.split(".,,.");
        // Arrays.asList wraps the same array, so strings.size() always equals split.length, which
        // the page listener uses later.
        List<String> strings = Arrays.asList(split);
        //需要给viewpager设置适配器
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this, strings);
        vp.setAdapter(adapter);

        //设置预加载几个页面
        vp.setOffscreenPageLimit(strings.size());

        //先获取点击的下标
        int index = strings.indexOf(path);
        // The counter is one-based: opening the third of four images gives index 2 and the text
        // 3/4.
        vp.setCurrentItem(index);
        tv_number.setText(index + 1 + "/" + strings.size());
        //监听显示第几张
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same one-based format as the initial text, refreshed each time a new page
                // becomes selected.
                tv_number.setText((position + 1) + "/" + split.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    /**
     * 展示弹出框
     */
    public void showDigo(String imageUrl) {
        // The item's listener is replaced on every show, so tapping it saves the URL of the image
        // long-pressed most recently.
        bottomSheetDialog.show();
        item_sava_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downImgAndSavaImg(imageUrl);
            }
        });
    }

    /**
     * 保存图片到本地文件夹
     */
    public void downImgAndSavaImg(final String imageUrl) {
        // Runs off the main thread because future.get() blocks until Glide has finished
        // downloading the original-size file into its cache.
        Thread thread = new Thread() {
            @Override
            public void run() {
                    //下载到本地，得到的是缓存文件
                FutureTarget<File> future = Glide.with(ImageActivity.this)
                        .load(imageUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    File cacheFile = null;
                    //创建自己的文件夹用于存储
                    final File appDir = new File(absoluteFile, "tempName");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    // The name is the current millisecond count plus .png, so saves made in
                    // different milliseconds never collide.
                    String fileName = System.currentTimeMillis() + ".png";
                    final File file = new File(appDir, fileName);
                    try {
                        cacheFile = future.get();
                        //将缓存文件复制到我们自定义的文件夹file中，这时，我们所选择的图片真正的被保存了起来
                        if (ImageActivity.this.copyFile(cacheFile, file)) {
                            // 最后通知图库更新
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                            // Hands control back to the main thread, where the toast and the
                            // dialog have to be touched.
                            handler.sendEmptyMessage(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }

            }
        };
        thread.start();
    }

    /**
     * Copies nothing if oldLocation is missing. Errors are printed; the result tells the caller
     * whether the copy was made, so it reports success only then.
     */
    public boolean copyFile(File oldLocation, File newLocation) {
        try {
            if (oldLocation.exists()) {
                InputStream inStream = new FileInputStream(oldLocation); //读入原文件
                FileOutputStream outStream = new FileOutputStream(newLocation);
                // Copies in chunks: read returns -1 at end of stream, and each pass writes only
                // the bytes actually read.
                byte[] buffer = new byte[1444];
                int length;
                while ((length = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, length);
                }
                inStream.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_image;
    }


    /**
     * Creates one PhotoView page per image URL. The context passed in must be an ImageActivity,
     * since the page listeners cast it to reach showDigo and finish.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        Context mContext;
        List<String> imgs;

        public MyViewPagerAdapter(Context context, List<String> imgs) {
            this.mContext = context;
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, because instantiateItem returns the same
            // PhotoView it adds to the container.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when the pager drops it from its kept range.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String imgUrl = imgs.get(position);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.imageview, null);
            //注意这个photoView 要在布局文件里边进行  创建一下
            PhotoView photoView = inflate.findViewById(R.id.iv_photo);
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ImageActivity) mContext).showDigo(imgUrl);
                    // Returning true consumes the long press, so the ordinary click that closes
                    // the screen does not also fire.
                    return true;
                }
            });
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ImageActivity) mContext).finish();
                }
            });

            //加载图片 glide的
            Glide.with(mContext)
                    .load(imgUrl)
                    .placeholder(R.mipmap.icon_default_head)//加载成功之前占位图
                    .fitCenter()//  保持原图的长宽比缩放，使图片完整居中显示在 View 内
                    .dontAnimate()// 防止闪烁，禁止动画
                    .into(photoView);
            // The PhotoView, not the inflated root, is added and returned, which matches the
            // identity check in isViewFromObject and the removal in destroyItem.
            container.addView(photoView);
            return photoView;
        }
    }
}
