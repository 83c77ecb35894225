/*
 * Bundles a flow id with its node-flow entries and its transitions (edges).
 * StateNodeService.createBatchStateNode and updateBatchStateNode take this bundle, so a flow's
 * nodes and edges travel in one call.
 */
package io.wellazo.flow.statenode.model;

import io.wellazo.core.BaseModel;
import io.wellazo.flow.transition.model.Transition;
import io.wellazo.join.annotation.Join;

import java.io.Serializable;
import java.util.List;

/**
 * 节点和流向
 */
@Join
public class BatchNodeAndTransition extends BaseModel implements Serializable {
    /**
     * Names the flow that every entry in nodeFlows and edges belongs to.
     */
    private String           flowId;
	
	/**
	 * nodeList
	 */
    private List<StateNodeFlow> nodeFlows;

    /**
     * 流向列表
     */
    private List<Transition> edges;

    public List<Transition> getEdges() {
        return edges;
    }

    public void setEdges(List<Transition> edges) {
        this.edges = edges;
    }

    public List<StateNodeFlow> getNodeFlows() {
        return nodeFlows;
    }

    public void setNodeFlows(List<StateNodeFlow> nodeFlows) {
        this.nodeFlows = nodeFlows;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
