/*
 * Ties a work item to a node, holding nodeId and stateNodeId as two separate ids alongside workId.
 * BeanMapper maps it to StateNodeWorkRelationEntity.
 */
package io.wellazo.flow.statenode.model;

import io.wellazo.beans.annotation.Mapper;
import io.wellazo.core.BaseModel;

import java.io.Serializable;

/**
 * 状态节点与工作项的关系
 */
@Mapper(targetAlias = "StateNodeWorkRelationEntity")
public class StateNodeWorkRelation extends BaseModel implements Serializable {

    private String id;

    /**
     * Kept apart from stateNodeId; the two are set through separate setters, and nothing here
     * keeps them in step.
     */
    private String nodeId;

    private String stateNodeId;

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
