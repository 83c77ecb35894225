/*
 * Models a transition that joins a start state node to an end state node within a flow, with a
 * port id on each side. The related flow and nodes are held as objects. The @Mappings declarations
 * pair each object's id with a flat flowId, fromNodeId or toNodeId field on the TransitionEntity
 * mapping target, and @JoinQuery keys each relation by id. Validation requires name, both nodes
 * and both port ids.
 */
package io.wellazo.flow.transition.model;

import io.wellazo.beans.annotation.Mapper;
import io.wellazo.beans.annotation.Mapping;
import io.wellazo.beans.annotation.Mappings;
import io.wellazo.core.BaseModel;
import io.wellazo.flow.flow.model.Flow;
import io.wellazo.flow.statenode.model.StateNode;
import io.wellazo.join.annotation.Join;
import io.wellazo.join.annotation.JoinQuery;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * 转换
 */
@Join
@Mapper(targetAlias = "TransitionEntity")
public class Transition extends BaseModel implements Serializable {
    private String id;
    @NotNull
    private String name;   //转换名称
    @Mappings({@Mapping(source = "flow.id", target = "flowId")})
    @JoinQuery(key = "id")
    private Flow flow;
    @NotNull
    @Mappings({@Mapping(source = "fromNode.id", target = "fromNodeId")})
    @JoinQuery(key = "id")
    private StateNode fromNode;   // 开始节点
    @NotNull
    private String fromPortId;
    @NotNull
    @Mappings({@Mapping(source = "toNode.id", target = "toNodeId")})
    @JoinQuery(key = "id")
    private StateNode toNode;    // 完成节点
    @NotNull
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

    public StateNode getFromNode() {
        return fromNode;
    }

    public void setFromNode(StateNode fromNode) {
        this.fromNode = fromNode;
    }

    public StateNode getToNode() {
        return toNode;
    }

    public void setToNode(StateNode toNode) {
        this.toNode = toNode;
    }

    public Flow getFlow() {
        return flow;
    }

    public void setFlow(Flow flow) {
        this.flow = flow;
    }

    public String getFromPortId() {
        return fromPortId;
    }

    public void setFromPortId(String fromPortId) {
        this.fromPortId = fromPortId;
    }

    public String getToPortId() {
        return toPortId;
    }

    public void setToPortId(String toPortId) {
        this.toPortId = toPortId;
    }
}
