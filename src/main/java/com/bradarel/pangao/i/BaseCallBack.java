package com.bradarel.pangao.i;

/**
 * Only success(Object) and failed(int, Object) must be implemented. The other hooks do nothing
 * unless overridden.
 */
public abstract class BaseCallBack {
    public BaseCallBack() {
    }

    public void success() {
    }

    /** 成功的回调， 必须实现
     * @param data 返回的数据
     */
    public abstract void success(Object data);

    /** 请求失败的回调， 必须实现
     *  @param errorCode 错误码
     * @param data 返回的数据
     */
    public abstract void failed(int errorCode, Object data);

    /**返回多个数据
     * @param data 返回的数据
     */
    public void success(Object... data) {

    }

    public void failed(Object data) {
    }

    /**获取进度
     * @param val 当前进度
     * @param max 总量
     * @param data 返回的数据
     */
    public void progress(long val, long max, Object data) {

    }
}
