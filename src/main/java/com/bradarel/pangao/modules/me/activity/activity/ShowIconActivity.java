/*
 * Shows the user's avatar, taken from the "headUrl" extra, and lets the user replace it. The bar's
 * image button opens a full-width dialog whose entries start the camera, start the ImgSel picker,
 * or close the dialog. A camera result is saved as a JPEG under external storage, while a picker
 * result is used by path. Either way the new image is set in iconPath, marked with hasChange,
 * shown, and uploaded as a multipart form together with the stored account number. When the user
 * leaves, a changed path is returned to the caller with result code REQUESTCODE.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 展示头像
 */

public class ShowIconActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private static final int TACKPHOTOCODE = 2;
    /**
     * Request code passed to ImgSelActivity and matched in onActivityResult.
     */
    private static final int PICKPHOTOCODE = 3;
    /**
     * Passed to setResult as the result code, not as a request code, so the caller must compare
     * its resultCode against this value to read "path".
     */
    private static final int REQUESTCODE = 1221;
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarImageClick)
    LinearLayout acBarImageClick;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.showIconIcon)
    ImageView showIconIcon;
    private boolean isCheckIcon = false;
    /**
     * Inflated once in findViews and reused as the content of the dialog every time it is shown.
     */
    private View mWindowView;
    private TextView tackPhoto;
    private TextView album;
    private TextView cancle;
    /**
     * Created lazily on the first showWindow call and reused after that.
     */
    private Dialog mWindow;
    private View touchOutSideCancle;
    private ImgSelConfig mConfig;
    private OkHttpClient mClient;
    /**
     * Holds the "headUrl" extra at first, then the saved camera file path or the picked file path;
     * it is returned to the caller under "path".
     */
    private String iconPath;
    /**
     * Set to true when a new image is chosen and back to false if the upload fails, so a failed
     * upload is not reported to the caller.
     */
    private boolean hasChange = false;

    /**
     * ImgSel calls this to draw each image path into its ImageView through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(final Context context, String path, final ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_showicon;
    }

    @Override
    protected void findViews() {
        // The dialog's views come from the inflated layout, not from the activity, so ButterKnife
        // does not bind them. initEvent attaches this activity as their listener, which needs
        // these lookups to have run first.
        mWindowView = LayoutInflater.from(this).inflate(R.layout.popupwindows, null);
        tackPhoto = (TextView) mWindowView.findViewById(R.id.tackPhoto);
        album = (TextView) mWindowView.findViewById(R.id.album);
        cancle = (TextView) mWindowView.findViewById(R.id.cancle);
        touchOutSideCancle = mWindowView.findViewById(R.id.touchOutSideClick);
    }

    @Override
    protected void initEvent() {
        tackPhoto.setOnClickListener(this);
        album.setOnClickListener(this);
        cancle.setOnClickListener(this);
        touchOutSideCancle.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Binding happens here in init rather than in findViews, so the bound views can only be
        // used from this point on.
        ButterKnife.bind(this);
        acBarTitle.setText(getResources().getString(R.string.personalHeader));
        acBarSubmit.setVisibility(View.GONE);
        acBarImageClick.setVisibility(View.VISIBLE);
        // The picker settings allow one image, with no multi-select and no camera entry, cropped
        // to a 1:1 ratio at 200 by 200.
        mConfig = new ImgSelConfig.Builder(loader)
                .maxNum(1)
                .multiSelect(false)
                .btnBgColor(getResources().getColor(R.color.colorff7300))
                .btnTextColor(getResources().getColor(R.color.colorWhite))
                .statusBarColor(getResources().getColor(R.color.colorff7300))
                .backResId(R.drawable.back_white)
                .titleBgColor(getResources().getColor(R.color.colorff7300))
                .cropSize(1, 1, 200, 200)
                .needCamera(false)
                .build();
        // When the extra is absent, the image view keeps whatever the layout gives it, and
        // iconPath stays null until a new image is chosen.
        iconPath = getIntent().getStringExtra("headUrl");
        if (iconPath != null) {
            Glide.with(this).load(iconPath).into(showIconIcon);
        }

    }

    @Override
    protected void loadData() {
    }

    /**
     * Serves both the ButterKnife bindings (back and bar image) and the listeners set in initEvent
     * on the dialog views. The dialog is closed right after the camera or the picker is started.
     */
    @OnClick({R.id.acBarBackClick, R.id.acBarImageClick})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                Intent chosePicIntent = new Intent();
                // A result is set only when a new image was chosen and a path exists; otherwise
                // the screen simply finishes, and the caller gets no "path".
                if (iconPath != null && hasChange) {
                    chosePicIntent.putExtra("path", iconPath);
                    setResult(REQUESTCODE, chosePicIntent);
                    finish();
                } else {
                    finish();
                }
                break;

            case R.id.acBarImageClick:
                showWindow();
                break;
            case R.id.touchOutSideClick:
                dimiss();
                break;
            case R.id.tackPhoto:
                tackPhoto();
                dimiss();
                break;
            case R.id.album:
                chosePic();
                dimiss();
                break;
            case R.id.cancle:
                dimiss();
                break;
        }
    }

    /**
     * The width is applied after show, once the dialog's window has its attributes. For example,
     * on a display 1080 pixels wide the dialog becomes 1080 pixels wide.
     */
    public void showWindow() {
        if (mWindow == null) {
            mWindow = new Dialog(this, R.style.customDialog);
            mWindow.setContentView(mWindowView);
        }
        mWindow.show();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams params = mWindow.getWindow().getAttributes();
        params.width = d.getWidth();
        mWindow.getWindow().setAttributes(params);
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void dimiss() {
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.cancel();
        }
    }

    /**
     * The camera is started only when external storage is mounted, because the photo is later
     * saved there; otherwise a toast is shown.
     */
    public void tackPhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(camera, TACKPHOTOCODE);
        } else {
            ToastUtil.getInstance(this).shortToast("请插入内存卡");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no output URI set, ACTION_IMAGE_CAPTURE returns a thumbnail Bitmap in the "data"
        // extra. That bitmap is written as a JPEG named from the current time plus ".jpg" into the
        // "Image" folder of external storage.
        if (requestCode == TACKPHOTOCODE && resultCode == RESULT_OK) {
            hasChange = true;
            DateFormat format = new DateFormat();
            String name = format.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            Toast.makeText(this, name, Toast.LENGTH_LONG).show();
            Bitmap bp = (Bitmap) data.getExtras().get("data");
            File file = new File(Environment.getExternalStorageDirectory(), "Image");
            file.mkdirs();
            String fileName = file.getPath() + "/" + name;
            iconPath = fileName;
            FileOutputStream b = null;
            try {
                b = new FileOutputStream(fileName);
                // Quality 100 is the highest JPEG quality that compress accepts.
                bp.compress(Bitmap.CompressFormat.JPEG, 100, b);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is flushed and closed even if opening or compressing failed, and it
                // is skipped when it was never opened.
                try {
                    if (b != null) {
                        b.flush();
                        b.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                showIconIcon.setImageBitmap(bp);
            } catch (Exception e) {
                Log.e("error", e.getMessage());
            }
            // The upload uses the saved file path, not the in-memory bitmap.
            upLoadUserIcon(iconPath);
        }

        // The picker reports success with result code 2 and a "result" list of paths. Only the
        // first path is used, because maxNum is 1.
        if (requestCode == PICKPHOTOCODE && resultCode == 2 && data != null) {
            hasChange = true;
            List<String> pathList = data.getStringArrayListExtra("result");
            Log.i("PICKPHOTOCODE", "onActivityResult: " + pathList.toString());
            File file = new File(pathList.get(0));
            iconPath = pathList.get(0);
            Glide.with(this).load(file).into(showIconIcon);
            upLoadUserIcon(iconPath);
        }
    }

    public void chosePic() {
        ImgSelActivity.startActivity(this, mConfig, PICKPHOTOCODE);
    }

    /**
     * Builds a multipart form with "accountNumber" from SPManager's "accountNum" and a "file" part
     * of type image/jpeg under a fresh timestamp name. It sends the form asynchronously, and a new
     * OkHttpClient is created on each call.
     */
    public void upLoadUserIcon(String filePath) {
        File file = new File(filePath);
        mClient = new OkHttpClient();
        String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("accountNumber", SPManager.getSPManager().getString("accountNum"))
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        final Request request = new Request.Builder()
                .url(HttpUtil.url("http://203.0.113.10:8080/msa/userInfo/upload.do"))
                .post(requestBody)
                .build();

        // OkHttp calls these callbacks off the UI thread, so the failure path posts its flag reset
        // and its toast through runOnUiThread.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasChange = false;
                        ToastUtil.getInstance(ShowIconActivity.this).shortToast(getResources().getString(R.string.netWorkErr));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Log.d("onResponse", "onResponse: =====================successful");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (iconPath != null && hasChange) {
                Intent intent = new Intent();
                intent.putExtra("path", iconPath);
                setResult(REQUESTCODE, intent);
            }
            finish();
            isHandle = true;
        }else{
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }
}
