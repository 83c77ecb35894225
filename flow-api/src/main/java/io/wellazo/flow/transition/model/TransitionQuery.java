/*
 * Filters for listing transitions by name, flow and source node, with ordering and a page setting
 * that starts as a new Page. DmFlowServiceImpl.cloneFlowById sets only flowId to read all
 * transitions of the flow it copies, then re-creates them under the copy.
 */
package io.wellazo.flow.transition.model;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;

import java.io.Serializable;
import java.util.List;

/**
 * 流向查询
 */
public class TransitionQuery implements Serializable {

    private String name;

    private String flowId;

    private String fromNodeId;

    private List<Order> orderParams;

    private Page pageParam = new Page();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFromNodeId() {
        return fromNodeId;
    }

    public void setFromNodeId(String fromNodeId) {
        this.fromNodeId = fromNodeId;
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
