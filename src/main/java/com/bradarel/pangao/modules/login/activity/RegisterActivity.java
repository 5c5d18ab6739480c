/*
 * Runs the first registration step: a single phone field enables the Next button only while it is
 * non-empty. Pressing Next trims the text and checks it with LoginActivity.checkPhone. A valid
 * number is passed to RegisterNextActivity as the "phone" extra; an invalid one shows a toast. The
 * left header image closes the screen.
 */
package com.bradarel.pangao.modules.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mImage_view_left;
    private TextView mText_view_center;
    private EditText mEt_edit_register;
    private Button mBtn_next_register;

    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void findViews() {
        mImage_view_left = (ImageView) findViewById(R.id.image_view_left);
        mText_view_center = (TextView) findViewById(R.id.text_view_center);
        mEt_edit_register = (EditText) findViewById(R.id.et_edit_register);
        mBtn_next_register = (Button) findViewById(R.id.btn_next_register);

    }

    @Override
    protected void initEvent() {
        mImage_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEt_edit_register.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is tested here, so text made of spaces still enables the button;
                // full validation happens in onClick.
                if (!TextUtils.isEmpty(mEt_edit_register.getText())) {
                    mBtn_next_register.setBackgroundResource(R.drawable.bg_button_active);
                    mBtn_next_register.setEnabled(true);
                    mBtn_next_register.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mBtn_next_register.setBackgroundResource(R.drawable.bg_button_inactive);
                    mBtn_next_register.setEnabled(false);
                    mBtn_next_register.setTextColor(Color.parseColor("#fdc270"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    protected void init() {
        mBtn_next_register.setOnClickListener(this);
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_register:
                // checkPhone reads no fields of LoginActivity, so it is called on a bare instance
                // that is never started as an activity.
                LoginActivity loginActivity = new LoginActivity();
                // Trimming means " 13812345678 " passes checkPhone and is sent without the spaces.
                // LoginActivity does not trim, so the same text would fail there.
                String phone = mEt_edit_register.getText().toString().trim();
                boolean isphone = loginActivity.checkPhone(phone);
                if (isphone) {
                    Intent intent=new Intent(this,RegisterNextActivity.class);
                    // RegisterNextActivity reads the validated number under the key "phone".
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                } else {
                    Toast.makeText(RegisterActivity.this, R.string.phone_not_ok, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
