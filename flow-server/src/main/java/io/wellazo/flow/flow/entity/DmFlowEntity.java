/*
 * Maps the dm_flow table, one row per link between a domain and a flow, with a work count and a
 * global_flow_id. In DmFlowServiceImpl.cloneFlowById, global_flow_id receives the id of the flow
 * that was copied. initDmFlow later matches that id together with domain_id so it does not copy
 * the same flow twice into one domain.
 */
package io.wellazo.flow.flow.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 领域和流程的关系
 */
@Entity
@Table(name = "dm_flow")
public class DmFlowEntity implements Serializable {

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "domain_id")
    private String domainId;

    @Column(name = "flow_id")
    private String flowId;

    @Column(name = "work_num")
    private Integer workNum;

    @Column(name = "global_flow_id")
    private String globalFlowId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public Integer getWorkNum() {
        return workNum;
    }

    public void setWorkNum(Integer workNum) {
        this.workNum = workNum;
    }

    public String getGlobalFlowId() {
        return globalFlowId;
    }

    public void setGlobalFlowId(String globalFlowId) {
        this.globalFlowId = globalFlowId;
    }
}
