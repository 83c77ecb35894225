/*
 * Maps the flow_work_relation table: a string id key plus flow_id and work_id, one row per link
 * between a flow and a work item. FlowWorkRelationDao reads and writes it, and BeanMapper maps the
 * FlowWorkRelation model onto it.
 */
package io.wellazo.flow.flow.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 流程与工作项的关系
 */
@Entity
@Table(name = "flow_work_relation")
public class FlowWorkRelationEntity implements Serializable {

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "flow_id")
    private String flowId;

    @Column(name = "work_id")
    private String workId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
