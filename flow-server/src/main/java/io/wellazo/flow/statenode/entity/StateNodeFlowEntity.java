/*
 * Maps the state_node_flow table, where each row places one state node into one flow with a status
 * and a type. Node and flow are held only as string ids, not as JPA relations, so loading a row
 * never loads the node or the flow itself.
 */
package io.wellazo.flow.statenode.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 状态节点与流程的关联
 */
@Entity
@Table(name = "state_node_flow")
public class StateNodeFlowEntity implements Serializable {

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "node_id")
    private String nodeId;

    @Column(name = "flow_id")
    private String flowId;

    @Column(name = "node_status")
    private String nodeStatus;

    /**
     * Boxed Integer, so a row may hold null; the test helpers store 1 for a START link and 2 for
     * any other status.
     */
    @Column(name = "type")
    private Integer type;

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

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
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
}
