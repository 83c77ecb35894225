/*
 * Filters for listing state nodes by name, with a start-node flag and the usual order and page
 * settings.
 */
package io.wellazo.flow.statenode.model;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;

import java.io.Serializable;
import java.util.List;

/**
 * 状态节点查询
 */
public class StateNodeQuery implements Serializable {

    private String name;

    /**
     * Starts as Boolean.FALSE rather than null, so unboxing getExcludeStartNode gives false when a
     * caller never sets it. Setting it to null explicitly brings the null back.
     */
    private Boolean excludeStartNode = false;

    private List<Order> orderParams;

    private Page pageParam = new Page();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getExcludeStartNode() {
        return excludeStartNode;
    }

    public void setExcludeStartNode(Boolean excludeStartNode) {
        this.excludeStartNode = excludeStartNode;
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
