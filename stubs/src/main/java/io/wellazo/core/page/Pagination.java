/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.core.page;

import java.io.Serializable;
import java.util.List;

/**
 * Carries one page of results and its figures, filled by JpaTemplate.findPage and copied by
 * PaginationBuilder.build.
 */
public class Pagination<T> implements Serializable {

    private int currentPage;

    private int pageSize;

    private long totalRecord;

    private int totalPage;

    private List<T> dataList;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(long totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
