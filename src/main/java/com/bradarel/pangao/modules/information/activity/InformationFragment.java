/*
 * Hosts a three-way switcher in which three clickable layouts each decide which child fragment
 * fills the R.id.infor_fragment container. The chosen layout's text takes the highlight color and
 * its image shows, while the other two revert to the plain color with their images gone. At
 * startup a news fragment is placed in the container. The first two choices both load a news
 * fragment, and the third loads a video fragment.
 */
package com.bradarel.pangao.modules.information.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;
import com.bradarel.pangao.modules.information.activity.child_fragment.Infor_news;
import com.bradarel.pangao.modules.information.activity.child_fragment.Infor_video;

/**
 * FragmentChild启用嵌套fragment技术应用的子模块
 *
 */

public class InformationFragment extends BaseFragment implements View.OnClickListener{
    /**
     * The child fragment manager, so the swapped fragments live inside this fragment rather than
     * in the hosting activity.
     */
    private FragmentManager fragmentManager;
    /**
     * Indicator images, one per choice; only the selected one is VISIBLE.
     */
    private ImageView infor_img1,infor_img2,infor_img3;
    private TextView infor_txt1,infor_txt2,infor_txt3;
    private RelativeLayout infor_rlayout1,infor_rlayout2,infor_rlayout3;
    /**
     * Holds the most recent transaction; a new one is begun for every swap because a committed
     * transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;

    @Override
    protected int setLayout() {
        return R.layout.information_fragment;
    }

    @Override
    protected void findViews(View rootView) {
        infor_rlayout1= (RelativeLayout) rootView.findViewById(R.id.infor_rlayout1);
        infor_rlayout2= (RelativeLayout) rootView.findViewById(R.id.infor_rlayout2);
        infor_rlayout3= (RelativeLayout) rootView.findViewById(R.id.infor_rlayout3);

        infor_txt1= (TextView) rootView.findViewById(R.id.infor_txt1);
        infor_txt2= (TextView) rootView.findViewById(R.id.infor_txt2);
        infor_txt3= (TextView) rootView.findViewById(R.id.infor_txt3);

        infor_img1= (ImageView) rootView.findViewById(R.id.infor_img1);
        infor_img2= (ImageView) rootView.findViewById(R.id.infor_img2);
        infor_img3= (ImageView) rootView.findViewById(R.id.infor_img3);

    }

    @Override
    protected void initEvent() {
        // All three layouts route to onClick below, which tells them apart by view id.
        infor_rlayout1.setOnClickListener(this);
        infor_rlayout2.setOnClickListener(this);
        infor_rlayout3.setOnClickListener(this);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        // Fills the container with news at startup without changing any text color or image
        // visibility.
        fragmentManager = getChildFragmentManager();
        Infor_news  news=new Infor_news();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.infor_fragment,news);
        fragmentTransaction.commit();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

    }

    @Override
    public void onClick(View v) {

        // Each case restyles all three items, not just the new and old ones, so it never needs to
        // know which item was selected before.
        switch (v.getId()){
            case R.id.infor_rlayout1:
                infor_txt1.setTextColor(getResources().getColor(R.color.colorff7300));
                infor_img1.setVisibility(View.VISIBLE);

                infor_txt2.setTextColor(getResources().getColor(R.color.color444444));
                infor_img2.setVisibility(View.GONE);

                infor_txt3.setTextColor(getResources().getColor(R.color.color444444));
                infor_img3.setVisibility(View.GONE);

                fragmentManager = getChildFragmentManager();
                Infor_news  news=new Infor_news();
                fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment is in the container and adds a fresh instance,
                // so choosing the already selected item still reloads its content.
                fragmentTransaction.replace(R.id.infor_fragment,news);
                fragmentTransaction.commit();

                break;
            case R.id.infor_rlayout2:
                infor_txt2.setTextColor(getResources().getColor(R.color.colorff7300));
                infor_img2.setVisibility(View.VISIBLE);

                infor_txt1.setTextColor(getResources().getColor(R.color.color444444));
                infor_img1.setVisibility(View.GONE);

                infor_txt3.setTextColor(getResources().getColor(R.color.color444444));
                infor_img3.setVisibility(View.GONE);

                fragmentManager = getChildFragmentManager();
                // A second news instance; this choice shows the same fragment class as the first.
                Infor_news  news2=new Infor_news();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.infor_fragment,news2);
                fragmentTransaction.commit();
                break;
            case R.id.infor_rlayout3:
                infor_txt3.setTextColor(getResources().getColor(R.color.colorff7300));
                infor_img3.setVisibility(View.VISIBLE);

                infor_txt1.setTextColor(getResources().getColor(R.color.color444444));
                infor_img1.setVisibility(View.GONE);

                infor_txt2.setTextColor(getResources().getColor(R.color.color444444));
                infor_img2.setVisibility(View.GONE);

                fragmentManager = getChildFragmentManager();
                // Only this third choice loads a video fragment.
                Infor_video  video=new Infor_video();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.infor_fragment,video);
                fragmentTransaction.commit();

                break;
        }

    }
}
