/*
 * Maps the transition_rule table: a named rule attached to one transition of one flow, with a rule
 * type and two user ids. Every column is a nullable string, so the rule type is stored as text
 * rather than an enum, and nothing in this class ties the ids to existing rows.
 */
package io.wellazo.flow.transition.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 流向规则
 */
@Entity
@Table(name = "transition_rule")
public class TransitionRuleEntity implements Serializable {

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "name")
    private String name;

    @Column(name = "flow_id")
    private String flowId;

    /**
     * transitionId refers to a transition row by its id, while flowId repeats the owning flow,
     * which lets rules be selected by flow without going through the transition.
     */
    @Column(name = "transition_id")
    private String transitionId;

    @Column(name = "rule_type")
    private String ruleType;

    @Column(name = "create_user_id")
    private String createUserId;

    @Column(name = "allocation_user_id")
    private String allocationUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getAllocationUserId() {
        return allocationUserId;
    }

    public void setAllocationUserId(String allocationUserId) {
        this.allocationUserId = allocationUserId;
    }
}
