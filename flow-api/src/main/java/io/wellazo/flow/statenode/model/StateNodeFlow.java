/*
 * Places a state node in a flow, with its status and type within that flow. The Join annotation
 * marks it for JoinTemplate, and the JoinQuery fields name id as their key. When it is mapped to
 * StateNodeFlowEntity, the nested node and flow become nodeId and flowId, so setting a different
 * Flow object changes the stored flowId.
 */
package io.wellazo.flow.statenode.model;

import io.wellazo.beans.annotation.Mapper;
import io.wellazo.beans.annotation.Mapping;
import io.wellazo.beans.annotation.Mappings;
import io.wellazo.core.BaseModel;
import io.wellazo.flow.flow.model.Flow;
import io.wellazo.join.annotation.Join;
import io.wellazo.join.annotation.JoinQuery;

import java.io.Serializable;

/**
 * 状态节点与流程的关联
 */
@Join
@Mapper(targetAlias = "StateNodeFlowEntity")
public class StateNodeFlow extends BaseModel implements Serializable {

    private String id;

    @Mappings(@Mapping(source = "node.id", target = "nodeId"))
    @JoinQuery(key = "id")
    private StateNode node;

    /**
     * DmFlowServiceImpl.cloneFlowById replaces this with the copied flow before saving. The saved
     * link then points at the copy, while node still points at the original node.
     */
    @Mappings(@Mapping(source = "flow.id", target = "flowId"))
    @JoinQuery(key = "id")
    private Flow flow;

    /**
     * 节点状态,START:开始节点
     */
    private String nodeStatus;

    /**
     * 节点类型,见StateNodeConstant
     */
    private Integer type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public StateNode getNode() {
        return node;
    }

    public void setNode(StateNode node) {
        this.node = node;
    }

    public Flow getFlow() {
        return flow;
    }

    public void setFlow(Flow flow) {
        this.flow = flow;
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
