/*
 * Feeds a list of Goods into a list or grid view. Each row is inflated from the layout chosen at
 * construction and shows the goods picture, name and price. A ViewHolder stored in the row's tag
 * lets recycled rows skip the id lookups.
 */
package com.bradarel.pangao.modules.mall.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.mall.activity.bean.Goods;

import java.util.List;

/**
 * ListView adapter over goods: picture, name and price. It keeps the given list itself.
 */
public class infor_goods_adapter extends BaseAdapter {
    private List<Goods> list;
    private Context context;
    private int layout;

    public infor_goods_adapter(Context context, List<Goods> list) {
        this(context, list, R.layout.item_goods);
    }

    /**
     * Lets a subclass supply its own row layout; that layout must contain the goods_item_img,
     * goods_item_name and goods_item_price ids that the ViewHolder looks up.
     */
    protected infor_goods_adapter(Context context, List<Goods> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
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
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so layout parameters on the row's root are not applied.
            view = View.inflate(context, layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(list.get(i).getGiName());
        // The price is shown as getGiPrice returns it, prefixed with the currency sign; for
        // example, 12.5 becomes ￥12.5.
        holder.price.setText("￥" + list.get(i).getGiPrice());
        Glide.with(context).load(list.get(i).getGiUrl()).into(holder.img);
        return view;
    }

    class ViewHolder {
        ImageView img;
        TextView name, price;

        public ViewHolder(View view) {
            this.img = (ImageView) view.findViewById(R.id.goods_item_img);
            this.name = (TextView) view.findViewById(R.id.goods_item_name);
            this.price = (TextView) view.findViewById(R.id.goods_item_price);
        }
    }
}
