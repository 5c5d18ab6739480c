/*
 * Shows shopping-cart goods in a list, one row per GoodsBean, with name, price, quantity, picture
 * and a select checkbox. getView fills a new or recycled row, then wires the minus and plus
 * buttons to change the shown quantity and report the row position and holder to the hosting
 * context through SetOnNumListener. Checkbox state lives in the position-keyed map rather than in
 * the views, and each toggle is passed on to the OnClickCheckBox callback.
 */
package com.bradarel.pangao.modules.mall.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.mall.activity.SetOnNumListener;
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarAdapter extends BaseAdapter {
    private List<GoodsBean> list;
    private Context context;
    // checked state per row position
    public Map<Integer, Boolean> map = new HashMap<>();
    SetOnNumListener setOnNumListener;

    /**
     * The context must implement SetOnNumListener, or this cast throws ClassCastException when the
     * adapter is built.
     */
    public CarAdapter(Context context, List<GoodsBean> lis) {
        this.context = context;
        this.list = lis;
        this.setOnNumListener = (SetOnNumListener) context;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final ViewHolder holder;

        // A new row gets a holder stored as its tag and a reused row gets its holder back, so
        // every field and listener below is set again for the current position.
        if (view == null) {
            view = View.inflate(context, R.layout.car_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.carItemName.setText(list.get(i).getGiName());
        holder.carItemPrice.setText("￥" + list.get(i).getGiPrice());
        holder.carItemNum.setText("" + list.get(i).getBgNum());
        Glide.with(context).load(list.get(i).getGiUrl()).into(holder.carItemImg);

        holder.carItemCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is read back from the shown text, not from the bean; with "1" shown,
                // num becomes 0 and the click does nothing, so the count stays at least 1.
                int num = Integer.parseInt(holder.carItemNum.getText().toString());
                num--;
                if (num > 0) {
                    holder.carItemNum.setText(num + "");
                    setOnNumListener.onSubNumListener(i, holder);
                }
            }
        });
        holder.carItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(holder.carItemNum.getText().toString());
                num++;
                holder.carItemNum.setText(num + "");
                setOnNumListener.onAddNumListener(i, holder);
            }
        });
        // A position with no map entry counts as unchecked.
        boolean b = map.get(i) == null ? false : map.get(i);
        holder.carItemXuan.setChecked(b);
        holder.carItemXuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map, not the checkbox, decides the new state, and the checkbox is set to
                // match, so a reused row shows its own position's state.
                boolean b = map.get(i) == null ? false : map.get(i);
                holder.carItemXuan.setChecked(!b);
                map.put(i, !b);
                // setOnClickCheckBox must have been called before any checkbox is clicked, since
                // the callback is used here directly.
                onClickCheckBox.onClick(view);
            }
        });
        return view;
    }

    /**
     * Its fields are filled by CarAdapter$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    public static class ViewHolder {
        @BindView(R.id.car_item_xuan)
        public CheckBox carItemXuan;
        @BindView(R.id.car_item_img)
        public ImageView carItemImg;
        @BindView(R.id.car_item_name)
        public TextView carItemName;
        @BindView(R.id.car_item_price)
        public TextView carItemPrice;
        @BindView(R.id.car_item_cut)
        public ImageView carItemCut;
        @BindView(R.id.car_item_num)
        public TextView carItemNum;
        @BindView(R.id.car_item_add)
        public ImageView carItemAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public OnClickCheckBox onClickCheckBox;

    public void setOnClickCheckBox(OnClickCheckBox onClickCheckBox) {
        this.onClickCheckBox = onClickCheckBox;
    }

    public interface OnClickCheckBox {
        void onClick(View view);
    }
}
