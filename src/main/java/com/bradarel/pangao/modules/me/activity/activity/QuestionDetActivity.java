/*
 * Shows a single question, taken from the launching intent's "question" extra, in a text view.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class QuestionDetActivity extends BaseActivity {

    @BindView(R.id.whichQuestion) TextView whichQuestion;

    @Override
    protected int setLayout() {
        return R.layout.activity_questiondetial;
    }

    /**
     * Binding needs the layout already in the window, because whichQuestion is looked up there.
     */
    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {
        String question = getIntent().getStringExtra("question");
        // A missing or empty extra leaves the layout's default text in place.
        if(!TextUtils.isEmpty(question)){
            whichQuestion.setText(question);
        }
    }

    @Override
    protected void loadData() {

    }
}
