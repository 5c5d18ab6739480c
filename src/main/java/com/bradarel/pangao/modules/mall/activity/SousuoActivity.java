/*
 * Searches goods by name as the user types and lists the matches, opening the detail screen for a
 * tapped row. Every text change with non-empty text posts a search request; its response builds a
 * new adapter and replaces the list's, unless the search box text has changed since the request
 * was sent. adapter_lv is shared between the response handler that sets it and the item click
 * listener that reads it, so a row can be opened only after a response has arrived.
 */
package com.bradarel.pangao.modules.mall.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.mall.activity.adapter.infor_goods_adapter;
import com.bradarel.pangao.modules.mall.activity.bean.Goods;
import com.bradarel.pangao.net.HttpUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SousuoActivity extends BaseActivity {


    private ListView listview_sousuo;
    private EditText etxt_sousuo;
    private TextView quxiao_sousuo;
    @Override
    protected int setLayout() {
        return R.layout.activity_sousuo;
    }

    @Override
    protected void findViews() {
        etxt_sousuo = (EditText) findViewById(R.id.etxt_sousuo);
        listview_sousuo = (ListView) findViewById(R.id.listview_sousuo);
        quxiao_sousuo= (TextView) findViewById(R.id.quxiao_sousuo);
    }

    @Override
    protected void initEvent() {
        // The cancel text closes the screen.
        quxiao_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //监听搜索框
        etxt_sousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole box text rather than the changed span s, so each request carries
                // the full query.
                String etxt = etxt_sousuo.getText().toString();
                // Empty text sends no request and leaves the previous results listed.
                if (etxt.equals("")){

                }else{
                    // One request per keystroke; several may be in flight at once.
                    seekGood(etxt);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void init() {

        //跳转到详情页面
        listview_sousuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reads from the adapter last built by seekGood; the list has no header, so
                // position indexes the goods directly.
                Goods c = (Goods) adapter_lv.getItem(position);
                Log.e("ccc",c.getGiName()+c.getGiModel());
                Intent intent = new Intent(SousuoActivity.this,GoodsActivity.class);
                // The detail screen receives only the goods id.
                intent.putExtra("giId",c.getGiId());
                SousuoActivity. this.startActivity(intent);
            }
        });

    }

    @Override
    protected void loadData() {

    }
    /**
     * Set by each accepted search response.
     */
    infor_goods_adapter adapter_lv;
    private void seekGood(String srt) {
        AsyncHttpClient ah = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Only the first page of matches is requested.
        params.put("indexPage", "1");
        params.put("giName", srt);

        ah.post(HttpUtil.url("http://203.0.113.1:8080/msa/goodsInfo/seekGood.do"), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        // Drops a response for an older query, e.g. the answer for "ab" arriving
                        // after the box already reads "abc", so results match the visible text.
                        if (!srt.equals(etxt_sousuo.getText().toString())) {
                            return;
                        }
                        // 对请求成功中data存在嵌套json 进行解析
                        try {
                            JSONObject object = new JSONObject(new String(bytes));
                            String s = (String) object.get("msg");
                            // A missing key or goods field throws JSONException, which is only
                            // logged and leaves the previous results shown.
                            JSONArray array = (JSONArray) object.get("data");
                            List<Goods> list = new ArrayList<>();
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject obj = array.getJSONObject(j);
                                Goods c = new Goods();
                                c.setGiColour(obj.getString("giColour"));
                                c.setGiDescribe(obj.getString("giDescribe"));
                                c.setGiId(obj.getString("giId"));
                                c.setGiModel(obj.getString("giModel"));
                                c.setGiName(obj.getString("giName"));
                                c.setGiPrice(obj.getString("giPrice"));
                                c.setGiType(obj.getString("giType"));
                                c.setGiUrl(obj.getString("giUrl"));
                                list.add(c);
                            }

                            // A new adapter per response, so only the latest query's matches are
                            // listed.
                            adapter_lv = new infor_goods_adapter(SousuoActivity.this, list);
                            listview_sousuo.setAdapter(adapter_lv);
                            adapter_lv.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes,
                                          Throwable throwable) {

                    }
                });
    }
}
