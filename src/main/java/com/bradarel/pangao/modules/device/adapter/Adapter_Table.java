/*
 * Shows ResultInfo measurement records as table rows with heart rate, a high/low pressure pair and
 * the hour and minute of each record. stampToDate turns the millisecond timestamp in mrDate into a
 * Date, and the Date's toString text is split on spaces to get the year, month, day and clock
 * time. A row shows its date header only when its day differs from the previous record's day, so
 * records from the same day must sit next to each other to be grouped.
 */
package com.bradarel.pangao.modules.device.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.device.bean.ResultInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Adapter_Table extends BaseAdapter {
    private List<ResultInfo> list;
    private Context context;
    /**
     * Year, month and day of the previous row. Every getView call resets them before reading them,
     * so they carry nothing from one call to the next.
     */
    private String  year1;
    private  String month1;
    private String day1;
    public Adapter_Table(List<ResultInfo> list, Context context) {
        this.context=context;
        this.list=list;
    }
    public Adapter_Table() {

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its ViewHolder in its tag, so findViewById runs only when a row is
        // first inflated.
        ViewHolder vh=null;
        if (convertView==null){
            convertView=View.inflate(context, R.layout.test,null);
            vh=new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh=(ViewHolder)convertView.getTag();
        }
        vh.tv_bovaule_table.setText(list.get(position).getHeartRate());
        String high=list.get(position).getHighPressure();
        String low=list.get(position).getLowTension();
        // Pressure is shown as high over low: 120 and 80 give "120/80".
        vh.tv_value.setText(high+"/"+low);
        String mrDate=list.get(position).getMrDate();
        String time=stampToDate(mrDate).toString();
        Log.d("Adapter_Table", "****************"+time);
        // Row 0 has no previous record. The nulls set below make the equals checks false, so the
        // first row always shows its header.
        if (position>=1) {
            String mrDate1=list.get(position-1).getMrDate();
            String time1=stampToDate(mrDate1).toString();
            String[] splittime1=time1.split(" ");

            year1=splittime1[5];
            month1=splittime1[1];
            day1=splittime1[2];
        }else{
            year1=null;
            month1=null;
            day1=null;
        }
        // Date.toString always gives English text of the form "EEE MMM dd HH:mm:ss zzz yyyy".
        // Index 1 is the month abbreviation, 2 the two-digit day, 3 the clock time and 5 the year.
        String[] splittime=time.split(" ");
        String year=splittime[5];
        String month=splittime[1];
        String day=splittime[2];
        String total=splittime[3];
        String [] strings=total.split(":");
        // Only hours and minutes are kept: "14:07:33" becomes "14:07".
        String time_use=strings[0]+":"+strings[1];
        vh.tv_time_table.setText(time_use);
        if(year.equals(year1)&&month.equals(month1)&&day.equals(day1)){
            vh.ll_title.setVisibility(View.GONE);
        }else{
            vh.ll_title.setVisibility(View.VISIBLE);
            String mon=monthFromEntoNum(month);
            // The day keeps its leading zero, so the header shows the year, the month number and a
            // zero-padded day.
            vh.tv_right.setText(year+"年"+mon+"月"+day+"日");
        }
            return convertView;


    }
    /*
    * 变英文为阿拉伯数字*/
    public String monthFromEntoNum(String month){
        // Any text other than the twelve English abbreviations falls through the switch and
        // returns an empty string.
        String mon = new String();
        switch( month){
            case "Jan" :
              mon="1";
                break;
            case "Feb":
                mon="2";
                break;
            case "Mar":
                mon="3";
                break;
            case "Apr" :
                mon="4";
                break;
            case "May":
               mon="5";
                break;
            case "Jun":
                mon="6";
                break;
            case "Jul" :
                mon="7";
                break;
            case "Aug":
                mon="8";
                break;
            case "Sep":
                mon="9";
                break;
            case "Oct" :
                mon="10";
                break;
            case "Nov":
                mon="11";
                break;
            case "Dec":
                mon="12";
                break;
        }
        return mon;
    }
    /*
    * 时间戳转换成Date
    * */
    public Date stampToDate(String mrDate){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // mrDate must be a decimal count of milliseconds since the epoch. Long.valueOf throws
        // NumberFormatException for anything else, including null.
        Long l = Long.valueOf(mrDate).longValue();

        Long lt = new Long(l);
        // Formatting to whole seconds and parsing back drops the milliseconds. Both steps use the
        // device's default time zone.
        String otherStyleTime = format.format(lt);
        Date date = null;
        try {
            date = format.parse(otherStyleTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Holds the row's views from R.layout.test, looked up once for each inflated row.
     */
    class ViewHolder{
        TextView tv_value;
        TextView tv_bovaule_table;
        TextView tv_time_table;
        TextView tv_right;
        private final RelativeLayout ll_title;

        public ViewHolder(View view) {
            tv_value=(TextView)view.findViewById(R.id.tv_value);
            tv_bovaule_table=(TextView)view.findViewById(R.id.tv_bovaule_table);
            tv_time_table=(TextView)view.findViewById(R.id.tv_time_table);
            tv_right=(TextView)view.findViewById(R.id.tv_right);
            ll_title=(RelativeLayout)view.findViewById(R.id.ll_title);


        }
    }
}
