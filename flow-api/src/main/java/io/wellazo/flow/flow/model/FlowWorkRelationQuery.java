/*
 * Filters for flow-to-work-item links. FlowWorkRelationDao matches flowId and workId by equality,
 * applies orderParams, and reads pageParam only in its paged lookup. pageParam starts as a new
 * Page.
 */
package io.wellazo.flow.flow.model;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;

import java.io.Serializable;
import java.util.List;

/**
 * 流程与工作项查询
 */
public class FlowWorkRelationQuery implements Serializable {

    private String flowId;

    private String workId;

    private List<Order> orderParams;

    private Page pageParam = new Page();

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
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
