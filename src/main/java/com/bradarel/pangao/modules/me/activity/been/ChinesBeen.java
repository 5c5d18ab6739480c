package com.bradarel.pangao.modules.me.activity.been;

/**
 * Only the parameter type of AddNewAddressActivity.showPickView, which nothing calls.
 */
public class ChinesBeen {
}
