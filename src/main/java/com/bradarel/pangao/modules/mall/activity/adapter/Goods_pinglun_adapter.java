/*
 * Shows product reviews in a list, one row per Ping.DataBean, with reviewer name, text, a
 * five-star rating and up to nine review pictures. getView reuses the ViewHolder kept in a row's
 * tag or creates one, then sets every view from the bean at that position. Because rows are
 * recycled, each view is reset on every call: all stars get a drawable, and all picture slots are
 * hidden before the needed ones are shown again.
 */
package com.bradarel.pangao.modules.mall.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.mall.activity.bean.Ping;

import java.util.ArrayList;
import java.util.List;

public class Goods_pinglun_adapter extends BaseAdapter {
    private List<Ping.DataBean> list;
    private Context context;

    public Goods_pinglun_adapter(Context context, List<Ping.DataBean> list) {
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
        // A new row gets a holder stored as its tag; a reused row gets its holder back from the
        // tag.
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.goods_pinglun_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only five star views exist, so starNum is expected to be within 0 to 5. The first
        // starNum stars, in order, get the xing1 drawable, the others xing0.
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
        // The nine picture slots, in the order the pictureName entries fill them.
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
        List<String> names = list.get(i).pictureName;
        // The picture row is hidden when the review has no pictures and shown otherwise.
        holder.pinglun_item_layout.setVisibility(names.size() == 0 ? View.GONE : View.VISIBLE);
        // Hiding every slot first keeps a reused row from showing images left from its last
        // review; after a row with four pictures is reused for a review with two, slots three and
        // four stay hidden.
        for (ImageView img : pinglun_imgs) {
            img.setVisibility(View.GONE);
        }
        // Picture j goes into slot j, so pictureName may hold at most nine entries; a tenth would
        // make get(j) throw IndexOutOfBoundsException.
        for (int j = 0; j < names.size(); j++) {
            pinglun_imgs.get(j).setVisibility(View.VISIBLE);
            Glide.with(context).load(names.get(j)).into(pinglun_imgs.get(j));
        }

        return view;
    }

    /**
     * Looks up each view once per inflated row; img1 to img5 are the stars and img6 to img14 the
     * picture slots, matching the ids read below.
     */
    class ViewHolder {
        TextView name, miaoxu;
        ImageView img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13, img14;
        LinearLayout pinglun_item_layout;
        public ViewHolder(View view) {
            this.name = (TextView) view.findViewById(R.id.pinglun_name);
            this.miaoxu = (TextView) view.findViewById(R.id.pinglun_miaoxu);
            this.img1 = (ImageView) view.findViewById(R.id.pinglun_xing1);
            this.img2 = (ImageView) view.findViewById(R.id.pinglun_xing2);
            this.img3 = (ImageView) view.findViewById(R.id.pinglun_xing3);
            this.img4 = (ImageView) view.findViewById(R.id.pinglun_xing4);
            this.img5 = (ImageView) view.findViewById(R.id.pinglun_xing5);
            this.img6 = (ImageView) view.findViewById(R.id.pinglun_img1);
            this.img7 = (ImageView) view.findViewById(R.id.pinglun_img2);
            this.img8 = (ImageView) view.findViewById(R.id.pinglun_img3);
            this.img9 = (ImageView) view.findViewById(R.id.pinglun_img4);
            this.img10 = (ImageView) view.findViewById(R.id.pinglun_img5);
            this.img11 = (ImageView) view.findViewById(R.id.pinglun_img6);
            this.img12 = (ImageView) view.findViewById(R.id.pinglun_img7);
            this.img13 = (ImageView) view.findViewById(R.id.pinglun_img8);
            this.img14 = (ImageView) view.findViewById(R.id.pinglun_img9);
            pinglun_item_layout= (LinearLayout) view.findViewById(R.id.pinglun_item_layout);
        }
    }
}
