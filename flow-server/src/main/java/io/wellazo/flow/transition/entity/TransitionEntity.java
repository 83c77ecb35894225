/*
 * Maps the transition table: one directed edge of a flow's graph, from a node and port to a node
 * and port, all held as string ids. Saving a flow's graph stores its edges here, and deleting a
 * flow removes its rows, as the tests check.
 */
package io.wellazo.flow.transition.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 流向
 */
@Entity
@Table(name = "transition")
public class TransitionEntity implements Serializable {

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "name")
    private String name;

    /**
     * flow_id lets all edges of one flow be selected or removed together.
     */
    @Column(name = "flow_id")
    private String flowId;

    /**
     * fromNodeId and toNodeId name state nodes; the port columns are free strings, and the test
     * helpers always use out and in.
     */
    @Column(name = "from_node_id")
    private String fromNodeId;

    @Column(name = "from_port_id")
    private String fromPortId;

    @Column(name = "to_node_id")
    private String toNodeId;

    @Column(name = "to_port_id")
    private String toPortId;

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

    public String getFromNodeId() {
        return fromNodeId;
    }

    public void setFromNodeId(String fromNodeId) {
        this.fromNodeId = fromNodeId;
    }

    public String getFromPortId() {
        return fromPortId;
    }

    public void setFromPortId(String fromPortId) {
        this.fromPortId = fromPortId;
    }

    public String getToNodeId() {
        return toNodeId;
    }

    public void setToNodeId(String toNodeId) {
        this.toNodeId = toNodeId;
    }

    public String getToPortId() {
        return toPortId;
    }

    public void setToPortId(String toPortId) {
        this.toPortId = toPortId;
    }
}
