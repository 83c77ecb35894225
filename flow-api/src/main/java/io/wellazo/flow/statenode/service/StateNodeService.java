/*
 * Declares the operations on a flow's state nodes. Nodes can be created, updated and deleted one
 * at a time. Nodes and their edges can also be created or updated together through
 * BatchNodeAndTransition, or removed together. Lookups cover a single id, an id list, a flow's
 * start node, a node matched by flow and manual status, and the nodes that a given node leads to.
 */
package io.wellazo.flow.statenode.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.flow.statenode.model.BatchNodeAndTransition;
import io.wellazo.flow.statenode.model.DeleteNodeWithTransitions;
import io.wellazo.flow.statenode.model.StateNode;
import io.wellazo.flow.statenode.model.StateNodeQuery;
import io.wellazo.join.annotation.FindAll;
import io.wellazo.join.annotation.FindList;
import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * <p>工作流-工作节点</p>
 */
@JoinProvider(model = StateNode.class)
public interface StateNodeService {

    /**
     * 创建节点服务
     * @param stateNode 节点信息
     */
    String createStateNode(@NotNull @Valid StateNode stateNode);

    /**
     * 批量创建节点和流向
     * @param batchNodeAndTransition
     */
    void createBatchStateNode(@NotNull @Valid BatchNodeAndTransition batchNodeAndTransition);

    /**
     * 批量更新节点和流向
     * @param batchNodeAndTransition
     */
    void updateBatchStateNode(@NotNull @Valid BatchNodeAndTransition batchNodeAndTransition);

    /**
     * 更新节点服务
     * @param stateNode 节点信息
     */
    void updateStateNode(@NotNull @Valid StateNode stateNode);

    /**
     * 删除节点服务
     * @param id 节点id
     */
    void deleteStateNode(@NotNull String id);

    /**
     * 删除节点和流向
     * @param deleteNodeWithTransitions
     */
    void deleteNodeWithEdges(@NotNull @Valid DeleteNodeWithTransitions deleteNodeWithTransitions);

    /**
     * 查找节点服务
     *
     * @param id 节点id
     * @return 节点信息
     */
    @FindOne
    StateNode findOne(@NotNull String id);

    /**
     * 批量查找
     *
     * @param idList
     * @return
     */
    @FindList
    List<StateNode> findList(List<String> idList);

    /**
     * 根据手动状态查找节点
     * @param manualStatus
     * @return
     */
    StateNode findStateNode(String flowId,String manualStatus);

    /**
     * 查找开始节点
     * @param flowId
     * @return
     */
    StateNode findStartNode(String flowId);

    /**
     * 根据节点id查找toNode列表
     * @param nodeId
     * @return
     */
    List<StateNode> findToNodeList(String nodeId);

    /**
     * This overloads findStateNode: the one-argument form selects by node id, while the
     * two-argument form selects by flow id and manual status.
     */
    StateNode findStateNode(@NotNull String id);

    /**
     * Marked for the join as the lookup that returns every node.
     */
    @FindAll
    List<StateNode> findAllStateNode();

    /**
     * Returns every node that matches the query. findStateNodePage takes the same query type but
     * returns only one page.
     */
    List<StateNode> findStateNodeList(StateNodeQuery stateNodeQuery);

    Pagination<StateNode> findStateNodePage(StateNodeQuery stateNodeQuery);


}
