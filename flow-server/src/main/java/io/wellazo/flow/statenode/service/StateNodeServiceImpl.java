/*
 * Manages state nodes and their wiring into flows. Node records go through StateNodeDao,
 * node-to-flow links through StateNodeFlowService, and edges through TransitionService. The batch
 * create, batch replace and node-plus-edge delete each run inside one Spring transaction, so a
 * runtime failure partway rolls back the earlier writes. The lookups by flow first find the flow's
 * links, optionally filtered by node status, and then take each link's node. Page results are
 * enriched with a per-node count of work relations.
 */
package io.wellazo.flow.statenode.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.exception.SystemException;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.core.utils.UuidGenerator;
import io.wellazo.flow.statenode.dao.StateNodeDao;
import io.wellazo.flow.statenode.entity.StateNodeEntity;
import io.wellazo.flow.statenode.model.BatchNodeAndTransition;
import io.wellazo.flow.statenode.model.DeleteNodeWithTransitions;
import io.wellazo.flow.statenode.model.StateNode;
import io.wellazo.flow.statenode.model.StateNodeFlow;
import io.wellazo.flow.statenode.model.StateNodeFlowQuery;
import io.wellazo.flow.statenode.model.StateNodeQuery;
import io.wellazo.flow.statenode.model.StateNodeWorkRelation;
import io.wellazo.flow.statenode.model.StateNodeWorkRelationQuery;
import io.wellazo.flow.transition.model.Transition;
import io.wellazo.flow.transition.model.TransitionQuery;
import io.wellazo.flow.transition.service.TransitionService;
import io.wellazo.join.JoinTemplate;
import io.wellazo.rpc.annotation.Exporter;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 状态节点
 */
@Service
@Exporter
public class StateNodeServiceImpl implements StateNodeService {

    /**
     * Stores the node records themselves; links and edges live in the other services.
     */
    @Autowired
    StateNodeDao stateNodeDao;

    /**
     * Used only by findStateNodePage to count the relations of each node.
     */
    @Autowired
    StateNodeWorkRelationService stateNodeWorkRelationService;

    @Autowired
    JoinTemplate joinTemplate;

    @Autowired
    TransitionService transitionService;

    /**
     * Owns the node-to-flow links that the batch methods and the flow lookups create, delete and
     * query.
     */
    @Autowired
    StateNodeFlowService stateNodeFlowService;

    @Override
    public String createStateNode(@NotNull @Valid StateNode stateNode) {
        //主键ID未传入时自动生成定义
        if (stateNode.getId() == null) {
            String id = UuidGenerator.getRandomIdByUUID();
            // Set on the caller's object before mapping, so the caller sees the generated id
            // afterwards.
            stateNode.setId(id);
        }

        StateNodeEntity stateNodeEntity = BeanMapper.map(stateNode, StateNodeEntity.class);
        return stateNodeDao.createStateNode(stateNodeEntity);
    }

    @Override
    @Transactional
    public void createBatchStateNode(BatchNodeAndTransition batchNodeAndTransition) {
        List<StateNodeFlow> nodeFlows = batchNodeAndTransition.getNodeFlows();
        List<Transition> transitionList = batchNodeAndTransition.getEdges();
        for (StateNodeFlow nodeFlow : nodeFlows) {
            stateNodeFlowService.createStateNodeFlow(nodeFlow);
        }

        transitionService.createBatchTransition(transitionList);
    }

    @Override
    @Transactional
    public void updateBatchStateNode(BatchNodeAndTransition batchNodeAndTransition) {
        StateNodeFlowQuery stateNodeFlowQuery = new StateNodeFlowQuery();
        stateNodeFlowQuery.setFlowId(batchNodeAndTransition.getFlowId());
        List<StateNodeFlow> stateNodeFlows =  stateNodeFlowService.findStateNodeFlowList(stateNodeFlowQuery);

        // Links are deleted one at a time by id; a null or empty result skips this step.
        if(stateNodeFlows != null && stateNodeFlows.size() > 0){
            for (StateNodeFlow stateNodeFlow : stateNodeFlows) {
                stateNodeFlowService.deleteStateNodeFlow(stateNodeFlow.getId());
            }
        }

        TransitionQuery transitionQuery = new TransitionQuery();
        transitionQuery.setFlowId(batchNodeAndTransition.getFlowId());
        // Edges are looked up by the same flow id and also deleted one at a time by id.
        List<Transition> transitionList = transitionService.findTransitionList(transitionQuery);
        if (transitionList != null) {
            for (Transition transition : transitionList) {
                transitionService.deleteTransition(transition.getId());
            }
        }

        List<StateNodeFlow> nodeFlows = batchNodeAndTransition.getNodeFlows();
        List<Transition> updateTransitionList = batchNodeAndTransition.getEdges();

        // New links are created after all old rows are gone, so a link that reuses an old id does
        // not clash with the stored one.
        for (StateNodeFlow nodeFlow : nodeFlows) {
            stateNodeFlowService.createStateNodeFlow(nodeFlow);
        }
        transitionService.createBatchTransition(updateTransitionList);
    }

    @Override
    public void updateStateNode(@NotNull @Valid StateNode stateNode) {
        String id = stateNode.getId();
        StateNode storedStateNode = findOne(id);

        StateNodeEntity stateNodeEntity = BeanMapper.map(stateNode, StateNodeEntity.class);
        if (storedStateNode == null) {
            createStateNode(stateNode);
        } else {
            stateNodeDao.updateStateNode(stateNodeEntity);
        }
    }

