/*
 * Shows a plain list of information items with no header, loaded by one POST request for page 1 of
 * information type 1 and rendered by VideoAdapter. Tapping a row opens rideoActivity with the
 * row's infomationId under the key giId. The adapter field stays null until the reply is parsed.
 */
package com.bradarel.pangao.modules.information.activity.child_fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;
import com.bradarel.pangao.modules.information.activity.adapter.VideoAdapter;
import com.bradarel.pangao.modules.information.activity.dean.Zixun;
import com.bradarel.pangao.modules.information.activity.rideoActivity;
import com.bradarel.pangao.net.HttpUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class Infor_video extends BaseFragment {


    @BindView(R.id.listview_infor_news)
    ListView listviewInforNews;
    VideoAdapter adapter;

    Zixun zixun;
    @Override
    protected int setLayout() {
        return R.layout.infor_fragment_news;
    }

    @Override
    protected void findViews(View view) {
        ButterKnife.bind(this,view);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {

        listviewInforNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no header view the list position equals the adapter index, so position 0 is
                // the first item.
                Zixun.DataBean c = (Zixun.DataBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), rideoActivity.class);//跳转界面
                intent.putExtra("giId", c.infomationId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
     zixun();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

    }

    private void zixun(){
        final AsyncHttpClient client =  new AsyncHttpClient();
        final RequestParams params = new RequestParams();
        params.put("indexPage","1");
        params.put("infomationType","1");
        // Uses the same address and parameters as the news tab's list request; only the adapter
        // differs.
        client.post(HttpUtil.url("http://203.0.113.1:8080/msa/information/listInformation.do"),params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset and parsed by Gson. On
                // failure nothing happens and the list stays empty.
                String str = new String(responseBody);
                Gson gson = new Gson();
                zixun = gson.fromJson(str, Zixun.class);

                adapter = new VideoAdapter(getActivity(),zixun.data);
                listviewInforNews.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

}
