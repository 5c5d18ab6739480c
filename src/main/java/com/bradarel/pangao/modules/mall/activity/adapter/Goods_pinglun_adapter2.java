/*
 * Shows product reviews in a list, like Goods_pinglun_adapter but in a fuller row layout that adds
 * the reviewer's avatar and the purchase and review dates. getView reuses the holder kept in the
 * row's tag or builds one, then sets stars, name, text, dates, avatar and pictures from the bean
 * at that position. Every view is reset on each call because rows are recycled between positions.
 */
package com.bradarel.pangao.modules.mall.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.mall.activity.bean.Ping;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Goods_pinglun_adapter2 extends BaseAdapter {
    private List<Ping.DataBean> list;
    private Context context;

    public Goods_pinglun_adapter2(Context context, List<Ping.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.activity_pinglun_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // starNum picks how many stars are lit: with 3, stars one to three get xing1 and four and
        // five get xing0; values above 5 light all five and 0 or less light none.
        List<ImageView> imgs = new ArrayList<>();
        imgs.add(holder.img1);
        imgs.add(holder.img2);
        imgs.add(holder.img3);
        imgs.add(holder.img4);
        imgs.add(holder.img5);
        int starNum = list.get(i).starNum;
        for (int j = 0; j < imgs.size(); j++) {
            imgs.get(j).setImageResource(j < starNum ? R.drawable.xing1 : R.drawable.xing0);
        }
        List<ImageView> pinglun_imgs = new ArrayList<>();
        pinglun_imgs.add(holder.img6);
        pinglun_imgs.add(holder.img7);
        pinglun_imgs.add(holder.img8);
        pinglun_imgs.add(holder.img9);
        pinglun_imgs.add(holder.img10);
        pinglun_imgs.add(holder.img11);
        pinglun_imgs.add(holder.img12);
        pinglun_imgs.add(holder.img13);
        pinglun_imgs.add(holder.img14);
        holder.name.setText(list.get(i).evaluateName);
        holder.miaoxu.setText(list.get(i).evaluateContent);
        // Both dates use one pattern, four-digit year then two-digit month and day with the
        // Chinese year, month and day characters; the purchase date gets a label, the review date
        // is shown alone.
        Date d1=new Date(list.get(i).buyDate);
        Date d2=new Date(list.get(i).evaluateDate);
        SimpleDateFormat sf=new SimpleDateFormat("yyyy年MM月dd日");
        holder.maiDay.setText("购买日期："+sf.format(d1));
        holder.pingDay.setText(sf.format(d2));
        // Logs the whole bean at error level under the "pictureName" tag.
        Log.e("pictureName",list.get(i).toString());
        // The moren drawable shows while the avatar loads and stays if loading fails.
        Glide.with(context).load(list.get(i).evaluatePortrait).placeholder(R.drawable.moren).error(R.drawable.moren).into(holder.touxiang);
        List<String> names = list.get(i).pictureName;
        // All nine slots are hidden before this review's pictures are shown, so a reused row keeps
        // no images from its previous review; with no pictures, every slot simply stays gone.
        for (ImageView img : pinglun_imgs) {
            img.setVisibility(View.GONE);
        }
        // Picture j lands in slot j, so pictureName may hold at most nine entries; more would make
        // get(j) throw IndexOutOfBoundsException.
        for (int j = 0; j < names.size(); j++) {
            pinglun_imgs.get(j).setVisibility(View.VISIBLE);
            Glide.with(context).load(names.get(j)).into(pinglun_imgs.get(j));
        }
        return view;
    }

    /**
     * maiDay holds the purchase date, pingDay the review date and touxiang the avatar; img1 to
     * img5 are the stars and img6 to img14 the picture slots.
     */
    class ViewHolder {
        TextView name, miaoxu;
        TextView maiDay;
        TextView pingDay;
        ImageView touxiang;
        ImageView img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13, img14;

        public ViewHolder(View view) {
            this.name = (TextView) view.findViewById(R.id.item_pinglun_name);
            this.miaoxu = (TextView) view.findViewById(R.id.item_pinglun_miaoxu);
            this.maiDay= (TextView) view.findViewById(R.id.item_pinglun_time2);
            this.pingDay= (TextView) view.findViewById(R.id.item_pinglun_time);
            this.img1 = (ImageView) view.findViewById(R.id.item_pinglun_xing1);
            this.img2 = (ImageView) view.findViewById(R.id.item_pinglun_xing2);
            this.img3 = (ImageView) view.findViewById(R.id.item_pinglun_xing3);
            this.img4 = (ImageView) view.findViewById(R.id.item_pinglun_xing4);
            this.img5 = (ImageView) view.findViewById(R.id.item_pinglun_xing5);
            this.img6 = (ImageView) view.findViewById(R.id.item_pinglun_img1);
            this.img7 = (ImageView) view.findViewById(R.id.item_pinglun_img2);
            this.img8 = (ImageView) view.findViewById(R.id.item_pinglun_img3);
            this.img9 = (ImageView) view.findViewById(R.id.item_pinglun_img4);
            this.img10 = (ImageView) view.findViewById(R.id.item_pinglun_img5);
            this.img11 = (ImageView) view.findViewById(R.id.item_pinglun_img6);
            this.img12 = (ImageView) view.findViewById(R.id.item_pinglun_img7);
            this.img13 = (ImageView) view.findViewById(R.id.item_pinglun_img8);
            this.img14 = (ImageView) view.findViewById(R.id.item_pinglun_img9);
            this.touxiang= (ImageView) view.findViewById(R.id.item_pinglun_touxiang);
        }
    }
}
