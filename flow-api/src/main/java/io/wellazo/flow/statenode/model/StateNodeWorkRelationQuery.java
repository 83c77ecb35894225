/*
 * Filters for node-to-work-item links by nodeId, stateNodeId and workId, with ordering and a page
 * setting that starts as a new Page.
 */
package io.wellazo.flow.statenode.model;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;

import java.io.Serializable;
import java.util.List;

/**
 * 状态节点与工作项查询
 */
public class StateNodeWorkRelationQuery implements Serializable {

    /**
     * Corresponds by name to StateNodeWorkRelation.nodeId, while stateNodeId corresponds to that
     * model's stateNodeId; the two filters are independent fields.
     */
    private String nodeId;

    private String stateNodeId;

    private String workId;

    private List<Order> orderParams;

    private Page pageParam = new Page();

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getStateNodeId() {
        return stateNodeId;
    }

    public void setStateNodeId(String stateNodeId) {
        this.stateNodeId = stateNodeId;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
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
