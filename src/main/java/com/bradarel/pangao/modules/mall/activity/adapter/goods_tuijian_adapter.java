package com.bradarel.pangao.modules.mall.activity.adapter;

import android.content.Context;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.mall.activity.bean.Goods;

import java.util.List;

/**
 * GridView adapter over recommended goods: as the goods rows, in a grid cell (item_goods_tuijian).
 */
public class goods_tuijian_adapter extends infor_goods_adapter {

    public goods_tuijian_adapter(Context context, List<Goods> list) {
        super(context, list, R.layout.item_goods_tuijian);
    }
}
