/*
 * Filters transition rules by the id of the transition they belong to, with ordering and paging.
 * pageParam starts as a new Page, so paged reads have one by default; orderParams stays null until
 * set.
 */
package io.wellazo.flow.transition.model;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;

import java.io.Serializable;
import java.util.List;

/**
 * 流向规则查询
 */
public class TransitionRuleQuery implements Serializable {

    private String transitionId;

    private List<Order> orderParams;

    private Page pageParam = new Page();

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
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
