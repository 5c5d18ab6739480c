/*
 * Screen for entering a new delivery address, or editing an existing one, and posting it to a
 * server. If the launching intent carries an AddressBeen.DataBean under "edit", init fills the
 * form from it and saving posts to the update endpoint with that consignee id. Otherwise saving
 * posts to the add endpoint with the stored account number. The region text comes from a
 * three-level picker fed by lists held in MyApplication, and the check box sets the state3 flag.
 * Both requests run on OkHttp threads and close the screen with result code 1234 when the server
 * accepts them.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.MyApplication;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.been.AddressBeen;
import com.bradarel.pangao.modules.me.activity.been.ChinesBeen;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.pickerview.view.OptionsPickerView;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;
import com.bradarel.pangao.util.ValidatorUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewAddressActivity extends BaseActivity {
  /**
   * Serves both as the request code checked in onActivityResult and as the result code passed to
   * setResult after a successful save.
   */
  private static final int ADDNEWADDRESSREQUESTCODE = 1234;

  private static final String ADDNEWADDRESSAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/addConsig.do");
  private static final String UPDATEADDRESSAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/updateConsig.do");
  private String region = null;
  @BindView(R.id.acBarBackClick)
  LinearLayout acBarBackClick;
  @BindView(R.id.acBarTitle)
  TextView acBarTitle;
  @BindView(R.id.acBarSubmit)
  TextView acBarSubmit;
  @BindView(R.id.congine_add)
  TextView congineAdd;
  @BindView(R.id.addAddressName)
  EditText addAddressName;
  @BindView(R.id.consige_phoneum)
  EditText consigePhoneum;
  @BindView(R.id.regionMsg)
  TextView regionMsg;
  @BindView(R.id.region_click)
  RelativeLayout regionClick;
  @BindView(R.id.menPaiMsg)
  EditText menPaiMsg;
  @BindView(R.id.setDefultCheckBox)
  CheckBox setDefultCheckBox;
  @BindView(R.id.setDefaultTack)
  RelativeLayout setDefaultTack;
  InputMethodManager inputMethodManager;
  private int isDefult = 1;
  /**
   * Default-address flag sent as state3. It stays "1" unless the check box is ticked or the edited
   * address arrives with "0".
   */
  private String state3 = "1";

  /**
   * Non-null only when the screen is launched with an "edit" extra. It alone decides whether
   * saving calls upDateAddress or upLoadAddress.
   */
  private AddressBeen.DataBean regionBeen = null;

  private String accountNumber;

  private String consigneeName;

  private int consigneeId;

  private String fullAddress;

  private String consigneePhone;

  private OkHttpClient mCliten;

  @Override
  protected int setLayout() {

    return R.layout.activity_addnewaddress;
  }

  @Override
  protected void findViews() {
    ButterKnife.bind(this);
  }

  @Override
  protected void initEvent() {

    // "0" marks the address as default, "1" as not default
    setDefultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          state3 = "0";
        } else {
          state3 = "1";
        }
      }
    });
  }

  @Override
  protected void init() {
    acBarTitle.setText(getResources().getString(R.string.addnewAddress));
    acBarSubmit.setText(getResources().getString(R.string.setSave));
    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // A gap of more than 5000 ms while reading a response fails the call, which then reaches
    // onFailure.
    mCliten = new OkHttpClient.Builder().readTimeout(5000, TimeUnit.MILLISECONDS).build();
    mOptionPickView = new OptionsPickerView(AddNewAddressActivity.this);
    mOptionPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3) {
        Log.d("onOptionsSelect", "onOptionsSelect: "+options1+option2+options3);
        // Indexes the three nested lists with the same leading indices and joins their texts with
        // no separator. For example, selections 2, 0, 1 read item1[2], item2[2][0] and
        // item3[2][0][1], so the lists must be nested in step.
        region = MyApplication.getInstance().item1.get(options1).getPickerViewText() + MyApplication.getInstance().
            item2.get(options1).get(option2).getPickerViewText() + MyApplication.getInstance().item3.get(options1)
            .get(option2).get(options3).getPickerViewText();
        Log.d("onOptionsSelect", "onOptionsSelect" + region + "dddddddd");
        regionMsg.setText(region);
      }
    });
    // getParcelableExtra returns null when there is no "edit" extra, which leaves the screen in
    // add mode.
    regionBeen =  getIntent().getParcelableExtra("edit");
    // tagEdit only changes the title and, when "gone" is also "yes", hides the default row.
    // Whether saving adds or updates still depends on regionBeen alone.
    if (getIntent().getStringExtra("tagEdit") != null) {
      if (getIntent().getStringExtra("tagEdit").equals("yes")) {
        acBarTitle.setText("修改地址");
        if(!TextUtils.isEmpty(getIntent().getStringExtra("gone"))){

          if(getIntent().getStringExtra("gone").equals("yes")){
            setDefaultTack.setVisibility(View.GONE);
          }
        }
      }
    }
    // Copies the edited address into the fields and the form. If initEvent has already registered
    // its listener, ticking the box fires it, and it sets state3 to "0", the value it already has.
    if (regionBeen != null) {
      region = regionBeen.getRegion();
      accountNumber = regionBeen.getAccountNumber();
      consigneeId = regionBeen.getConsigneeId();
      consigneeName = regionBeen.getConsigneeName();
      fullAddress = regionBeen.getFullAddress();
      state3 = regionBeen.getState3();
      consigneePhone = regionBeen.getConsigneePhone();
      addAddressName.setText(consigneeName);
      consigePhoneum.setText(consigneePhone);
      regionMsg.setText(region);
      menPaiMsg.setText(fullAddress);
      if (state3.equals("0")) {
        setDefultCheckBox.setChecked(true);
      }
    }
  }

  @Override
  protected void loadData() {

  }


  @OnClick({R.id.acBarBackClick, R.id.acBarSubmit, R.id.region_click})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.acBarBackClick:
        finish();
        break;
      case R.id.acBarSubmit:
        // Saves only when the phone is non-empty and passes ValidatorUtil.isMobile, and the name
        // and detail address are both non-empty.
        if (!TextUtils.isEmpty(consigePhoneum.getText().toString()) && ValidatorUtil.isMobile(consigePhoneum.getText().toString()) && !TextUtils.isEmpty(addAddressName.getText().toString()) && !TextUtils.isEmpty(menPaiMsg.getText().toString())) {
          if (regionBeen != null) {
            upDateAddress();
            Log.d("region_click", "onClick: ==============");
          }
          else {
            upLoadAddress();
            Log.d("region_click", "onClick: ++++++++++++++++");
          }

        }
        else {
          // Shows a toast for the first failing check only, in this order: name, empty phone,
          // invalid phone, detail address. The last branch is reached only when the first three
          // checks pass.
          if (TextUtils.isEmpty(addAddressName.getText().toString())) {
            ToastUtil.getInstance(AddNewAddressActivity.this).shortToast("收件人姓名不能为空！");
          }
          else if (TextUtils.isEmpty(consigePhoneum.getText().toString())) {
          ToastUtil.getInstance(AddNewAddressActivity.this).shortToast("电话号码不能为空！");
        }
          else if (!ValidatorUtil.isMobile(consigePhoneum.getText().toString())) {
            ToastUtil.getInstance(AddNewAddressActivity.this).shortToast(getResources().getString(R.string.phone_not_ok));
          }
          else {
            ToastUtil.getInstance(AddNewAddressActivity.this).shortToast("详细地址不能为空！");
          }
        }

        break;
      case R.id.region_click:
        inputMethodManager.hideSoftInputFromWindow(regionClick.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The picker is filled only once the lists in MyApplication have entries, and each fill
        // resets the selection to the first item at every level. With empty lists the picker opens
        // with whatever it held before.
        if (MyApplication.getInstance().item3.size() != 0) {
          mOptionPickView.setPicker(MyApplication.getInstance().item1, MyApplication.getInstance().item2, MyApplication.getInstance().item3, true);
          mOptionPickView.setCyclic(false, false, false);
          mOptionPickView.setSelectOptions(0, 0, 0);
          mOptionPickView.setCancelable(true);

        }
        if (!mOptionPickView.isShowing()) {
          mOptionPickView.show();
        }
        Log.d("region_click", "onClick: "+MyApplication.getInstance().item1);
        break;
    }
  }

  private OptionsPickerView mOptionPickView;

  public void showPickView(ChinesBeen shengBeen) {


  }


  private static final String TAG = "region_click";

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Starts an upload only when a child screen returns 1234 as both the request code and the
    // result code.
    if (requestCode == ADDNEWADDRESSREQUESTCODE && resultCode == ADDNEWADDRESSREQUESTCODE) {
      upLoadAddress();
    }
  }

  /**
   * Posts a new address. The region is trimmed here, and the account number comes from the
   * "accountNum" key in SPManager.
   */
  public void upLoadAddress() {
    FormBody mBody = new FormBody.Builder().add("consigneeName", addAddressName.getText().toString()).add
        ("consigneePhone", consigePhoneum.getText().toString()).add("region", regionMsg.getText().toString().trim
        ()).add("fullAddress", menPaiMsg.getText().toString()).add("accountNumber", SPManager.getSPManager
        ().getString("accountNum")).add("state3", state3).build();
    Request mRequest = new Request.Builder().url(ADDNEWADDRESSAPI).post(mBody).build();
    Log.d(TAG, "onClick" + regionMsg.getText().toString().trim() + SPManager.getSPManager()
        .getString("accountNum"));
    // OkHttp runs these callbacks on a background thread, so toasts are posted through
    // runOnUiThread.
    mCliten.newCall(mRequest).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        AddNewAddressActivity.this.finish();
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ToastUtil.getInstance(AddNewAddressActivity.this).shortToast(getResources().getString(R.string.netWorkErr));
          }
        });
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // Any HTTP code other than 200 leaves the screen open with no message.
        if (response.code() == 200) {
          try {
            JSONObject mObject = new JSONObject(response.body().string());
            int statCode = mObject.getInt("statusCode");
            Log.d(TAG, "onClick: " + statCode);
            // Only statusCode 1021 counts as success: it stores "addaddress" = "true" in
            // SPManager, shows a success toast, sets result 1234 and closes. Any other code shows
            // a network-error toast and closes without a result. A body that is not valid JSON is
            // only printed.
            if (statCode == 1021) {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  SPManager.getSPManager().save("addaddress", "true");
                  ToastUtil.getInstance(AddNewAddressActivity.this).shortToast(getResources().getString(R.string.upDateSuccess));

                }
              });
              AddNewAddressActivity.this.setResult(ADDNEWADDRESSREQUESTCODE);
              finish();
            } else {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  ToastUtil.getInstance(AddNewAddressActivity.this).shortToast(getResources().getString(R.string.netWorkErr));
                }
              });
              finish();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  /**
   * Posts changes to an existing address, identified by the consigneeId of regionBeen. Unlike
   * upLoadAddress, it sends the region untrimmed and sends no account number.
   */
  public void upDateAddress() {
    FormBody mBody = new FormBody.Builder().add("consigneeName", addAddressName.getText().toString()).add
        ("consigneePhone", consigePhoneum.getText().toString()).add("region", regionMsg.getText().toString()).add
        ("fullAddress", menPaiMsg.getText().toString()).add("consigneeId", regionBeen.getConsigneeId() + "").add
        ("state3", state3).build();
    Request mRequest = new Request.Builder().url(UPDATEADDRESSAPI).post(mBody).build();
    mCliten.newCall(mRequest).enqueue(new Callback() {
      // A failed update call does nothing, and the screen stays open.
      @Override
      public void onFailure(Call call, IOException e) {

      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // Any HTTP 200 counts as success without the body being read, so the screen sets result
        // 1234 and closes.
        if (response.code() == 200) {
          AddNewAddressActivity.this.setResult(ADDNEWADDRESSREQUESTCODE);
          finish();
        }
      }
    });
  }
}
