/*
 * Help center screen that lists question titles in an expandable list and filters them as the user
 * types. loadData fills dataList with sample entries and gives it to ExpandedAdapter. Every text
 * change in searchEdit runs sortList, which rebuilds mTempleList from the matching titles and
 * hands that list to the adapter. The cancel button restores dataList and clears the box. Tapping
 * a group opens QuestionDetActivity with that entry. ButterKnife binds the views in findViews, and
 * the text watcher and cancel button both use mAdapter, so loadData must have created the adapter
 * before the first edit.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.adapter.ExpandedAdapter;
import com.bradarel.pangao.modules.me.activity.been.HelpCenterBeen;
import com.bradarel.pangao.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe:帮助中心
 */
public class HelpCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextWatcher {
    private static final String TAG="HelpCenterActivity";

    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.searchNomalClick)
    LinearLayout searchNomalClick;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.searchClick)
    RelativeLayout searchClick;
    @BindView(R.id.searchClickLayout)
    RelativeLayout searchClickLayout;
    @BindView(R.id.hotQuestions)
    LinearLayout hotQuestions;
    @BindView(R.id.searchLv)
    ExpandableListView searchLv;
    @BindView(R.id.cancle_search)
    TextView cancleSearch;


    private View emptyView;
    private boolean firstClick = true;
    private static final String SEARCHQUESTIONAPI = "";
    private OkHttpClient mClient;

    private ExpandedAdapter mAdapter;
    /**
     * Full list of entries. Filtering never removes anything from it, so it is the source for
     * every search and for the reset done by cancel.
     */
    private List<HelpCenterBeen> dataList = new ArrayList<>();
    /**
     * Reused buffer for search results. sortList clears and refills this same object on every
     * edit, and this is the list the adapter shows while a search is active.
     */
    private List<HelpCenterBeen> mTempleList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_helpcenter;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        searchEdit.addTextChangedListener(this);
        // Forwarding group clicks to onItemClick lets the group position serve as the index into
        // mAdapter. Returning false keeps the list's default expand and collapse of the group.
        searchLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                onItemClick(parent, v, groupPosition, id);
                return false;
            }
        });
    }

    @Override
    protected void init() {
        acBarTitle.setText(getResources().getString(R.string.helpCenter));
        acBarSubmit.setVisibility(View.GONE);
        // Client used by searchData, with reads timing out after 5000 ms.
        mClient =new OkHttpClient.Builder().readTimeout(5000, TimeUnit.MILLISECONDS).build();

        // Inflated with no parent so it can be added to hotQuestions and also registered as
        // searchLv's empty view. The list switches to it whenever the adapter reports no groups,
        // for example when a search matches no title.
        emptyView= LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        hotQuestions.addView(emptyView);
        searchLv.setEmptyView(emptyView);

    }

    @Override
    protected void loadData() {
        // initData appends to dataList, so the list is already filled when it is handed to the
        // adapter below.
        initData();
        mAdapter =new ExpandedAdapter(HelpCenterActivity.this);
        mAdapter.setmDataList(dataList);
        searchLv.setAdapter(mAdapter);
    }

    @OnClick({R.id.acBarBackClick, R.id.searchNomalClick, R.id.searchClickLayout, R.id.searchClick, R.id.cancle_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                finish();
                break;
            case R.id.searchNomalClick:
                if (firstClick) {
                    firstClick = false;
                }

                // Swaps the idle search bar for the editable search layout.
                searchNomalClick.setVisibility(View.GONE);
                searchClickLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.searchClick:
                ToastUtil.getInstance(this).shortToast(searchEdit.getText().toString());
                break;
            case R.id.cancle_search:
                mAdapter.setmDataList(dataList);

                // Clearing the text fires afterTextChanged with "". Every String contains "", so
                // sortList copies all 10 entries into mTempleList, and the adapter ends up showing
                // that list rather than dataList.
                searchEdit.setText("");
                Log.d(TAG, "cancle_search: =====================");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        firstClick = false;
    }

    /**
     * Posts the question as form field "key" to SEARCHQUESTIONAPI. enqueue returns at once, and
     * the callbacks run later on an OkHttp thread, not the UI thread.
     */
    public void searchData(String question) {
        FormBody mBody = new FormBody.Builder().add("key", question).build();
        Request mRequest = new Request.Builder().url(SEARCHQUESTIONAPI).post(mBody).build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToastUtil.getInstance(this).shortToast(position+"被点击了");
        Intent quesstionIntent =new Intent(this,QuestionDetActivity.class);
        // The extra "question" carries the item's toString(). The item is looked up by position in
        // the list on screen (the filtered one after a search).
        quesstionIntent.putExtra("question",mAdapter.getGroup(position).toString());
        startActivity(quesstionIntent);
    }

    /**
     * Matching uses String.contains on the title, so it is case-sensitive and finds substrings.
     * For example, "电脑" matches only the odd-index sample entries, 5 of 10. A null list or null
     * search leaves mTempleList empty, so the empty view shows. The parameter dataList hides the
     * field of the same name.
     */
    public void sortList(List<HelpCenterBeen> dataList,String search){
        if (mTempleList!=null){
            mTempleList.clear();
        }
        if (dataList!=null&&search!=null){
        for (HelpCenterBeen mBeen :dataList){
            if (mBeen.getTitle().contains(search)){
                mTempleList.add(mBeen);
            }
        }
        }
        upData(mTempleList);

    }

    /**
     * Appends 10 sample entries whose title alternates with the parity of i, even i taking the
     * first title. Each entry has a single child answer string. Calling this again would append
     * another 10.
     */
    public void initData(){
        for (int i=0;i<10;i++){
            HelpCenterBeen mBeen=new HelpCenterBeen();
            List<String> list =new ArrayList<>();
            if (i%2==0){
                mBeen.setTitle("你未发现的商城直播小功能");
                list.add("实际上这些对象存在于MainActivity，而不是Activity中。如果函数声明参数为Activity，Dagger2会认为没有需要注入的对象.当真正在MainActivity中创建Component实例进行注入时,会直接执行按照Activity作为参数生成的inject方法，导致所有注入都失败。");
                mBeen.setChildLIst(list);
            }else {
                mBeen.setTitle("我能使用电脑上商城直播吗？");
                list.add("可以看到，Component是一个使用@Component标识的Java interface。interface的inject方法需要一个消耗依赖的类型对象作为参数。");
                mBeen.setChildLIst(list);
            }
            dataList.add(mBeen);
        }
        // Also appends whatever mTempleList holds at this moment after the sample entries.
        dataList.addAll(mTempleList);
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d(TAG, "onTextChanged: "+s);

    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.d(TAG, "afterTextChanged: "+s.toString());
        // Runs after every edit, so s holds the whole current query and the list is filtered again
        // from the full dataList each time.
        sortList(dataList,s.toString());
    }

    public void upData(List<HelpCenterBeen> mList){

        // Shared by search results and by the cancel path, so whichever list was passed most
        // recently is the one on screen.
        mAdapter.setmDataList(mList);

    }
}
