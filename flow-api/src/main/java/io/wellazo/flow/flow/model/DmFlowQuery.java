/*
 * Carries the filters for looking up domain-to-flow links. DmFlowDao matches domainId, flowId and
 * globalFlowId as equality conditions, applies orderParams, and reads pageParam only in its paged
 * lookup. DmFlowServiceImpl fills domainId and globalFlowId to test whether a domain already holds
 * a copy of a given flow.
 */
package io.wellazo.flow.flow.model;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;

import java.io.Serializable;
import java.util.List;

/**
 * 领域流程查询
 */
public class DmFlowQuery implements Serializable {

    private String domainId;

    private String flowId;

    private String globalFlowId;

    private List<Order> orderParams;

    /**
     * Starts as a fresh Page, so the paged lookup has a Page object even when a caller never sets
     * one.
     */
    private Page pageParam = new Page();

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getGlobalFlowId() {
        return globalFlowId;
    }

    public void setGlobalFlowId(String globalFlowId) {
        this.globalFlowId = globalFlowId;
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
