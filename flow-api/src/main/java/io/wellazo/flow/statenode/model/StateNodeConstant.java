/*
 * Holds the node type codes: 1 is a start node and 2 is a common node.
 */
package io.wellazo.flow.statenode.model;

public class StateNodeConstant {

    /**
     * 节点类型：开始节点
     */
    public final static Integer NODE_TYPE_START = 1;

    /**
     * 节点类型：节点
     */
    public final static Integer NODE_TYPE_COMMON = 2;
}
