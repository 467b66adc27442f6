/*
 * Generic envelope for server replies: a status code and message, a success flag, paging totals
 * held as strings, and a payload that arrives in either obj or rows. getData hides which of the
 * two was filled.
 */
package com.pridelia.smartqs.http.base;

public class BaseResponse<T> {
    private int code;
    private String msg;
    private T obj;
    /**
     * Shares the type T with obj, so a list payload needs T to be the list type itself.
     */
    private T rows;
    private boolean success;
    private String total;
    private String totalPage;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public T getRows() {
        return rows;
    }

    public T getObj() {
        return obj;
    }

    /**
     * Prefers obj over rows when both are set, and returns null when neither is present.
     */
    public T getData(){
        if (obj!=null){
            return obj;
        }
        if (rows!=null){
            return rows;
        }
        return null;
    }


}
