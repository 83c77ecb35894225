/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.core.page;

import java.util.List;

public class PaginationBuilder {

    /** The figures of the given page with another data list. */
    public static <T> Pagination<T> build(Pagination<?> pagination, List<T> dataList) {
        Pagination<T> result = new Pagination<>();
        result.setCurrentPage(pagination.getCurrentPage());
        result.setPageSize(pagination.getPageSize());
        result.setTotalRecord(pagination.getTotalRecord());
        result.setTotalPage(pagination.getTotalPage());
        result.setDataList(dataList);
        return result;
    }
}
