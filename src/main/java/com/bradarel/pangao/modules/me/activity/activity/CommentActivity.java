/*
 * Lets the user rate one ordered item with stars, optional text and up to nine picked photos, then
 * posts them all as one multipart form. init reads the item from the launching intent and builds
 * the HTTP client and the photo grid adapter. Taps in the grid come back through click, which
 * opens either the multi-image picker or a full-screen viewer, and onActivityResult stores the
 * picked paths in imageUrl. The comment button sends the request only after the rating listener
 * has set a nonzero star count, and the activity closes when the server's JSON reports status
 * 1021.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.adapter.IntruductAdapter;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.modules.me.activity.listener.PickClickListener;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.PhotoUtils;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;
import com.bradarel.pangao.widget.CityGridView;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity  extends BaseActivity implements PickClickListener {

/**
 * Endpoint for saving the evaluation, passed through HttpUtil.url before use.
 */
private static final String COMMENTAPI=HttpUtil.url("http://203.0.113.10:8080/msa/goodsInfo/saveEval.do");

    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    @BindView(R.id.commentContent)
    EditText commentContent;
    @BindView(R.id.commentGv)
    CityGridView commentGv;
    @BindView(R.id.btnComment)
    Button btnComment;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    /**
     * Built in init with a 5000 ms read timeout; sendComment depends on it, so init must run
     * before any send.
     */
    private OkHttpClient mCLient;

    /**
     * Request code that onActivityResult matches to pick out results from the image picker.
     */
    private final static int PICKPHOTOCODE=3;
    private final static String TAG="CommentActivity";
    private IntruductAdapter adapter;
    /**
     * Paths of the chosen photos, shared by three readers: the picker config (as its
     * preselection), the zoom viewer and the upload loop in sendComment.
     */
    private List<String> imageUrl = new ArrayList<>();
    /**
     * Star count last chosen on the rating bar; it stays zero until the user touches the bar, and
     * zero blocks sending.
     */
    int startCount;
    private Orders.DataBean.GoodViewsBean mBeen;
    /**
     * Item id taken from mBeen; it stays null when the intent has no "goodBeen" extra and is then
     * passed on as is.
     */
    private String gId;


    @Override
    protected int setLayout() {
        return R.layout.activity_comment;
    }

    @Override
    protected void findViews() {

        ButterKnife.bind(this);

    }

    @Override
    protected void initEvent() {

        // Stores every rating change so onClick can check the count at send time.
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                startCount=countSelected;
            }
        });

    }

    @Override
    protected void init() {
        // The item arrives as a Parcelable extra under the key "goodBeen".
        mBeen= getIntent().getParcelableExtra("goodBeen");
        if (null!=mBeen)
            gId=mBeen.getGiId();

        imageUrl=new ArrayList<>();
        mCLient = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build();

        acBarTitle.setText(getResources().getString(R.string.comment));
        // The title bar's submit text is hidden here; sending goes through btnComment instead.
        acBarSubmit.setVisibility(View.GONE);
        // The adapter gets this activity as its PickClickListener, so its taps come back through
        // click.
        adapter=new IntruductAdapter(this,this);
        commentGv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.acBarBackClick, R.id.btnComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                finish();
                break;
            case R.id.btnComment:
                Log.d(TAG, "onResponse:    finish===========btnComment=========");
                String comment=commentContent.getText().toString();
                // A zero star count shows a toast instead of sending, while text and photos may be
                // empty.
                if (startCount!=0)
                    sendComment(gId,comment,startCount+"",imageUrl);
                else ToastUtil.getInstance(this).shortToast("星级必选！");

                break;
        }
    }
    /**
     * Gives the picker Glide for thumbnails, loading each path into its ImageView.
     */
    private ImageLoader loader=new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    @Override
    public void click(int type, String imageUrl) {
        switch (type){
            case 1:
                // Multi-select up to nine, preselected from this.imageUrl, camera off, 1:1 crop at
                // 200 by 200.
                ImgSelConfig mConfig = new ImgSelConfig.Builder(loader)
                        .maxNum(9)
                        .multiSelect(true)
                        .btnBgColor(getResources().getColor(R.color.colorff7300))
                        .btnTextColor(getResources().getColor(R.color.colorWhite))
                        .statusBarColor(getResources().getColor(R.color.colorff7300))
                        .backResId(R.drawable.back_white)
                        .title("")
                        .setImageList(this.imageUrl)
                        .titleBgColor(getResources().getColor(R.color.colorff7300))
                        .cropSize(1, 1, 200, 200)
                        .needCamera(false)
                        .build();
                ImgSelActivity.startActivity(this, mConfig, PICKPHOTOCODE);
                break;
            case 2:
                Intent intent=new Intent(this,ZoomPhotoActivity.class);
                // The cast relies on imageUrl being an ArrayList, as created in init or as
                // returned by getStringArrayListExtra in onActivityResult.
                intent.putStringArrayListExtra("images", (ArrayList<String>) this.imageUrl);
                startActivity(intent);
                break;
        }
    }

    //send comment
    public void sendComment(String gId, final String pinlun, final String startCount, final List<String> mList) {
        // The form always carries loginId from SPManager's "accountNum", giId and starNum;
        // evaluateContent is added only for non-empty text, and each picked photo adds one "file"
        // part.
        MultipartBody.Builder mBuilder = new MultipartBody.Builder();
        mBuilder.addFormDataPart("loginId",SPManager.getSPManager().getString("accountNum"));
        mBuilder.addFormDataPart("giId",gId);
        mBuilder.addFormDataPart("starNum",startCount);

        mBuilder.setType(MultipartBody.FORM);

        // TextUtils.isEmpty treats both null and "" as empty, so blank text adds no
        // evaluateContent part.
        if (!(TextUtils.isEmpty(pinlun)))
         mBuilder.addFormDataPart("evaluateContent",pinlun);
        if(mList.size()>0){
            for (String s : mList) {
                // Each name is the current time formatted yyyyMMdd_hhmmss (hh is the 12-hour
                // field) plus ".jpg", while the part's media type is image/png.
                String photoName= DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))+".jpg";
                MediaType mediaType=MediaType.parse("image/png");

                File file= null;
                try {
                    // Each path first goes through PhotoUtils.revitionImageSize and the path it
                    // returns is uploaded; an IOException skips that one photo and the loop goes
                    // on with the rest.
                    file = new File(PhotoUtils.revitionImageSize(s, this));
                    mBuilder.addFormDataPart("file",photoName, RequestBody.create(mediaType,file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "onResponse:    DateFormat====================");
            }
        }
        RequestBody mBody = mBuilder.build();
        Request mRequest = new Request.Builder().url(COMMENTAPI).post(mBody).build();
        // enqueue runs the call on OkHttp's background thread, so onResponse is not on the UI
        // thread.
        mCLient.newCall(mRequest).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 200 bodies are parsed; other codes and failures leave the screen open
                // without a message.
                if (response.code() == 200) {
                    String jsonString = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        int statusCode = jsonObject.getInt("statusCode");
                        // Only statusCode 1021 counts: a toast is posted to the UI thread and the
                        // activity is finished; other codes are ignored.
                        if (statusCode==1021){
                           Log.d(TAG, "onResponse:    finish====================");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.getInstance(CommentActivity.this).shortToast("评价成功！");

                                }
                            });
                          CommentActivity.this.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this request code together with result code 2 and non-null data.
        if (requestCode==PICKPHOTOCODE&&resultCode==2&&data!=null){
            List<String> list = data.getStringArrayListExtra("result");
            imageUrl.clear();
            // The picker's list replaces the old one, so later sends and zooms use the new
            // selection, and the adapter is refreshed with the same list.
            imageUrl=list;
            adapter.upDate(list);
            Log.d(TAG, "onResponse:    finish===================="+data.getStringArrayListExtra("result").size());

        }

    }
}