    @Override
    public void deleteStateNode(@NotNull String id) {
        stateNodeDao.deleteStateNode(id);
    }

    @Override
    @Transactional
    public void deleteNodeWithEdges(@NotNull @Valid DeleteNodeWithTransitions deleteNodeWithTransitions) {
        stateNodeDao.deleteStateNode(deleteNodeWithTransitions.getNodeId());
        transitionService.deleteBatchTransition(deleteNodeWithTransitions.getEdgeIds());
    }

    public StateNode findOne(String id) {
        StateNodeEntity stateNodeEntity = stateNodeDao.findStateNode(id);
        return BeanMapper.map(stateNodeEntity, StateNode.class);
    }

    public List<StateNode> findList(List<String> idList) {
        List<StateNodeEntity> stateNodeEntityList = stateNodeDao.findStateNodeList(idList);
        return BeanMapper.mapList(stateNodeEntityList, StateNode.class);
    }

    @Override
    public StateNode findStateNode(@NotNull String id) {
        StateNode stateNode = findOne(id);
        // Unlike findOne, this passes the single mapped node through the join step.
        joinTemplate.joinQuery(stateNode);
        return stateNode;
    }

    /**
     * Needs exactly one node with the given status in the flow. For example, zero matches or two
     * matches both fail the size check and throw SystemException.
     */
    public StateNode findStateNode(String flowId, String manualStatus){
        List<StateNode> stateNodeList = findFlowNodeList(flowId, manualStatus);
        if(stateNodeList == null){
            throw new SystemException("state node not found.");
        }
        if(stateNodeList.size() != 1){
            throw new SystemException("state node not unique.");
        }

        return stateNodeList.get(0);
    }

    @Override
    public StateNode findStartNode(String flowId) {
        // Same single-match rule as findStateNode(flowId, manualStatus), with the status fixed to
        // START.
        List<StateNode> stateNodeList = findFlowNodeList(flowId, "START");
        if(stateNodeList == null){
            throw new SystemException("start node not found.");
        }
        if(stateNodeList.size() != 1){
            throw new SystemException("start node not unique.");
        }

        return stateNodeList.get(0);
    }

    //流程中该状态的节点
    private List<StateNode> findFlowNodeList(String flowId, String nodeStatus) {
        StateNodeFlowQuery stateNodeFlowQuery = new StateNodeFlowQuery();
        stateNodeFlowQuery.setFlowId(flowId);
        stateNodeFlowQuery.setNodeStatus(nodeStatus);
        List<StateNode> stateNodeList = new ArrayList<>();
        for (StateNodeFlow stateNodeFlow : stateNodeFlowService.findStateNodeFlowList(stateNodeFlowQuery)) {
            stateNodeList.add(stateNodeFlow.getNode());
        }
        return stateNodeList;
    }

    @Override
    public List<StateNode> findToNodeList(String nodeId) {
        List<StateNode> toNodeList = new ArrayList<>();

        StateNodeFlow one = stateNodeFlowService.findOne(nodeId);

        TransitionQuery transitionQuery = new TransitionQuery();
        transitionQuery.setFromNodeId(one.getNode().getId());
        transitionQuery.setFlowId(one.getFlow().getId());

        List<Transition> transitionList = transitionService.findTransitionList(transitionQuery);
        // A null or empty edge list yields an empty list, not null.
        if(transitionList==null||transitionList.size()==0){
            return toNodeList;
        }

        for (Transition transition : transitionList) {
            StateNode toNode = transition.getToNode();
            // Edges with no target node are skipped, so the result can be shorter than the edge
            // list.
            if(toNode!=null){
                toNodeList.add(toNode);
            }
        }

        return toNodeList;
    }

    @Override
    public List<StateNode> findAllStateNode() {
        List<StateNodeEntity> stateNodeEntityList = stateNodeDao.findAllStateNode();
        List<StateNode> stateNodeList = BeanMapper.mapList(stateNodeEntityList, StateNode.class);
        joinTemplate.joinQuery(stateNodeList);
        return stateNodeList;
    }

    @Override
    public List<StateNode> findStateNodeList(StateNodeQuery stateNodeQuery) {
        List<StateNodeEntity> stateNodeEntityList = stateNodeDao.findStateNodeList(stateNodeQuery);
        List<StateNode> stateNodeList = BeanMapper.mapList(stateNodeEntityList, StateNode.class);
        joinTemplate.joinQuery(stateNodeList);
        return stateNodeList;
    }

    @Override
    public Pagination<StateNode> findStateNodePage(StateNodeQuery stateNodeQuery) {
        Pagination<StateNodeEntity> pagination = stateNodeDao.findStateNodePage(stateNodeQuery);
        List<StateNode> stateNodeList = BeanMapper.mapList(pagination.getDataList(), StateNode.class);

        // Issues one relation query per node on the page. For example, a node with 3 relations
        // gets workNum 3.
        for (StateNode stateNode : stateNodeList) {
            StateNodeWorkRelationQuery stateNodeWorkRelationQuery = new StateNodeWorkRelationQuery();
            stateNodeWorkRelationQuery.setNodeId(stateNode.getId());
            List<StateNodeWorkRelation> stateNodeWorkRelationList = stateNodeWorkRelationService.findStateNodeWorkRelationList(stateNodeWorkRelationQuery);
            stateNode.setWorkNum(stateNodeWorkRelationList.size());
        }

        joinTemplate.joinQuery(stateNodeList);
        // Keeps the DAO page's paging data but swaps in the mapped and joined models.
        return PaginationBuilder.build(pagination, stateNodeList);
    }
}
