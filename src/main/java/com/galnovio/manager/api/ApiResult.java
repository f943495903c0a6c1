/*
 * Holds one server reply as parsed into fields: the payload, a message, a text success flag, a
 * count and codes. ApiCallback checks isSuccess to pick its branch and passes getBody() to the
 * hooks, while ApiLayoutCallback reads count to decide whether a list is empty.
 */
package com.galnovio.manager.api;

import java.util.ArrayList;

public class ApiResult<T> {
    private T data;
    private String msg;
    //true,false
    private String result;
    private String appKey;
    private int count;
    private int code;

    public boolean isSuccess() {
        // Upper-cased before comparing, so "true", "True" and "TRUE" all count as success; an
        // absent result counts as failure.
        return result != null && result.toUpperCase().equals("TRUE");
    }

    public String getErr_gid() {
        return err_gid;
    }

    public void setErr_gid(String err_gid) {
        this.err_gid = err_gid;
    }

    private String err_gid;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Uses the class's no-argument constructor; any exception is swallowed and null is returned,
     * so getBody(Class) then leaves data null and returns null.
     */
    public static <T> T createInstance(Class<T> clazz) {
        T instance = null;

        try {
            instance = clazz.newInstance();
        } catch (Exception e) {
        }

        return instance;
    }

    /**
     * data 为空时用 clazz 创建一个实例
     */
    public T getBody(Class<T> clazz) {
        if (data == null) {
            try {
                data = createInstance(clazz);
            }catch (Exception e){
                return null;
            }
        }

        return data;
    }

    /**
     * 慎用：data 为空时以空 ArrayList 代替
     */
    public T getBody() {
        if (data == null) {
            try {
                // The substitute is stored in data, so later calls and toString see it too.
                // Because of erasure the cast is unchecked, so a T that isn't a list fails with
                // ClassCastException where the caller uses the value, not here.
                data = (T) new ArrayList();
            } catch (ClassCastException e) {
                return null;
            }
        }

        return data;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setBody(T data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Delegates to getBody(), so a null payload is replaced with an empty ArrayList here as well.
     */
    public T getData() {
        return getBody();
    }

    public String getMessage() {
        return msg;
    }

    public void setData(T data) {
        setBody(data);
    }

    @Override
    public String toString() {
        return "ApiResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", count=" + count +
                ", result='" + result + '\'' +
                ", appKey='" + appKey + '\'' +
                '}';
    }

    /**
     * Three outcomes for a caller-supplied listener: a value, a code with a message, or an
     * exception.
     */
    public interface ResultCallback<T> {
        void onResultCallbackSuccess(T t);
        void onResultCallbackFailure(int code, String msg);
        void onResultCallbackError(Exception e);
    }
}
