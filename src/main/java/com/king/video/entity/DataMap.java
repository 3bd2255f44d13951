/*
 * Result wrapper returned by the operations: state marks success, mapObj holds the payload, err
 * holds the message and status holds a code. succ sets status 0 with no error. The fail factories
 * use -99 unless a status is passed, as with -2 for network errors.
 */
package com.king.video.entity;

public class DataMap {
    public boolean state;
    public Object mapObj;
    public String err;
    public int status;
    /**
     * @param state   状态
     * @param mapObj  数据
     * @param err     错误信息
     * @param status  状态码
     */
    public DataMap(boolean state, Object mapObj, String err, int status) {
        this.state = state;
        this.mapObj = mapObj;
        this.err = err;
        this.status = status;
    }

    /**
     * Unlike the other fail factories, this one keeps the caller's state and payload, so it can
     * carry data alongside a failure.
     */
    public static DataMap fail(boolean state, Object mapObj, String err) {
        return new DataMap(state, mapObj, err, -99);
    }

    public static DataMap succ(Object mapObj) {
        return new DataMap(true, mapObj, null, 0);
    }

    @Override
    public String toString() {
        // status is left out of the text.
        return "DataMap{" +
                "state=" + state +
                ", mapObj=" + mapObj +
                ", err='" + err + '\'' +
                '}';
    }

    public static DataMap fail(String err) {
        return new DataMap(false, null, err, -99);
    }

    public static DataMap fail(String err, int status) {
        return new DataMap(false, null, err, status);
    }
}
