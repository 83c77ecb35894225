/*
 * Filters for node-to-flow links by flow, node, status and type, plus ordering and a page setting
 * that starts as a new Page. DmFlowServiceImpl sets only flowId to read every link of the flow it
 * copies.
 */
package io.wellazo.flow.statenode.model;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;

import java.io.Serializable;
import java.util.List;

/**
 * 状态节点与流程查询
 */
public class StateNodeFlowQuery implements Serializable {

    private String flowId;

    private String nodeId;

    private String nodeStatus;

    private Integer type;

    /**
     * inNodeStatus and inFlowIds hold several values where nodeStatus and flowId hold one. Each
     * array is null until set and is independent of its single-value counterpart.
     */
    private String[] inNodeStatus;

    private String[] inFlowIds;

    private List<Order> orderParams;

    private Page pageParam = new Page();

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String[] getInNodeStatus() {
        return inNodeStatus;
    }

    public void setInNodeStatus(String[] inNodeStatus) {
        this.inNodeStatus = inNodeStatus;
    }

    public String[] getInFlowIds() {
        return inFlowIds;
    }

    public void setInFlowIds(String[] inFlowIds) {
        this.inFlowIds = inFlowIds;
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
