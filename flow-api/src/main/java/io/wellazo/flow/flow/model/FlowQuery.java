/*
 * Filters for listing flows. FlowDao matches name with a like condition and defaults by equality,
 * applies orderParams, and reads pageParam only in its paged lookup. DmFlowServiceImpl sets
 * defaults to 1 to fetch the default flows.
 */
package io.wellazo.flow.flow.model;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;

import java.io.Serializable;
import java.util.List;

/**
 * 流程查询
 */
public class FlowQuery implements Serializable {

    private String name;

    private Integer defaults;

    private List<Order> orderParams;

    private Page pageParam = new Page();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDefaults() {
        return defaults;
    }

    public void setDefaults(Integer defaults) {
        this.defaults = defaults;
    }

    public List<Order> getOrderParams() {
        return orderParams;
    }

    public void setOrderParams(List<Order> orderParams) {
        this.orderParams = orderParams;
    }

    public Page getPageParam() {
        return pageParam;
    }

    public void setPageParam(Page pageParam) {
        this.pageParam = pageParam;
    }
}
