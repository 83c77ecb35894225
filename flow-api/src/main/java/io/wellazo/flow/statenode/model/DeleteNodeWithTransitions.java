/*
 * Pairs one state node id with the ids of the edges removed along with it, in a single
 * serializable value that has no mapping target.
 */
package io.wellazo.flow.statenode.model;

import io.wellazo.core.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 删除的节点和它的流向
 */
public class DeleteNodeWithTransitions extends BaseModel implements Serializable {

    private String nodeId;

    private List<String> edgeIds;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public List<String> getEdgeIds() {
        return edgeIds;
    }

    public void setEdgeIds(List<String> edgeIds) {
        this.edgeIds = edgeIds;
    }
}
