/*
 * Gson fills the private fields by name; absent keys leave data null and pageCount 0.
 */
package cn.lorrilia.baselibrary.model.net;

import java.util.List;

/**
 * One page of a paged answer, read from the server's {"data": [...], "currPage": n, "pageCount": m}.
 */
public class ResultPageListBean<T> {

    private List<T> data;
    private int pageCount;

    public List<T> getList() {
        return data;
    }

    public int getTotalPage() {
        return pageCount;
    }
}
