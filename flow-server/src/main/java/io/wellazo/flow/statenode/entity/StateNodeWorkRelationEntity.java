/*
 * Maps the state_node_work_relation table, linking a work item id to state node ids, with every
 * reference kept as a plain string column rather than a JPA association.
 */
package io.wellazo.flow.statenode.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 状态节点与工作项的关系
 */
@Entity
@Table(name = "state_node_work_relation")
public class StateNodeWorkRelationEntity implements Serializable {

    @Id
    @Column(name = "id")
    private String id;

    /**
     * nodeId and stateNodeId are separate columns; the tests create relations that fill only
     * nodeId, so stateNodeId may be null.
     */
    @Column(name = "node_id")
    private String nodeId;

    @Column(name = "state_node_id")
    private String stateNodeId;

    @Column(name = "work_id")
    private String workId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
