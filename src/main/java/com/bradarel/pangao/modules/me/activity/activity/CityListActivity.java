/*
 * Lets the user pick a city, either from a grid of hot cities in the list header or from a
 * pinyin-sorted list of all cities, and uploads the choice as the account's area. findViews
 * inflates the header holding the hot-city grid; loadData fills that grid from a string array,
 * reads cities through RegionFunction, sorts them with PinyinComparator, attaches the header and
 * then the adapter, and lets the SideBar jump to a letter. Tapping a grid cell or a list row sets
 * region and calls upLoadAddress, which posts it with the stored account number. On HTTP 200 the
 * region goes back to the caller with result code 1228 and the screen closes.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.adapter.HotCityAdapter;
import com.bradarel.pangao.modules.me.activity.adapter.SortAdapter;
import com.bradarel.pangao.modules.me.activity.been.CityInfo;
import com.bradarel.pangao.modules.me.activity.been.CityModle;
import com.bradarel.pangao.modules.me.activity.db.RegionFunction;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.PinyinComparator;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;
import com.bradarel.pangao.widget.CityGridView;
import com.bradarel.pangao.widget.SideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CityListActivity extends BaseActivity {

    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.CityListView)
    ListView CityListView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    private List<String> hotCityList;
    private CityGridView hotCityGridView;
    private HotCityAdapter hotCityAdapter;
    private View headView;
    private List<CityModle> souceDataList;
    private List<CityInfo> cityList;
    private List<String> cityName;
    private SortAdapter mListViewAdapter;
    private TextView locateCity;
    private PinyinComparator pinyinComparator;
    /**
     * Result code sent back with the chosen region when the upload returns HTTP 200.
     */
    private static final int RESIONG = 1228;
    private OkHttpClient mClient;
    /**
     * Set by either click handler just before upLoadAddress, which reads it both for the request
     * body and for the result Intent.
     */
    private String region;

    @Override
    protected int setLayout() {
        return R.layout.activity_citylist;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
        acBarTitle.setText(getResources().getString(R.string.citiList));
        acBarSubmit.setVisibility(View.GONE);
        // Inflated without a parent, so its root layout params are not applied; loadData adds it
        // as the ListView header, which shifts every list position by one.
        headView = LayoutInflater.from(this).inflate(R.layout.head_citykist, null);
        locateCity = (TextView) headView.findViewById(R.id.locateCity);
        hotCityGridView = (CityGridView) headView.findViewById(R.id.hotCityGv);
        locateCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void init() {
        // Default OkHttpClient, so upLoadAddress uses the library's standard timeouts.
        mClient = new OkHttpClient();
    }

    @Override
    protected void loadData() {
        hotCityList = new ArrayList<>();
        // Copies hotCityArray into hotCityList in order, so grid position i is hotCityList element
        // i.
        for (int i = 0; i < getResources().getStringArray(R.array.hotCityArray).length; i++) {
            hotCityList.add(getResources().getStringArray(R.array.hotCityArray)[i]);
        }
        pinyinComparator = new PinyinComparator();
        cityList = RegionFunction.getProvencesOrCity(2);
        cityName = new ArrayList<>();
        for (CityInfo mData : cityList) {
            cityName.add(mData.getName().trim());
        }
        cityName.add("北京");
        cityName.add("天津");
        cityName.add("上海");
        cityName.add("重庆");
        cityName.add("香港");
        cityName.add("澳门");
        cityName.add("台湾");
        souceDataList = filledData(cityList);
        // Sorted in place; the adapter, the side bar lookup and the row click handler all index
        // this same sorted list.
        Collections.sort(souceDataList, pinyinComparator);
        hotCityAdapter = new HotCityAdapter(this, hotCityList);
        hotCityGridView.setAdapter(hotCityAdapter);
        hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String citiName = hotCityList.get(position);
            }
        });

        // The header is added before setAdapter; older platform ListViews throw if a header is
        // added after an adapter is set.
        CityListView.addHeaderView(headView);
        mListViewAdapter = new SortAdapter(souceDataList, this);
        CityListView.setAdapter(mListViewAdapter);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The lookup gives an index into souceDataList, and -1 is skipped; +1 steps over
                // the header, so data index 0 becomes list row 1.
                int position = mListViewAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    CityListView.setSelection(position + 1);
                }
            }
        });
        CityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position < 1) {
                    return;
                }
                // Subtracting one maps a list row back to souceDataList, e.g. row 3 is the city at
                // index 2.
                region = souceDataList.get(position - 1).getName();
                Log.d("onItemClick", "onItemClick: " + region);
                upLoadAddress();
            }
        });
        // Replaces the grid listener set earlier in this method, so grid taps take the hot city at
        // that position and upload it.
        hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                region = hotCityList.get(position);
                Log.d("onItemClick", "onItemClick: " + region);
                upLoadAddress();
            }
        });
    }


    @OnClick(R.id.acBarBackClick)
    public void onClick() {
        finish();
    }

    /**
     * Copies only name and firstName from each CityInfo into a new CityModle, keeping the input
     * order; an empty list gives an empty result.
     */
    private List<CityModle> filledData(List<CityInfo> date) {
        List<CityModle> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            CityModle cityModel = new CityModle();
            String name = date.get(i).getName();
            String pinyin = date.get(i).getFirstName();
            cityModel.setName(name);
            cityModel.setFirstName(pinyin);
            mSortList.add(cityModel);
        }
        return mSortList;
    }

    public void upLoadAddress() {
        // Sends the stored account number and the current region as the form fields accountNumber
        // and userArea.
        RequestBody formBody = new FormBody.Builder()
                .add("accountNumber", SPManager.getSPManager().getString("accountNum"))
                .add("userArea", region)
                .build();
        Request mRequest = new Request.Builder()
                .url(HttpUtil.url("http://203.0.113.10:8080/msa/userInfo/upload.do"))
                .post(formBody)
                .build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On 200 the result is set and the activity finished from OkHttp's callback
                // thread. Any other status shows the network-error toast on the UI thread and
                // closes without a result, while a failure reaching the empty onFailure leaves the
                // screen open.
                if (response.code() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("region", region);
                    setResult(RESIONG, intent);
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance(CityListActivity.this).shortToast(getResources().getString(R.string.netWorkErr));
                            finish();
                        }
                    });
                }
            }
        });
    }
}
