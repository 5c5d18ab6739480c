/*
 * Shows measurement results as a paged list with pull-to-refresh, load-more on scroll, tap to open
 * a detail screen and long-press to delete. loadData fetches the page held in page through
 * Dao_Table and, on success, either replaces (page 1) or extends the shared list that the single
 * Adapter_Table wraps. The refresh and scroll listeners only set page before calling loadData, so
 * page is the state that ties them together. A long-press records the row index in position, which
 * the delete handler reads; delete removes the row at once and restores it if the request fails.
 */
package com.bradarel.pangao.modules.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;
import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.device.adapter.Adapter_Table;
import com.bradarel.pangao.modules.device.bean.ResultInfo;
import com.bradarel.pangao.modules.device.dao.Dao_DeleteResult;
import com.bradarel.pangao.modules.device.dao.Dao_Table;
import com.bradarel.pangao.modules.device.util.ParserResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TableFragment extends BaseFragment
{
    private TextView mText_view_center;
    private ImageView mImage_view_left;
    private ListView lv_show_table;
    private SwipeRefreshLayout swip_table;
    private Adapter_Table adapter_table;
    /**
     * 1-based page number sent to Dao_Table; reset to 1 on refresh and raised by one for each
     * load-more.
     */
    private int page = 1;
    /**
     * Null until the first successful load; after that this same instance is wrapped by
     * adapter_table, so it is changed in place and never reassigned.
     */
    private List<ResultInfo> list;
    /**
     * Index of the last long-pressed row, written by onCreateContextMenu and read by
     * onContextItemSelected.
     */
    int position;

    protected int setLayout()
    {
        return R.layout.fragment_table;
    }

    protected void findViews(View view)
    {
        mText_view_center = (TextView) view.findViewById(R.id.text_view_center);
        mImage_view_left = (ImageView) view.findViewById(R.id.image_view_left);
        lv_show_table = (ListView) view.findViewById(R.id.lv_show_table);
        swip_table = (SwipeRefreshLayout) view.findViewById(R.id.swip_table);

        //为列表绑定上下文菜单
        registerForContextMenu(lv_show_table);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // Every long-press on the list inflates the delete menu; the chosen row is remembered
        // below for onContextItemSelected.
        getActivity().getMenuInflater().inflate(R.menu.my_delete_menu, menu);

        //获得列表项被选中的基本信息
        AdapterView.AdapterContextMenuInfo  acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;

        //获得选中项的索引
        position = acmi.position;

        //获得选中项的id
        long id = acmi.id;

        //获得长按列表项中的View对象
        View targetView =  acmi.targetView;
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * Delete sends the row's mrId to the server and shows the server's "msg" as a toast. The row
     * leaves the local list as soon as the request is issued, and comes back if the request fails.
     */
    public boolean onContextItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {

            case R.id.delete:
                // Row and index are copied into finals because the callback runs later, when
                // position may already point at another long-pressed row.
                final String mrId = list.get(position).getMrId();
                final ResultInfo row = list.get(position);
                final int at = position;
                Dao_DeleteResult.getdata(mrId, getActivity(), new BaseCallBack()
                {
                    @Override
                    public void success(Object data)
                    {
                        try
                        {
                            // Only the response's "msg" is shown; if the response is not JSON with
                            // that key, the stack trace is printed and the row stays removed.
                            JSONObject jsonObject = new JSONObject(data.toString());
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void failed(int errorCode, Object msg)
                    {
                        // Math.min keeps the reinsert in range if the list shrank meanwhile: a row
                        // removed at index 4 from five rows goes back at 4, but if a refresh left
                        // only two rows it is appended at index 2.
                        Toast.makeText(getActivity(), R.string.netWorkErr, Toast.LENGTH_SHORT).show();
                        // 没有删除：这一行放回原处
                        list.add(Math.min(at, list.size()), row);
                        adapter_table.notifyDataSetChanged();
                    }
                });
                // Removes the row before the callback runs; failed() puts it back.
                list.remove(position);
        }
        // Runs for any menu item, so the removal above reaches the screen at once.
        adapter_table.notifyDataSetChanged();

        return super.onContextItemSelected(item);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {

    }

    protected void initEvent()
    {
        mImage_view_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().finish();
            }
        });
        swip_table.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Refresh restarts at the first page; loadData's success then clears the list
                // before adding the result.
                page=1;
                loadData();
            }
        });
        lv_show_table.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // Loading more needs all of these once scrolling stops: the last visible position
                // is the list's last index, and the last child's bottom sits on the list's inner
                // bottom edge, so the final row is fully in view and not just partly.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                {
                    int end = lv_show_table.getLastVisiblePosition();
                    if (end == list.size() - 1)
                    {
                        if (lv_show_table.getChildCount() > 0)
                        {
                            View lastItemView = lv_show_table.getChildAt(lv_show_table.getChildCount() - 1);
                            if (lastItemView.getBottom() == (lv_show_table.getBottom() - lv_show_table.getPaddingBottom()))
                            {
                                // The page counter advances before the request is sent, and
                                // failed() sets it back to the pages the list holds.
                                page++;
                                loadData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {

            }
        });

        lv_show_table.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Copies the tapped row's fields into extras for RestultMeasureActivity; position
                // here is the click argument, not the field used by the context menu.
                String mrUrl = list.get(position).getMrUrl();
                String heartRate = list.get(position).getHeartRate();
                String lowTension = list.get(position).getLowTension();
                String highPressure = list.get(position).getHighPressure();
                String mrDate = list.get(position).getMrDate();
                String state4 = list.get(position).getState4();
                String pulseWave = list.get(position).getPulseWave();
                Log.d("TableFragment", mrUrl);
                Intent intent = new Intent(getActivity(),RestultMeasureActivity.class);
                intent.putExtra("mrUrl",mrUrl);
                intent.putExtra("heartRate",heartRate);
                intent.putExtra("lowTension",lowTension);
                intent.putExtra("highPressure",highPressure);
                intent.putExtra("mrDate",mrDate);
                intent.putExtra("state4",state4);
                // Stored "1" (normal) is the device's "0".
                intent.putExtra("pulseWave","1".equals(pulseWave) ? "0" : pulseWave);
                startActivity(intent);
            }
        });
    }

    protected void init()
    {
        mText_view_center.setText(R.string.data);
        swip_table.setColorSchemeColors(Color.BLUE);

    }

    protected void loadData()
    {
        // Dao_Table takes the page number as text, so page 3 is sent as "3".
        final String indexPage = "" + page;
        Dao_Table.getdata(indexPage, getActivity(), new BaseCallBack()
        {
            @Override
            public void success(Object data)
            {
                // 保留已加载的数据，后续页追加到列表末尾
                if (list == null)
                {
                    list = new ArrayList<>();
                }

                // The adapter is attached once and wraps the same list, so the clear and append
                // below show through it and the list keeps its scroll position.
                if (lv_show_table.getAdapter() == null)
                {
                    adapter_table = new Adapter_Table(list,getActivity());
                    lv_show_table.setAdapter(adapter_table);
                }
                adapter_table.notifyDataSetChanged();

                // The spinner stops on every success, whether the load came from refresh or
                // load-more.
                swip_table.setRefreshing(false);
                // Page 1 replaces the list's contents; later pages append, so rows from earlier
                // pages stay.
                if (page == 1)
                {
                    list.clear();
                }
                List<ResultInfo> list1 = ParserResultInfo.parser(data.toString());
                // A page of fewer than 8 rows is taken as the last one and the user is told
                // loading is done; a later scroll to the end still sends another request.
                if (list1.size() < 8)
                {
                    Toast.makeText(getActivity(), "数据加载完毕", Toast.LENGTH_SHORT).show();
                }
                if (list1 != null)
                {
                    list.addAll(list1);
                    adapter_table.notifyDataSetChanged();
                }

            }

            @Override
            public void failed(int errorCode, Object msg)
            {
                // Page recovers as the ceiling of list.size()/8: with 16 rows and page raised to
                // 3, a failure sets it to (16+7)/8 = 2, so the next scroll asks for page 3 again.
                swip_table.setRefreshing(false);
                // 没有加载到：页码回到列表已有的页数（每页8条）
                page = list == null ? 1 : (list.size() + 7) / 8;
                Toast.makeText(getActivity(), R.string.netWorkErr, Toast.LENGTH_SHORT).show();
            }
        });

    }

}
